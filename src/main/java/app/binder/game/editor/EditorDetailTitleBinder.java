/*
 * Binds an editor-detail title row by storing one root view in the holder's titleView; the
 * listener and onBound steps do nothing.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailTitleHolder;

public class EditorDetailTitleBinder {

    public EditorDetailTitleBinder(EditorDetailTitleHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailTitleHolder holder, View root) {
        // A missing id makes findViewById return null, so titleView would stay null.
        holder.titleView = root.findViewById(R.id.fragment_game_editor_detail_item_title);
    }

    private void setListeners(EditorDetailTitleHolder holder, View root) {
    }

    private void onBound(EditorDetailTitleHolder holder, View root) {
    }
}
