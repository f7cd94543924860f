/*
 * Binds the author row of an editor-detail item: it stores avatar, nickname and sequence views in
 * the holder, then wires one click listener.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailInfoHolder;

public class EditorDetailInfoBinder {

    public EditorDetailInfoBinder(EditorDetailInfoHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailInfoHolder holder, View root) {
        holder.avatar = root.findViewById(R.id.fragment_game_editor_detail_item_info_user_icon);
        holder.nicknameView = root.findViewById(R.id.fragment_game_editor_detail_item_info_name);
        // sequenceView takes the view with the info_desc id.
        holder.sequenceView = root.findViewById(R.id.fragment_game_editor_detail_item_info_desc);
    }

    private void setListeners(EditorDetailInfoHolder holder, View root) {
        // Only the see-all view gets a listener; the avatar, name and desc views get no listener
        // here.
        root.findViewById(R.id.fragment_game_editor_detail_item_info_see_all).setOnClickListener(new EditorDetailInfoClickListener(this, holder));
    }

    private void onBound(EditorDetailInfoHolder holder, View root) {
    }
}
