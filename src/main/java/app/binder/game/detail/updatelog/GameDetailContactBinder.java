/*
 * Fills the contact section holder with four views from the layout: the contact layout, toggle
 * text, arrow and content grid. The listener and data steps are empty, so construction does no
 * more than set these fields.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoContactHolder;

/**
 * 游戏详情-联系信息
 */

public class GameDetailContactBinder {

    public GameDetailContactBinder(GameDetailInfoContactHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoContactHolder holder, View view) {
    }

    private void bindData(GameDetailInfoContactHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoContactHolder holder, View view) {
        // findViewById searches view and its descendants and returns null for an absent id, which
        // leaves that field null.
        holder.contactLayout = view.findViewById(R.id.fragment_game_detail_contact_layout);
        holder.toggleText = view.findViewById(R.id.fragment_game_detail_contact_arrow_tip);
        holder.arrowView = view.findViewById(R.id.fragment_game_detail_contact_arrow);
        holder.contactGrid = view.findViewById(R.id.fragment_game_detail_contact_content);
    }
}
