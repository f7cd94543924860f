/*
 * Holds the sinicization translate path and its feedback submit path.
 */
package app.api;

public class SinicizationApi {

    /**
     * 翻译游戏
     * */
    public static final String TRANSLATE = "account/sinicization/translate";

    //提交
    public static final String FEEDBACK_SUBMIT = "sinicization/feedback/submit";

}
