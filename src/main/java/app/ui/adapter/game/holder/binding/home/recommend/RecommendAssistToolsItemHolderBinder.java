/*
 * Binds three horizontal download item layouts onto a row holder, so each of the row's three slots
 * can be reached as a separate field. This follows the same three-slot pattern as the other row
 * binders in this package.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsItemHolder;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;

public class RecommendAssistToolsItemHolderBinder {

    public RecommendAssistToolsItemHolderBinder(RecommendAssistToolsItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendAssistToolsItemHolder holder, View itemView) {
        // Slots map in order: layout1 to firstItem, layout2 to secondItem, layout3 to thirdItem.
        // Swapping ids here would swap which slot each field controls.
        holder.firstItem = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout1);
        holder.secondItem = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout2);
        holder.thirdItem = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout3);
    }

    private void bindListeners(RecommendAssistToolsItemHolder holder, View itemView) {
    }

    private void bindData(RecommendAssistToolsItemHolder holder, View itemView) {
    }

}
