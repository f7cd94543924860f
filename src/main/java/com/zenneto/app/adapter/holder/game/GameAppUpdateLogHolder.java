/*
 * Binds one version entry of a game's update log: version name, date, foldable log text, and a
 * download button for that version of the game given through setGameInfo.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.time.TimeFormatter;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.widget.game.down.GameLogDownBtn;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.text.FoldTextView;

import ken.android.view.FindView;

/**
 * 更新日志
 */
public class GameAppUpdateLogHolder extends BaseHolder<VersionInfo> {

    @FindView(R.id.k8)
    public GameLogDownBtn downloadButton;
    @FindView(R.id.l8)
    public TextView updateLogView;
    @FindView(R.id.m8)
    public FoldTextView foldText;
    @FindView(R.id.n8)
    public TextView dateView;
    @FindView(R.id.o8)
    public TextView versionView;

    /**
     * Set through setGameInfo before bind; bind passes it to downloadButton.bindGameVersion with
     * the row's version.
     */
    public GameInfo gameInfo;

    public GameAppUpdateLogHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(VersionInfo item, int position) {
        super.bind(item, position);
        versionView.setText(item.getVersionName());
        dateView.setText(TimeFormatter.getInstance().formatDate(Long.valueOf(item.createTime)));
        updateLogView.setText(item.updateLog);
        // Placed after setText so the target already holds this row's log.
        foldText.bindTargetView(updateLogView);
        // Fixed action labels for this screen, set before bindGameVersion.
        downloadButton.setActionInfo("game_detail", "游戏详情_更新日志_下载");
        downloadButton.bindGameVersion(gameInfo, item, true);
    }

    public BaseHolder<VersionInfo> setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }
}
