/*
 * Finds the screenshot layout in the given view and stores it in the holder. The other two
 * constructor steps are empty.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPictureHolder;

/**
 * 游戏详情-截图
 */

public class GameDetailPictureBinder {

    public GameDetailPictureBinder(GameDetailInfoPictureHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoPictureHolder holder, View view) {
    }

    private void bindData(GameDetailInfoPictureHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoPictureHolder holder, View view) {
        // This is the only holder field set here, and it stays null if the id is absent.
        holder.pictureLayout = view.findViewById(R.id.fragment_game_detail_info_picture_layout);
    }
}
