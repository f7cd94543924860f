/*
 * Binds an editor-detail image row by storing the big_image view from the root in the holder's
 * bigImage; the listener and onBound steps are empty.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailRoundImageHolder;

public class EditorDetailRoundImageBinder {

    public EditorDetailRoundImageBinder(EditorDetailRoundImageHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailRoundImageHolder holder, View root) {
        // A missing id leaves bigImage null.
        holder.bigImage = root.findViewById(R.id.fragment_game_editor_detail_item_big_image);
    }

    private void setListeners(EditorDetailRoundImageHolder holder, View root) {
    }

    private void onBound(EditorDetailRoundImageHolder holder, View root) {
    }
}
