/*
 * Fills the three download item layouts of a vertical row into its holder, using the layout1 to
 * layout3 ids in order. This is the same slot-by-slot pattern the assist tools row binder uses.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomVerticalItemHolder;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;

public class RecommendCustomVerticalItemHolderBinder {

    public RecommendCustomVerticalItemHolderBinder(RecommendCustomVerticalItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendCustomVerticalItemHolder holder, View itemView) {
        // If the inflated row lacks any of these three ids, those slots become null fields rather
        // than raising an error at this point.
        holder.firstItemLayout = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout1);
        holder.secondItemLayout = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout2);
        holder.thirdItemLayout = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout3);
    }

    private void bindListeners(RecommendCustomVerticalItemHolder holder, View itemView) {
    }

    private void bindData(RecommendCustomVerticalItemHolder holder, View itemView) {
    }

}
