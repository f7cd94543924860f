/*
 * Wires one ranking row: the constructor looks up the row's views under root and stores them in
 * fields of the given holder. Of the three steps it runs in order, only bindViews does any work;
 * the listener and extras steps have empty bodies.
 */
package app.ui.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.home.HomeRankingItemHolder;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.text.GameNameTextView;

public class RankingItemBinder {

    /**
     * Steps run in a fixed order with views first, so any later step that reads holder fields sees
     * them already set.
     */
    public RankingItemBinder(HomeRankingItemHolder holder, View root) {
        bindViews(holder, root);
        bindListeners(holder, root);
        bindExtras(holder, root);
    }

    /**
     * Each cast throws ClassCastException if the view under that id has another type, and an id
     * missing from root leaves null in that field.
     */
    private void bindViews(HomeRankingItemHolder holder, View root) {
        holder.rankIcon = (ImageView) root.findViewById(R.id.fragment_home_ranking_item_layout_flag_iv);
        holder.rankText = (TextView) root.findViewById(R.id.fragment_home_ranking_item_layout_flag_tv);
        holder.iconLayout = (GameIconLayout) root.findViewById(R.id.fragment_home_ranking_item_layout_icon);
        holder.nameView = (GameNameTextView) root.findViewById(R.id.fragment_home_ranking_item_layout_game_name);
        holder.countView = (TextView) root.findViewById(R.id.fragment_home_ranking_item_layout_player_or_online);
        holder.tagsView = (TextView) root.findViewById(R.id.fragment_home_ranking_item_layout_desc_tags);
        holder.rankNumberView = root.findViewById(R.id.fragment_home_ranking_item_layout_margin);
        holder.downloadButton = (GameDownloadHorizontalIBtn) root.findViewById(R.id.fragment_home_ranking_item_layout_down_btn);
    }

    private void bindListeners(HomeRankingItemHolder holder, View root) {}

    private void bindExtras(HomeRankingItemHolder holder, View root) {}
}
