/*
 * Stores the helper section's container and list views from the given layout into the holder. The
 * constructor's listener and data steps are empty.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoHelperHolder;

/**
 * 游戏详情-游戏助手
 */

public class GameDetailHelperBinder {

    public GameDetailHelperBinder(GameDetailInfoHelperHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoHelperHolder holder, View view) {
    }

    private void bindData(GameDetailInfoHelperHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoHelperHolder holder, View view) {
        // findViewById returns the first match under view, so view should be this section's own
        // root.
        holder.helperContainer = view.findViewById(R.id.layout_indicator);
        holder.helperList = view.findViewById(R.id.recycler);
    }
}
