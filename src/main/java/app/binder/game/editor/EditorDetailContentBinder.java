/*
 * Binds an editor-detail text row by storing one view from the root into the holder's contentText;
 * the listener and onBound steps do nothing.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailContentHolder;

public class EditorDetailContentBinder {

    public EditorDetailContentBinder(EditorDetailContentHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailContentHolder holder, View root) {
        // findViewById gives null when the id is absent from this root.
        holder.contentText = root.findViewById(R.id.fragment_game_editor_detail_item_content);
    }

    private void setListeners(EditorDetailContentHolder holder, View root) {
    }

    private void onBound(EditorDetailContentHolder holder, View root) {
    }
}
