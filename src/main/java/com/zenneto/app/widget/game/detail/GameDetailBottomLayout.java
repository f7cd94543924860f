/*
 * Holds the bottom bar of the game detail screen: a comment button, a GameDetailBottomDownLayout,
 * toggle and action texts, and a speed button. onFinishInflate finds the children.
 * updateVisibility should run before bindDetail, because bindDetail reads isAssist and isSwitching
 * to choose how the speed button is bound. bindModel keeps the model for the comment click, which
 * reaches refreshModel, and passes it to the download layout. releaseDownLayout removes the
 * download layout's listeners.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.LogUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameBrowserGameInfoBean;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.model.game.detail.GameDetailModel;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

public class GameDetailBottomLayout extends ConstraintLayout {
    public View commentView = null;
    public GameDetailBottomDownLayout downLayout = null;
    public TextView toggleText;
    public TextView actionText;
    public GameSpeedLayoutBtn speedBtn;
    public boolean isAssist;
    public boolean isSwitching;
    public GameDetailModel model = null;

    public GameDetailBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        commentView = findViewById(R.id.U8);
        downLayout = findViewById(R.id.B9);
        toggleText = findViewById(R.id.Q8);
        actionText = findViewById(R.id.S8);
        speedBtn = findViewById(R.id.sa);
    }

    public void setToggleIcon(boolean isTure) {
        // Only the top drawable is set; the zeros clear the other three sides.
        toggleText.setCompoundDrawablesWithIntrinsicBounds(0, isTure ? R.drawable.R4 : R.drawable.S4, 0, 0);
    }

    public void releaseDownLayout() {
        if (downLayout != null) {
            downLayout.unbind();
        }
    }

    public void bindModel(GameDetailModel detailModel) {
        this.model = detailModel;
        if (downLayout != null) {
            downLayout.bindModel(detailModel);
        }
    }

    public void bindDetail(GameDetailBean bean, boolean isNewGameType) {
        commentView.setOnClickListener(new GameDetailBottomLayout$new(this));
        // The download layout is bound even in assist or switching mode, where it is hidden.
        downLayout.bindGameInfo(bean, isNewGameType);
        // Assist mode takes priority over switching; when neither applies, the speed button is
        // left alone.
        if (isAssist && bean.baseInfo != null) {
            AssistPlugItemBean baseInfo = bean.baseInfo;
            // The assist item is turned into a speed bean, given this app's package name, and then
            // wrapped as a speed item for the button.
            GameSpeedCCBean ccBean = GameSpeedCCBean.AssistPlugSpeedBean.buildBean(baseInfo);
            //助手的包名
            ccBean.packageName = getContext().getPackageName();
            GameSpeedItemBean item = GameSpeedItemBean.buildItemBean(ccBean);
            speedBtn.setDetail(true);
            speedBtn.bindItem(item);
        } else if (isSwitching && bean.mSwitchSpeedItemBean != null) {
            speedBtn.setDetail(true);
            speedBtn.bindSwitchBean(bean.mSwitchSpeedItemBean);
        }
    }

    public void updateVisibility(boolean isAssist, boolean isSwitching) {
        this.isAssist = isAssist;
        this.isSwitching = isSwitching;
        // Children are only hidden here; passing false for both flags changes no visibility.
        if (isAssist || isSwitching) {
            if (toggleText != null) {
                toggleText.setVisibility(GONE);
            }
            if (actionText != null) {
                actionText.setVisibility(GONE);
            }
            if (downLayout != null) {
                downLayout.setVisibility(GONE);
            }
            if (speedBtn != null) {
                speedBtn.setVisibility(VISIBLE);
            }
        }
    }

    public void bindBrowserGame(GameBrowserGameInfoBean info) {
        if (downLayout != null) {
            downLayout.onBrowserGameReady(info);
        }
    }

    public void setActionClickListener(OnClickListener listener) {
        actionText.setOnClickListener(listener);
    }

    public void setPlayClickListener(OnClickListener listener) {
        toggleText.setOnClickListener(listener);
    }

    public void setCommentBtnVisibility(boolean visibility) {
        LogUtils.logDebugMessage("setCommentBtnVisibility");
        commentView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void updateSpeedButton() {
        // In normal mode the download layout is shown again; otherwise the speed button is.
        if (!isAssist && !isSwitching) {
            downLayout.setVisibility(VISIBLE);
        } else {
            speedBtn.setVisibility(VISIBLE);
        }
    }

    public void refreshDownLayout() {
        if (downLayout != null) {
            downLayout.updateLeftBtn(true);
        }
    }

    public void refreshModel() {
        if (model != null) {
            // Without a bound model, the comment click only records its event.
            model.dismissDialog3();
        }
    }
}
