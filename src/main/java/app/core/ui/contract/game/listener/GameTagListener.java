/*
 * Extends GameInfoCallback with one callback that hands over the loaded GameTagInfo.
 */
package app.core.ui.contract.game.listener;

import app.ui.game.GameInfoCallback;

import com.zenneto.app.bean.game.tag.GameTagInfo;

public interface GameTagListener extends GameInfoCallback {

    void onGameTagLoaded(GameTagInfo gameTagInfo);
}
