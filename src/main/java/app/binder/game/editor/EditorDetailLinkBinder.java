/*
 * Binds an editor-detail link row by storing one root view in the holder's linkView; the listener
 * and onBound steps are empty.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailLinkHolder;

public class EditorDetailLinkBinder {

    public EditorDetailLinkBinder(EditorDetailLinkHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailLinkHolder holder, View root) {
        // If the id is not under this root, linkView is set to null.
        holder.linkView = root.findViewById(R.id.fragment_game_editor_detail_item_link);
    }

    private void setListeners(EditorDetailLinkHolder holder, View root) {
    }

    private void onBound(EditorDetailLinkHolder holder, View root) {
    }
}
