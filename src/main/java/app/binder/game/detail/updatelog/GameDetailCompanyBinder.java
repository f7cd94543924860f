/*
 * Looks up the company info, permission and privacy views in the given layout and stores them in
 * the holder. The listener and data steps are empty, so construction only fills these holder
 * fields.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCompanyHolder;

/**
 * 游戏详情-更多信息
 */

public class GameDetailCompanyBinder {

    public GameDetailCompanyBinder(GameDetailInfoCompanyHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoCompanyHolder holder, View view) {
    }

    private void bindData(GameDetailInfoCompanyHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoCompanyHolder holder, View view) {
        // An id missing from view leaves the matching holder field null, since findViewById
        // returns null when nothing matches.
        holder.companyInfoView = view.findViewById(R.id.fragment_game_detail_info_game_company_info);
        holder.permissionView = view.findViewById(R.id.fragment_game_detail_info_game_permission);
        holder.privacyView = view.findViewById(R.id.fragment_game_detail_info_game_company_policy);
    }
}
