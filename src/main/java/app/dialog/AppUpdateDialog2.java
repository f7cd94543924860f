/*
 * Shows a bottom-anchored, full-width update prompt built from a GameBoxUpdateBean, with a
 * download button and an ignore link. The bean and the hideIgnore flag must be set through the
 * fluent setters before showing, because onBindView reads them when the content is created.
 * Whether the app is self-signed and whether the update is forced together decide cancelability,
 * whether the ignore link shows, and what the confirm tap does; that tap is handled by
 * SureClickListener and the ignore tap by IgnoreClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import break_.static_.else_.this_.window.Displayable;
import break_.static_.else_.this_.window.DismissListener;

import com.zenneto.R;
import com.zenneto.app.bean.settings.GameBoxUpdateBean;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

import app.common.service.ui.InstalledAppManager;

public class AppUpdateDialog2 extends BaseDialog implements Displayable {

    public GameBoxUpdateBean updateBean;
    public boolean hideIgnore;

    public AppUpdateDialog2(Context context) {
        super(context);
    }

    public AppUpdateDialog2 setUpdateBean(GameBoxUpdateBean updateBean) {
        this.updateBean = updateBean;
        return this;
    }

    public AppUpdateDialog2 setHideIgnore(boolean hideIgnore) {
        this.hideIgnore = hideIgnore;
        return this;
    }

    @Override
    public String getClassName() {
        return AppUpdateDialog2.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_app_update_new;
    }


    @Override
    public void onBindView(View root) {
        getWindow().setGravity(Gravity.BOTTOM);
        setWidthMatchParent();

        boolean isSelfSigned = InstalledAppManager.getInstance().isSelfSigned();

        // noCancel is true when the app is not self-signed or the update is forced. For example, a
        // self-signed install with forceUpdate 0 gives false, so the dialog can be cancelled and
        // the ignore link shows unless hideIgnore is set.
        boolean noCancel = !isSelfSigned || updateBean.forceUpdate == 1;

        setCancelable(!noCancel);

        TextView titleView = ((TextView) root.findViewById(R.id.dlg_app_update_title));
        TextView contentView = ((TextView) root.findViewById(R.id.dlg_app_update_desc));
        GameDownloadHorizontalIBtn sureBtn = ((GameDownloadHorizontalIBtn) root.findViewById(R.id.dlg_app_update_sure));
        TextView ignoreView = ((TextView) root.findViewById(R.id.dlg_app_update_ignore));

        titleView.setText(context.getResources().getString(R.string.dlg_app_update_version_title, updateBean.versionName));
        contentView.setText(updateBean.updateLog);

        DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBeanByAppUpdateBean(updateBean);
        sureBtn.bind(downloadFileBean, updateBean.forceUpdate == 1);
        sureBtn.setNotice(context.getResources().getString(R.string.toast_update_background));
        // The button's own click is enabled only for self-signed installs. SureClickListener, set
        // next, handles the tap in both cases and ends by dispatching a click to the button.
        sureBtn.setClickEnabled(isSelfSigned);

        sureBtn.setOnClickListener(new SureClickListener(this, isSelfSigned, noCancel, sureBtn));

        ignoreView.setVisibility(hideIgnore || noCancel ? View.GONE : View.VISIBLE);

        ignoreView.setOnClickListener(new IgnoreClickListener(this));
    }

    /**
     * Adapts the library DismissListener to the dialog's OnDismissListener, replacing any listener
     * set earlier.
     */
    @Override
    public void setDismissListener(final DismissListener dismissListener) {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissListener.onDismiss();
            }
        });
    }

    /**
     * Showing is skipped when the activity is already finishing, through showIfAlive.
     */
    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }
}
