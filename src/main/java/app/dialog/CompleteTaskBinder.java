/*
 * Wires a complete-task dialog to its inflated layout. The constructor finds the icon, title and
 * message views in the given root view and stores them in the dialog's own fields, then attaches a
 * click listener to the acknowledge button. That listener holds both this binder and the dialog,
 * and a permitted click ends in the dialog's onDismissClick.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;

public class CompleteTaskBinder {

    public CompleteTaskBinder(CompleteTaskDialog dialog, View view) {
        bindViews(dialog, view);
        bindKnownButton(dialog, view);
        bindExtra(dialog, view);
    }

    /**
     * 绑定视图
     */
    private void bindViews(CompleteTaskDialog dialog, View view) {
        // The casts assume the layout declares an ImageView and two TextViews under these ids; a
        // different widget type fails here with a ClassCastException.
        dialog.iconView = (ImageView) view.findViewById(R.id.iv_dlg_complete_task_top);
        dialog.titleView = (TextView) view.findViewById(R.id.tv_dlg_complete_task_title);
        dialog.messageView = (TextView) view.findViewById(R.id.tv_dlg_complete_task_msg);
    }

    /**
     * 绑定按钮
     */
    private void bindKnownButton(CompleteTaskDialog dialog, View view) {
        View knownButton = view.findViewById(R.id.dlg_complete_task_known);
        knownButton.setOnClickListener(new CompleteTaskClickListener(this, dialog));
    }

    private void bindExtra(CompleteTaskDialog dialog, View view) {
    }

}
