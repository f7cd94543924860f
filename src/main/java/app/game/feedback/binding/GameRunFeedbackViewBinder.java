/*
 * Connects the game run feedback fragment to its layout. It fills nine view fields, then makes the
 * game row call selectGame and the submit button call submitFeedback. The constructor runs these
 * steps in order, with an empty hook at the end. Both listeners hold this binder and the fragment.
 */
package app.game.feedback.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.feedback.GameRunFeedbackFragment;

public class GameRunFeedbackViewBinder {
    public GameRunFeedbackViewBinder(GameRunFeedbackFragment fragment, View layout) {
        bindViews(fragment, layout);
        // Views are bound first, so a tap that reaches the fragment finds its fields already set.
        setClickListeners(fragment, layout);
        onBindingComplete(fragment, layout);
    }

    private void bindViews(GameRunFeedbackFragment fragment, View layout) {
        fragment.scrollView = layout.findViewById(R.id.fragment_game_run_feedback_scrollview);
        // A missing id leaves the matching field null without any error at this point.
        fragment.currentGameRadio = layout.findViewById(R.id.fragment_game_run_feedback_upload_log);
        fragment.ruleRadioGroup = layout.findViewById(R.id.fragment_game_run_feedback_type);
        fragment.gameIconView = layout.findViewById(R.id.fragment_game_run_feedback_game_icon);
        fragment.gameNameText = layout.findViewById(R.id.fragment_game_run_feedback_game_name);
        fragment.gameSelectText = layout.findViewById(R.id.fragment_game_run_feedback_game_change);
        fragment.descriptionEdit = layout.findViewById(R.id.fragment_game_run_feedback_question_other_et);
        fragment.extraContactEdit = layout.findViewById(R.id.fragment_game_run_feedback_connect_qq);
        fragment.contactEdit = layout.findViewById(R.id.fragment_game_run_feedback_connect_phone);
    }

    private void setClickListeners(GameRunFeedbackFragment fragment, View layout) {
        {
            View gameSelectLayout = layout.findViewById(R.id.fragment_game_run_feedback_game_layout);
            GameRunFeedbackGameLayoutClickListener gameLayoutClickListener = new GameRunFeedbackGameLayoutClickListener(this, fragment);
            // A null lookup for the game row id throws here, and the constructor then fails before
            // the submit button is wired.
            gameSelectLayout.setOnClickListener(gameLayoutClickListener);
        }

        {
            View submitButton = layout.findViewById(R.id.fragment_game_run_feedback_submit);
            GameRunFeedbackSubmitClickListener submitClickListener = new GameRunFeedbackSubmitClickListener(this, fragment);
            // Like the game row, the submit view must exist in layout, or this call throws out of
            // the constructor.
            submitButton.setOnClickListener(submitClickListener);
        }
    }

    /**
     * Runs after both listeners are attached and does no work.
     */
    private void onBindingComplete(GameRunFeedbackFragment fragment, View layout) {

    }
}
