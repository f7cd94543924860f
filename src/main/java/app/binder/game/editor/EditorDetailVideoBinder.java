/*
 * Binds an editor-detail video row by storing the big_image view from the root in the holder's
 * coverImage; no listeners are set.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailVideoHolder;

public class EditorDetailVideoBinder {

    public EditorDetailVideoBinder(EditorDetailVideoHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailVideoHolder holder, View root) {
        // This is the same id the round-image binder reads into bigImage.
        holder.coverImage = root.findViewById(R.id.fragment_game_editor_detail_item_big_image);
    }

    private void setListeners(EditorDetailVideoHolder holder, View root) {
    }

    private void onBound(EditorDetailVideoHolder holder, View root) {
    }
}
