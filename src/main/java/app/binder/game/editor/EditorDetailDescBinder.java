/*
 * Binds an editor-detail description row by putting one view from the root into the holder's
 * descText; no listeners are set.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailDescHolder;

public class EditorDetailDescBinder {

    public EditorDetailDescBinder(EditorDetailDescHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailDescHolder holder, View root) {
        // A missing id leaves descText null.
        holder.descText = root.findViewById(R.id.fragment_game_editor_detail_item_desc);
    }

    private void setListeners(EditorDetailDescHolder holder, View root) {
    }

    private void onBound(EditorDetailDescHolder holder, View root) {
    }
}
