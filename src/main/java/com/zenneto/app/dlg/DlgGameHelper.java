package com.zenneto.app.dlg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BoosterApi;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.SpeedListEvents;
import app.common.view.adapter.ItemClickListener;
import app.dialog.BaseDialog;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.adapter.game.GameSpeedListHelperAdapter;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

/**
 * Lists a game's helper tools under the game's name, three to a row. A tap fetches the helper's
 * detail and opens it, then the dialog closes and the listener is told.
 */
public class DlgGameHelper extends BaseDialog {

    public static final int COLUMNS = 3;

    public final List<GameHelperTypeItemBean> helpers;
    public final String title;
    public final OnHelperOpenListener listener;

    public interface OnHelperOpenListener {
        void onHelperOpen();
    }

    public DlgGameHelper(Context context, List<GameHelperTypeItemBean> helpers, String title, OnHelperOpenListener listener) {
        super(context);
        this.helpers = helpers;
        this.title = title;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_game_helper;
    }

    @Override
    public void onBindView(View view) {
        adjustWidth();
        TextView titleView = view.findViewById(R.id.dlg_game_helper_title);
        titleView.setText(title);
        view.findViewById(R.id.dlg_game_helper_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GameSpeedListHelperAdapter adapter = new GameSpeedListHelperAdapter();
        adapter.setItems(helpers);
        adapter.setItemListener(new ItemClickListener<GameHelperTypeItemBean>() {
            @Override
            public void onItemClick(View itemView, int position, GameHelperTypeItemBean item) {
                openHelper(item.id);
            }
        });
        RecyclerView helperList = view.findViewById(R.id.dlg_game_helper_list);
        helperList.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        helperList.setAdapter(adapter);
    }

    /**
     * Nothing opens until the detail request succeeds; a failure shows the response message and
     * keeps the dialog open.
     */
    public void openHelper(int helperId) {
        BoosterApi.getHelperDetail(context, helperId, new RequestCallback<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> response) {
                super.onSuccess(response);
                GameHelperItemBean helper = response.data;
                if (helper != null) {
                    SpeedListEvents.reportGameHelperClicks(helper.title);
                    GameNavigator.handleHelperItem(context, helper);
                    dismiss();
                    if (listener != null) {
                        listener.onHelperOpen();
                    }
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameHelperItemBean> response) {
                super.onFailure(response);
                ToastUtil.getInstance().showMessage(response.msg);
            }
        });
    }
}
