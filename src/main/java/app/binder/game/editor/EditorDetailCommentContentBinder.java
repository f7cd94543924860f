/*
 * Fills six holder fields of an editor-detail comment row from the root view: divider, header,
 * content text, reply container, device info and reply layout. No listeners are set, and onBound
 * does nothing.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentContentHolder;

public class EditorDetailCommentContentBinder {

    public EditorDetailCommentContentBinder(EditorDetailCommentContentHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailCommentContentHolder holder, View root) {
        // divider takes the view with the bare comment_content id, and the header and content
        // fields take ids that extend it.
        holder.divider = root.findViewById(R.id.fragment_game_editor_detail_item_comment_content);
        holder.headerLayout = root.findViewById(R.id.fragment_game_editor_detail_item_comment_content_top);
        holder.contentText = root.findViewById(R.id.fragment_game_editor_detail_item_comment_content_content);
        // Each field is a separate findViewById, so a missing id leaves only that one field null.
        holder.replyContainer = root.findViewById(R.id.fragment_reply_picture);
        holder.deviceInfoLayout = root.findViewById(R.id.layout_comment_info);
        holder.replyLayout = root.findViewById(R.id.fragment_game_editor_detail_item_comment_content_reply_info);
    }

    private void setListeners(EditorDetailCommentContentHolder holder, View root) {
    }

    private void onBound(EditorDetailCommentContentHolder holder, View root) {
    }
}
