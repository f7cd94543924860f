/*
 * Wires an InviteCodeDialog to its inflated layout: the constructor stores the title, message, tip
 * and input views in the dialog's fields and attaches the confirm click listener. The root must
 * already contain these ids; a missing view id leaves its field null, and a missing confirm id
 * makes the listener step throw.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenneto.R;

/**
 * A view holder that binds views by their identifiers.
 */
public class InviteCodeViewHolder {

    public InviteCodeViewHolder(InviteCodeDialog host, View root) {
        bindViews(host, root);
        bindClickListeners(host, root);
        bindExtras(host, root);
    }

    private void bindViews(InviteCodeDialog host, View root) {
        host.titleView = (TextView) root.findViewById(R.id.tv_dlg_interaction_title);
        host.messageView = (TextView) root.findViewById(R.id.iv_dlg_interaction_msg);
        host.tipView = (TextView) root.findViewById(R.id.iv_dlg_interaction_tip);
        host.inputView = (EditText) root.findViewById(R.id.et_dlg_invitation_content);
    }

    private void bindClickListeners(InviteCodeDialog host, View root) {
        // The listener keeps both this holder and the dialog, and confirms through the dialog.
        root.findViewById(R.id.dlg_invitation_known).setOnClickListener(new InviteCodeClickListener(this, host));
    }

    private void bindExtras(InviteCodeDialog host, View root) {
        // nothing to do
    }
}
