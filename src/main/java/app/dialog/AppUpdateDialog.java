/*
 * Dialog that offers an app update; callers set it up with the chained with-calls before it is
 * shown. The update counts as forced when forceUpdate is 1 or when the installed app is not
 * self-signed. A forced dialog can't be cancelled and hides the ignore button. The confirm button
 * is bound to a download built from the update info and has its own listener, while close and
 * ignore each just dismiss the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.bean.settings.GameBoxUpdateBean;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

import app.common.service.ui.InstalledAppManager;

/**
 * 游戏盒子升级dialog
 */

public class AppUpdateDialog extends BaseDialog {

    /**
     * Must be set through withUpdateInfo before binding, because onBindView reads it without a
     * null check.
     */
    public GameBoxUpdateBean updateInfo;

    public boolean forceUpdateIgnored;

    public AppUpdateDialog(Context context) {
        super(context);
    }

    public AppUpdateDialog withUpdateInfo(GameBoxUpdateBean updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    public AppUpdateDialog withIgnoreFlag(boolean toIgnore) {
        forceUpdateIgnored = toIgnore;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_app_update;
    }

    @Override
    public void onBindView(View view) {
        boolean isSelfSigned = InstalledAppManager.getInstance().isSelfSigned();
        // Example: forceUpdate 0 on a self-signed install gives isForced false, so the dialog is
        // cancelable and the ignore button shows unless forceUpdateIgnored is set; any install
        // that is not self-signed is forced whatever forceUpdate says.
        boolean isForced = updateInfo.forceUpdate == 1 || !isSelfSigned;
        setCancelable(!isForced);
        TextView dialogDesc = (TextView) view.findViewById(R.id.dlg_app_update_desc);
        GameDownloadHorizontalIBtn sureBtn = (GameDownloadHorizontalIBtn) view.findViewById(R.id.dlg_app_update_sure);
        TextView ignoreBtn = (TextView) view.findViewById(R.id.dlg_app_update_ignore);
        findViewById(R.id.dlg_app_update_close).setOnClickListener(new AppUpdateCloseListener(this));
        dialogDesc.setText(updateInfo.updateLog);
        // The button gets only the server's force flag, not isForced, so a non-self-signed install
        // with forceUpdate 0 still binds the download as not forced.
        sureBtn.bind(DownloadFileBean.buildDownloadFileBeanByAppUpdateBean(updateInfo),
                updateInfo.forceUpdate == 1);
        sureBtn.setNotice(context.getResources().getString(R.string.toast_update_background));
        // Click handling on the button itself is enabled only for a self-signed install; in the
        // other case UpdateSureClickListener sends the click to the download URL.
        sureBtn.setClickEnabled(isSelfSigned);
        sureBtn.setOnClickListener(
                new UpdateSureClickListener(this, isSelfSigned, isForced, sureBtn));
        ignoreBtn.setVisibility((forceUpdateIgnored || isForced) ? View.GONE : View.VISIBLE);
        ignoreBtn.setOnClickListener(new AppUpdateIgnoreListener(this));
    }
}
