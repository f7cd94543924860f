/*
 * Binds an InteractionTaskDialog's views from an inflated layout. The constructor writes the icon,
 * title, message, tip and ps views straight into the dialog's fields, then hooks the known button
 * to a listener whose click ends in the dialog's onCloseClick.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;

public class FirstLoginViewBinder {
    public FirstLoginViewBinder(InteractionTaskDialog dlg, View view) {
        bindViews(dlg, view);
        setKnownListener(dlg, view);
        setupNone(dlg, view);
    }

    /**
     * A missing id leaves that dialog field null; a different widget type throws
     * ClassCastException here.
     */
    private void bindViews(InteractionTaskDialog dlg, View view) {
        dlg.iconView = (ImageView) view.findViewById(R.id.iv_dlg_interaction_top);
        dlg.titleView = (TextView) view.findViewById(R.id.tv_dlg_interaction_title);
        dlg.msgView = (TextView) view.findViewById(R.id.iv_dlg_interaction_msg);
        dlg.tipView = (TextView) view.findViewById(R.id.iv_dlg_interaction_tip);
        dlg.psView = (TextView) view.findViewById(R.id.iv_dlg_interaction_ps);
    }

    private void setKnownListener(InteractionTaskDialog dlg, View view) {
        view.findViewById(R.id.dlg_interaction_known).setOnClickListener(new KnownClickListener(this, dlg));
    }

    private void setupNone(InteractionTaskDialog dlg, View view) {
    }
}
