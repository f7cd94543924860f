/*
 * View contract with two separate hooks: one takes plain rule text, the other a FeedbackRule
 * object.
 */
package app.ui.game.feedback;

import app.ui.view.BaseView;

import com.zenneto.app.bean.game.feedback.FeedbackRule;

public interface FeedbackRuleCallback extends BaseView {


    void showRuleText(String text);

    void applyRule(FeedbackRule rule);
}
