/*
 * Prompts the user to install or update a helper package described by a VersionInfo, and hosts a
 * download button bound to that package. Callers set versionInfo, appId, packageName and
 * optionally state through the fluent setters before showing. onBindView finds the views first,
 * and onContentReady, which BaseDialog runs right after it, picks the texts based on whether the
 * package is installed and how its version code compares. A missing VersionInfo, or an install
 * that is already current, closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.service.ui.InstalledAppManager;
import app.util.FileUtils2;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.AppUpdateBtn;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

public class AssistPlugDialog extends BaseDialog {
    /**
     * This is the only state value checked. It selects the second sub-tip text; every other value
     * uses the default wording.
     */
    public static final int STATE_INSTALL_PENDING = 1;

    public TextView actionText;
    public TextView tipText;
    public TextView subTipText;
    public GameDownloadHorizontalIBtn downloadButton;

    public RatioColorFilterImageView closeButton;

    public DownloadCallback callback;
    public VersionInfo versionInfo;
    public int state;

    public String appId;
    public String packageName;

    public interface DownloadCallback {
        void onDownload(AppUpdateBtn button, VersionInfo versionInfo);
    }

    public AssistPlugDialog(Context context) {
        super(context);
    }

    public AssistPlugDialog(Context context, DownloadCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_assist_plug;
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // Dismissal is posted to the button's queue, so it runs after the current content setup
        // returns rather than in the middle of it.
        if (versionInfo == null) {
            downloadButton.post(this::dismiss);
            return;
        }
        if (!InstalledAppManager.isInstalled(getContext(), packageName)) {
            actionText.setText(getString2(R.string.dlg_down_immediate));
            String fileSizeText = FileUtils2.formatSize(versionInfo.fileSize);
            if (state == STATE_INSTALL_PENDING) {
                tipText.setText("请先安装辅助环境" + "（" + fileSizeText + "）");
                subTipText.setText("安装后即可打开此页面");
            } else {
                tipText.setText("请先安装辅助环境" + "（" + fileSizeText + "）");
                subTipText.setText("安装后即可使用辅助工具");
            }
        } else {
            // The value stays -1 when no package info is found, so any non-negative offered
            // version code counts as newer. With version 5 installed, an offer of 6 shows the
            // update texts, and an offer of 5 shows a toast and closes the dialog.
            int versionCode = -1;
            final PackageInfo packageInfo = InstalledAppManager.getPackageInfo2(getContext(), packageName);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
            if (versionInfo.versionCode > versionCode) {
                actionText.setText(getString2(R.string.dlg_update_immediate));
                tipText.setText("检测到辅助环境有新版本");
                String fileSizeText = FileUtils2.formatSize(versionInfo.fileSize);
                subTipText.setText("新版本（" + fileSizeText + "）更新后能更好地运行辅助工具哦~");
            } else {
                ToastUtil.getInstance().show2("已是最新版本");
                downloadButton.post(this::dismiss);
            }
        }
        // The button is hidden while it is bound. After 200 ms its state is refreshed from its own
        // file bean and it becomes visible, with the field checked for null first.
        downloadButton.setVisibility(View.INVISIBLE);
        DownloadFileBean fileBean = DownloadFileBean.buildDownloadFileBean(appId, packageName, "辅助插件", versionInfo);
        downloadButton.bind(fileBean, true);
        downloadButton.postDelayed(() -> {
            if (downloadButton != null) {
                downloadButton.refreshState(downloadButton.getFileBean());
                downloadButton.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    public AssistPlugDialog setVersionInfo(VersionInfo fb) {
        this.versionInfo = fb;
        return this;
    }

    public AssistPlugDialog setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AssistPlugDialog setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AssistPlugDialog setState(int state) {
        this.state = state;
        return this;
    }

    /**
     * Stores the views in fields for onContentReady to fill, and wires the close icon to dismiss.
     */
    @Override
    public void onBindView(View contentView) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        this.actionText = contentView.findViewById(R.id.dlg_notice_sure);
        this.closeButton = contentView.findViewById(R.id.dlg_notice_close);
        this.tipText = contentView.findViewById(R.id.dlg_notice_title);
        this.subTipText = contentView.findViewById(R.id.dlg_notice_content);
        this.downloadButton = contentView.findViewById(R.id.dlg_app_update_sure);
        this.closeButton.setOnClickListener((v) -> {
            dismiss();
        });
    }
}
