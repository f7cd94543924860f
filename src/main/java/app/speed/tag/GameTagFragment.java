/*
 * Pages through the games that carry one tag, taken from the fragment arguments, and hands that
 * tag to the model each time the layout resets. The flag from the arguments, when true, turns the
 * linear title off.
 */
package app.speed.tag;

import android.os.Bundle;

import app.core.ui.contract.game.listener.GameTagListener;
import break_.static_.else_.throw_.else_.goto_.gametag.GamesByTagRequest;
import app.common.service.report.send.GameInfoPage;

import com.zenneto.app.bean.game.tag.GameTagInfo;

public class GameTagFragment extends GameInfoPage<GameTagListener> {

    public GameTagInfo tagInfo;
    public boolean flag;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        tagInfo = arguments.getParcelable("data");
        flag = arguments.getBoolean("flag");
    }

    @Override
    public void requestPage(int page) {
        GamesByTagRequest request = new GamesByTagRequest();
        // tagInfo must already be restored here, and its numeric id is sent as a string.
        request.setTagId(String.valueOf(tagInfo.id));
        request.setPage(page);
        addPendingTask(request, firstPageCallback);
    }

    public boolean isFlag() {
        return flag;
    }

    @Override
    public boolean isTitleLinear() {
        return !flag;
    }

    @Override
    public void resetLayout() {
        super.resetLayout();
        model.onGameTagLoaded(tagInfo);
    }
}
