/*
 * Binds an editor-detail article comment row by storing the root's fragment_container view in the
 * holder's container field; no listeners are set.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleCommentHolder;

public class EditorDetailArticleCommentBinder {

    public EditorDetailArticleCommentBinder(EditorDetailArticleCommentHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailArticleCommentHolder holder, View root) {
        // The lookup is by id inside this root only, so a container elsewhere in the layout is not
        // found.
        holder.container = root.findViewById(R.id.fragment_container);
    }

    private void setListeners(EditorDetailArticleCommentHolder holder, View root) {
    }

    private void onBound(EditorDetailArticleCommentHolder holder, View root) {
    }
}
