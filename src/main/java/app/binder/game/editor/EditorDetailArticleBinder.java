/*
 * Binds an editor-detail article row by storing one view from the root into the holder's
 * titleText; the listener and onBound steps are empty.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleHolder;

public class EditorDetailArticleBinder {

    public EditorDetailArticleBinder(EditorDetailArticleHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailArticleHolder holder, View root) {
        // If the root has no view with this id, findViewById returns null and titleText stays
        // null.
        holder.titleText = root.findViewById(R.id.fragment_game_editor_detail_item_link);
    }

    private void setListeners(EditorDetailArticleHolder holder, View root) {
    }

    private void onBound(EditorDetailArticleHolder holder, View root) {
    }
}
