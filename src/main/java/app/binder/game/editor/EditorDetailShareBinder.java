/*
 * Wires the three share buttons of an editor-detail item to their own click listeners, all built
 * around the same holder. No views are stored in the holder, and onBound does nothing.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailShareHolder;

public class EditorDetailShareBinder {

    public EditorDetailShareBinder(EditorDetailShareHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailShareHolder holder, View root) {
    }

    private void setListeners(EditorDetailShareHolder holder, View root) {
        // The qq button ends in onFirstShareClick, wx in onSecondShareClick, and wx_friend in
        // onThirdShareClick.
        root.findViewById(R.id.fragment_game_editor_detail_item_share_qq).setOnClickListener(new EditorDetailShareQqClickListener(this, holder));
        root.findViewById(R.id.fragment_game_editor_detail_item_share_wx).setOnClickListener(new EditorDetailShareWxClickListener(this, holder));
        root.findViewById(R.id.fragment_game_editor_detail_item_share_wx_friend).setOnClickListener(new EditorDetailShareWxFriendClickListener(this, holder));
    }

    private void onBound(EditorDetailShareHolder holder, View root) {
    }
}
