/*
 * Fills each row of a game list from a UserGoogleFrameBean: rounded icon, game name, version name,
 * and a download button bound to a DownloadFileBean built from the item's id, package, name and
 * version. The button stays hidden while it is bound and is shown 200 ms later, after a state
 * refresh. Tapping the row opens a game search that uses the game id as the query.
 */
package com.zenneto.app.adapter.user;

import android.view.View;
import android.widget.ImageView;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenneto.app.R;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.bean.user.UserGoogleFrameBean;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

import org.jetbrains.annotations.NotNull;

public class UserGoogleFrameAdapter extends BaseQuickAdapter<UserGoogleFrameBean, BaseViewHolder> {

    public UserGoogleFrameAdapter() {
        super(R.layout.ya);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserGoogleFrameBean item) {
        ImageView icon = holder.getView(R.id.vc);
        ImageLoader.loadRoundedImage(icon, item.icon);
        holder.setText(R.id.zc, item.gameName);
        VersionInfo downloadVersionInfo = item.gameVersion;
        // A missing version shows an empty string instead of failing on null.
        holder.setText(R.id.wc, downloadVersionInfo == null ? "" : downloadVersionInfo.versionName);
        String packageName = item.gamePackageName;
        //下载按钮
        GameDownloadHorizontalIBtn btnPlay =  holder.getView(R.id.uc);
        btnPlay.setVisibility(View.INVISIBLE);
        // The numeric gameId becomes the string id by concatenation with "".
        btnPlay.bind(DownloadFileBean.buildDownloadFileBean("" + item.gameId,
                packageName, item.gameName, item.gameVersion), true);
        // The refresh reads getFileBean() when the delay ends, not the bean built above, so it
        // uses whatever the button holds at that time.
        btnPlay.postDelayed(() -> {
            //延迟刷新按钮状态后再显示
            if (btnPlay != null) {
                btnPlay.onDownloadUpdated(btnPlay.getFileBean());
                btnPlay.setVisibility(View.VISIBLE);
            }
        }, 200);
        // The query is the game id as text, not the game name.
        holder.itemView.setOnClickListener(v ->
                GameNavigator.openGameSearchByQuery(v.getContext(), "" + item.gameId));
    }
}
