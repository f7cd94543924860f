/*
 * Speed status view that also implements OnGameSpeedStatusListener and adds hooks to show, hide or
 * refresh the speed-top data and to signal a successful start.
 */
package app.ui.game.speed;

import app.ui.view.BaseView;

import com.ss.android.listener.OnGameSpeedStatusListener;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedTopBean;

import java.util.List;

public interface GameSpeedStatusCallback extends BaseView, OnGameSpeedStatusListener {
    void showSpeedTop(GameSpeedTopBean bean);

    void hideSpeedTop();

    void refreshSpeedTop();

    void onStartSuccess();

    /**
     * The network type arrives as a separate string next to the helper type list.
     */
    void showHelperTypes(List<GameHelperTypeItemBean> list, String networkType);
}
