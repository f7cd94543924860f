/*
 * Dialog that lists the given apps, one row per ApkInfoBean with its icon and label. Tapping a row
 * reports that app's package name to a ServerSelectListener. Callers set the list and the listener
 * fluently before the view is bound. GameSpeedOpenDialogBinder fills contentLayout and wires the
 * close button. Each row gets a ServerItemClickListener that calls the listener and then dismisses
 * the dialog.
 */
package app.common.module.dialog.speed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.service.ui.InstalledAppManager;

import app.dialog.BaseDialog;

import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.ApkInfoBean;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSpeedOpenDialog extends BaseDialog {
    @FindView(R.id.dlg_game_speed_open_content)
    public ViewGroup contentLayout;
    /**
     * Stays null until setApkInfos is called; a null list makes onBindView dismiss the dialog at
     * once.
     */
    public List<ApkInfoBean> apkInfos = null;

    public ServerSelectListener listener;

    public GameSpeedOpenDialog(Context context) {
        super(context);
    }

    @ViewClick(R.id.dlg_game_speed_open_close)
    public void onCloseClick() {
        dismiss();
    }

    public GameSpeedOpenDialog setListener(ServerSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindView(View rootView) {
        List<ApkInfoBean> apkInfos = this.apkInfos;
        // An empty list leaves the dialog open with no rows, unlike a null list, which closes it.
        if (apkInfos != null) {
            for (ApkInfoBean apk : apkInfos) {
                View itemView = ViewUtils.inflateView(context, R.layout.dlg_game_speed_choice_server_item);
                ImageView itemIcon = itemView.findViewById(R.id.dlg_game_speed_choice_server_item_icon);
                TextView itemName = itemView.findViewById(R.id.dlg_game_speed_choice_server_item_name);
                // The icon is loaded through the application-wide package manager, not through the
                // dialog's context.
                Drawable icon = apk.packageInfo.applicationInfo.loadIcon(BoxApplication.instance.getPackageManager());
                CharSequence name = InstalledAppManager.getAppLabel(apk);
                itemIcon.setImageDrawable(icon);
                itemName.setText(name);
                // Each row's listener holds its own bean, so a tap reports the package of that
                // row.
                itemView.setOnClickListener(new ServerItemClickListener(this, apk));
                // Rows are appended in list order into contentLayout, which
                // GameSpeedOpenDialogBinder must already have assigned.
                contentLayout.addView(itemView);
            }
        } else {
            dismiss();
        }
    }

    public GameSpeedOpenDialog setApkInfos(List<ApkInfoBean> list) {
        this.apkInfos = list;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_game_speed_open;
    }

    public interface ServerSelectListener {
        void onServerSelected(String packageName);
    }
}
