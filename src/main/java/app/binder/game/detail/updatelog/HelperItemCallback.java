/*
 * Handles the response to a request for one game helper item. On success with data, it reports
 * GameDetailEvents.gameAssistant with the item title and opens the item through GameNavigator,
 * using the stored item view's context. On failure, it shows the error message as a toast.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameDetailEvents;
import app.util.ToastUtil;

import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoHelperHolder;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class HelperItemCallback extends RequestCallback<GameHelperItemBean> {

    public final GameDetailInfoHelperHolder.HelperAdapter adapter;
    public final View itemView;

    public HelperItemCallback(GameDetailInfoHelperHolder.HelperAdapter adapter, View itemView){
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onSuccess(EntityResponseBean<GameHelperItemBean> result) {
        super.onSuccess(result);
        // A success with null data does nothing beyond the superclass handling.
        if(result.data != null){
            GameDetailEvents.gameAssistant(result.data.title);
            GameNavigator.handleHelperItem(itemView.getContext(), result.data);
        }
    }

    @Override
    public void onFailure(EntityResponseBean<GameHelperItemBean> error) {
        super.onFailure(error);
        // Shows error.msg as received; no fallback text is supplied here.
        ToastUtil.getInstance().showMessage(error.msg);
    }
}
