/*
 * Finds a rating bar, a score label and an icon in an inflated layout and writes them into the
 * given fragment's fields when the binder is constructed.
 */
package app.ui.binder.comment;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.comment.GameScoreFragment;

public class GameScoreBinder {

    public GameScoreBinder(GameScoreFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameScoreFragment fragment, View view) {
        // The fragment lives in another package, so these fields must be public for the
        // assignments to compile.
        fragment.ratingBar = view.findViewById(R.id.fragment_score_rating);
        fragment.scoreLabel = view.findViewById(R.id.fragment_score_notice);
        fragment.icon = view.findViewById(R.id.fragment_score_icon);
    }


    private void bindListeners(GameScoreFragment fragment, View view) {

    }

    private void afterBind(GameScoreFragment fragment, View view) {

    }
}
