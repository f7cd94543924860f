/*
 * Fills a game-detail update-log holder with four views found in the root view, then attaches one
 * click listener to that holder. The constructor runs bindViews, setListeners and the empty
 * onBound in that order; the binder itself keeps no state.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoUpdateLogHolder;

public class GameDetailInfoUpdateLogBinder {

    public GameDetailInfoUpdateLogBinder(GameDetailInfoUpdateLogHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(GameDetailInfoUpdateLogHolder holder, View root) {
        // tagsText takes the title view, versionText takes the time view, and the last two fields
        // take the content and fold views.
        holder.tagsText = root.findViewById(R.id.fragment_game_detail_info_version_title);
        holder.versionText = root.findViewById(R.id.fragment_game_detail_info_version_time);
        holder.updateLogText = root.findViewById(R.id.fragment_game_detail_info_version_content);
        holder.foldUpdateLog = root.findViewById(R.id.fragment_game_detail_info_version_fold);
    }

    private void setListeners(GameDetailInfoUpdateLogHolder holder, View root) {
        // The listener goes on the same time view that is stored as versionText.
        root.findViewById(R.id.fragment_game_detail_info_version_time).setOnClickListener(new GameDetailInfoUpdateLogClickListener(this, holder));
    }

    private void onBound(GameDetailInfoUpdateLogHolder holder, View root) {
    }
}
