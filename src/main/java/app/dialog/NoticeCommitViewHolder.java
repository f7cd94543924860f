/*
 * Attaches the commit notice button's click listener for a CommitNoticeDialog; it stores no view
 * fields and does all its work in the constructor.
 */
package app.dialog;

import android.view.View;

import com.zenneto.R;

/**
 * A view holder that binds views by their identifiers.
 */
public class NoticeCommitViewHolder {

    public NoticeCommitViewHolder(CommitNoticeDialog host, View root) {
        bindViews(host, root);
        bindClickListeners(host, root);
        bindExtras(host, root);
    }

    private void bindViews(CommitNoticeDialog host, View root) {

    }

    private void bindClickListeners(CommitNoticeDialog host, View root) {
        // The root must contain this button id, otherwise the call on a null view throws.
        root.findViewById(R.id.dlg_game_bt_info_commit_notice_btn).setOnClickListener(
                new NoticeCommitClickListener(this, host));
    }

    private void bindExtras(CommitNoticeDialog host, View root) {
        // nothing to do
    }
}
