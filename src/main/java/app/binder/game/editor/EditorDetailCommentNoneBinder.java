/*
 * Binds the empty-comments row by storing the layout_comment_none view in the holder's noneLayout;
 * the listener and onBound steps are empty.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentNoneHolder;

public class EditorDetailCommentNoneBinder {

    public EditorDetailCommentNoneBinder(EditorDetailCommentNoneHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailCommentNoneHolder holder, View root) {
        // A missing id leaves noneLayout null.
        holder.noneLayout = root.findViewById(R.id.layout_comment_none);
    }

    private void setListeners(EditorDetailCommentNoneHolder holder, View root) {
    }

    private void onBound(EditorDetailCommentNoneHolder holder, View root) {
    }
}
