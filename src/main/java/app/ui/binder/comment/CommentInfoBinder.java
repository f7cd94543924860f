/*
 * Copies the bottom layout from an inflated view into the fragment's bottomLayout field when the
 * binder is constructed.
 */
package app.ui.binder.comment;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.comment.CommentInfoFragment;

public class CommentInfoBinder {

    public CommentInfoBinder(CommentInfoFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(CommentInfoFragment fragment, View view) {
        // Android returns null when this id is absent from the view's tree, so the field can stay
        // null.
        fragment.bottomLayout = view.findViewById(R.id.layout_comment_bottom_layout);
    }


    private void bindListeners(CommentInfoFragment fragment, View view) {

    }

    private void afterBind(CommentInfoFragment fragment, View view) {

    }
}
