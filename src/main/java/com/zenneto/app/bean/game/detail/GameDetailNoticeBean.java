/*
 * Carries a notice's message title, editor recommendation text and four redirection strings as
 * public fields with no logic.
 */
package com.zenneto.app.bean.game.detail;

public class GameDetailNoticeBean {

    /**
     * 跳转标题
     */
    public String redirectionTitle;

    /**
     * 跳转参数
     */
    public String redirectionPara;

    /**
     * 确认弹框标题
     */
    public String redirectionAlertTitle;

    /**
     * 跳转类型
     */
    public String redirectionType;

    public String messageTitle;

    public String editorRecommend;

}
