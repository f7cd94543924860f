/*
 * Binds one pending update row from a GameInfoAndTagBean: icon, name, a version line, the release
 * date, and a download button set up with update-list action labels. The update log is shown
 * single-line or in full depending on the bean's mIsExpand flag. A check posted after layout hides
 * the expand label when the collapsed log fits. The arrow's listener toggles that flag.
 */
package com.zenneto.app.adapter.holder.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.time.TimeFormatter;
import app.util.FileUtils2;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class AppUpdateItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.Vd)
    public ImageView icon;

    @FindView(R.id.Td)
    public GameDownloadHorizontalIBtn downloadBtn;

    @FindView(R.id.Ud)
    public TextView updateLogText;

    @FindView(R.id.Sd)
    public TextView expandText;

    @FindView(R.id.Wd)
    public ImageView expandArrow;

    @FindView(R.id.Xd)
    public TextView titleText;

    @FindView(R.id.Zd)
    public TextView versionText;

    @FindView(R.id.Yd)
    public TextView dateText;

    public AppUpdateItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);
        ImageLoader.loadRoundedImage(icon, bean.game.versionInfo.icon);
        titleText.setText(bean.game.name);
        // The version line joins the version name and FileUtils2's formatted file size with " | "
        // between them.
        versionText.setText(bean.game.versionInfo.getVersionName() + " | " + FileUtils2.formatSize(bean.game.versionInfo.fileSize));
        dateText.setText(TimeFormatter.getInstance().formatDate(bean.game.versionInfo.createTime));
        downloadBtn.setActionInfo("manage_gameUpdate", "游戏更新_列表_更新");
        downloadBtn.bindGameInfoWithFlag(bean.getGameInfo(), true, bean.isSpeed());

        updateLogText.setSingleLine(!bean.mIsExpand);
        updateLogText.setText(bean.game.versionInfo.updateLog);

        // Made visible first so a recycled row starts with the toggle shown; the posted check
        // below may then hide it.
        expandText.setVisibility(View.VISIBLE);
        if (bean.mIsExpand) {
            expandText.setText("收起");
        } else {
            expandText.setText("全部");
        }

        // Show the expand toggle only when the collapsed log is actually truncated.
        updateLogText.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so getLayout reflects the text just set. In single-line mode
                // the last line index is 0: a count of, say, 12 hidden characters keeps the label,
                // while 0 hides it. In expanded mode the label is left as set above.
                int count = updateLogText.getLayout().getEllipsisCount(updateLogText.getLineCount() - 1);
                if (!bean.mIsExpand) {
                    if (count > 0) {
                        expandText.setVisibility(View.VISIBLE);
                    } else {
                        expandText.setVisibility(View.GONE);
                    }
                }
            }
        });

        expandArrow.setOnClickListener(new AppUpdateItemHolder$try(this, bean));

        setClickListener(data);
    }
}
