/*
 * Connects a tools section's title bar and its nested recycler list to the holder. Construction
 * does the lookups, and the class has no other public entry point.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsHolder;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class RecommendAssistToolsHolderBinder {

    public RecommendAssistToolsHolderBinder(RecommendAssistToolsHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendAssistToolsHolder holder, View itemView) {
        holder.titleBar = (HomeRecommendTypeTitleBar) itemView.findViewById(R.id.recommend_type_title_bar);
        // The list is stored as toolList under the shared recommend_recycleview id. If the
        // inflated class is not a CustomRecyclerView, construction throws ClassCastException.
        holder.toolList = (CustomRecyclerView) itemView.findViewById(R.id.recommend_recycleview);
    }

    private void bindListeners(RecommendAssistToolsHolder holder, View itemView) {
    }

    private void bindData(RecommendAssistToolsHolder holder, View itemView) {
    }

}
