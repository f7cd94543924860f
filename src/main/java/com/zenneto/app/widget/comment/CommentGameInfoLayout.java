/*
 * Header card for the game a comment belongs to, filled either from a speed-switch item or from a
 * GameInfo. The card hides itself when both are null, or when only GameInfo is given and its name
 * is empty. A switch item takes priority: it supplies the icon, name and English name, and both
 * action buttons are hidden. Otherwise the download button is bound to the game, and a click opens
 * the game navigator keyed by the game id through GameDetailClickListener.
 */
package com.zenneto.app.widget.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.widget.game.GameIconView;
import com.zenneto.app.widget.game.GameVersionInfoLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;
import com.zenneto.app.widget.text.GameNameTextView;

public class CommentGameInfoLayout extends LinearLayout {
    public GameSpeedLayoutBtn speedButton;
    public GameDownloadHorizontalIBtn downloadButton;
    public GameIconView iconView;
    public GameNameTextView nameView;
    public GameVersionInfoLayout versionLayout;

    public CommentGameInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(GameInfo info, SwitchSpeedItemBean switchSpeedItemBean) {
        if (info == null && switchSpeedItemBean == null) {
            setVisibility(GONE);
            return;
        }
        // Reaching here means at least one argument is non-null, so info is read only when the
        // switch bean is null.
        if (switchSpeedItemBean == null && TextUtils.isEmpty(info.name)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (switchSpeedItemBean != null) {
            downloadButton.setVisibility(GONE);
            speedButton.setVisibility(GONE);
            ImageLoader.loadRoundedImage(iconView, switchSpeedItemBean.getIcon());

            nameView.setText(switchSpeedItemBean.getName());
            // The speed button is bound to the switch bean even though it stays hidden.
            speedButton.bindSwitchBean(switchSpeedItemBean);
            versionLayout.setDisplayText(switchSpeedItemBean.getNameEn());
            // The empty listener replaces any GameDetailClickListener left from an earlier
            // GameInfo bind, so a recycled card does nothing on click.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            downloadButton.setVisibility(VISIBLE);
            speedButton.setVisibility(GONE);
            // In this branch info.versionInfo must be non-null, because the icon is taken from it
            // rather than from GameInfo directly.
            ImageLoader.loadRoundedImage(iconView, info.versionInfo.icon);
            downloadButton.bindGameInfoWithFlag(info, true, info.isBoosterGame());
            nameView.setText(info.name);
            versionLayout.setHomeTag(info);
            setOnClickListener(new GameDetailClickListener(this, info));
        }
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.F7);
        downloadButton = findViewById(R.id.D7);
        speedButton = findViewById(R.id.K7);
        nameView = findViewById(R.id.E7);
        versionLayout = findViewById(R.id.H7);
    }
}
