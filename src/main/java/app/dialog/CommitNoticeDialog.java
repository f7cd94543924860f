/*
 * Shows a fixed notice from its layout resource; binding does nothing.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.zenneto.R;

import ken.android.view.ViewClick;

public class CommitNoticeDialog extends BaseDialog {

    public CommitNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_game_bt_info_commit_notice;
    }

    @Override
    public void onBindView(View view) {
    }

    /**
     * Wired by the ViewClick annotation, not by a listener set in the empty onBindView; the OK
     * button only dismisses.
     */
    @ViewClick(R.id.dlg_game_bt_info_commit_ok)
    public void dismissOnClick() {
        dismiss();
    }
}
