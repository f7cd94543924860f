/*
 * Sets up one in-progress download row. The constructor binds the holder's icon, title, progress
 * layout and download button. It then attaches a GameDownloadingDeleteClickListener to the row's
 * delete view so that taps reach the holder's onRemoveClick.
 */
package app.ui.game.download.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.manager.GameDownloadItemIngHolder;
import com.zenneto.app.widget.game.GameDownIngItemProgressLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

public class GameDownloadingItemBinder {

    public GameDownloadingItemBinder(GameDownloadItemIngHolder holder, View view) {
        bindViews(holder, view);
        setDeleteListener(holder, view);
        afterBind(holder, view);
    }

    private void bindViews(GameDownloadItemIngHolder holder, View view) {
        holder.icon = (ImageView) view.findViewById(R.id.fragment_game_download_item_ing_icon);
        holder.titleText = (TextView) view.findViewById(R.id.fragment_game_download_item_ing_title);
        // The progress layout is a custom widget. The cast fails with ClassCastException if the
        // layout declares another type under this id.
        holder.progressLayout = (GameDownIngItemProgressLayout) view.findViewById(R.id.fragment_game_download_item_ing_progress_layout);
        holder.downloadBtn = (GameDownloadHorizontalIBtn) view.findViewById(R.id.fragment_game_download_item_ing_btn);
    }

    private void setDeleteListener(GameDownloadItemIngHolder holder, View view) {
        // A missing id gives null here and the next call then throws a NullPointerException, so
        // the layout must include the delete view.
        View delView = view.findViewById(R.id.fragment_game_download_item_ing_del);
        delView.setOnClickListener(new GameDownloadingDeleteClickListener(this, holder));
    }

    private void afterBind(GameDownloadItemIngHolder holder, View view) {

    }


}
