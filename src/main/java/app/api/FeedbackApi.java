/*
 * Holds the two runtime feedback paths: question list and submit.
 */
package app.api;

public class FeedbackApi {

    public static final String QUESTION_LIST = "runtime/feedback/questionList";

    public static final String SUBMIT = "runtime/feedback/submit";

}
