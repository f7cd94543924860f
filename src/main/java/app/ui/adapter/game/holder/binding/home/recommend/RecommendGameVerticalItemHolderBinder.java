/*
 * Stores the three game item slots of a vertical recommendation row on its holder. Each slot is a
 * horizontal download item layout found by a numbered id.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameVerticalItemHolder;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;

public class RecommendGameVerticalItemHolderBinder {

    public RecommendGameVerticalItemHolderBinder(RecommendGameVerticalItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendGameVerticalItemHolder holder, View itemView) {
        // firstGameItem reads layout1, secondGameItem reads layout2 and thirdGameItem reads
        // layout3. A missing id yields a null field for that slot alone.
        holder.firstGameItem = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout1);
        holder.secondGameItem = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout2);
        holder.thirdGameItem = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout3);
    }

    private void bindListeners(RecommendGameVerticalItemHolder holder, View itemView) {
    }

    private void bindData(RecommendGameVerticalItemHolder holder, View itemView) {
    }

}
