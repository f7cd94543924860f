/*
 * Binds a slide section's view pager, the container for its indicator views and one horizontal
 * download item layout onto the holder, all during construction.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendSlideHolder;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;

public class RecommendSlideHolderBinder {

    public RecommendSlideHolderBinder(RecommendSlideHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendSlideHolder holder, View itemView) {
        // The cast needs a class that extends the androidx ViewPager at this id. The indicator
        // container likewise must be a LinearLayout or a subclass, or construction throws
        // ClassCastException.
        holder.bannerPager = (ViewPager) itemView.findViewById(R.id.slide_view_pager);
        holder.indicatorContainer = (LinearLayout) itemView.findViewById(R.id.slide_layout_indicator);
        holder.gameItemLayout = (GameDownloadHorizontalItemLayout) itemView.findViewById(R.id.layout_download_horizontal_item);
    }

    private void bindListeners(RecommendSlideHolder holder, View itemView) {
    }

    private void bindData(RecommendSlideHolder holder, View itemView) {
    }

}
