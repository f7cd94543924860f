/*
 * Sets up one finished-download row. The constructor binds the holder's icon, title, size, version
 * and download button fields to the row's views. It then gives the delete view a
 * GameDownloadSuccessDeleteClickListener that forwards taps to the holder's onRemoveClick.
 */
package app.ui.game.download.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.manager.GameDownloadItemSuccessHolder;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

public class GameDownloadSuccessItemBinder {

    public GameDownloadSuccessItemBinder(GameDownloadItemSuccessHolder holder, View view) {
        bindViews(holder, view);
        setDeleteListener(holder, view);
        afterBind(holder, view);
    }

    private void bindViews(GameDownloadItemSuccessHolder holder, View view){
        holder.icon = (ImageView) view.findViewById(R.id.fragment_game_download_item_success_icon);
        holder.titleText = (TextView) view.findViewById(R.id.fragment_game_download_item_success_title);
        holder.sizeText = (TextView) view.findViewById(R.id.fragment_game_download_item_success_size);
        holder.versionText = (TextView) view.findViewById(R.id.fragment_game_download_item_success_version);
        holder.downloadBtn = (GameDownloadHorizontalIBtn) view.findViewById(R.id.fragment_game_download_item_success_btn);
    }

    private void setDeleteListener(GameDownloadItemSuccessHolder holder, View view){
        // The layout must contain this id; a null result makes the next line throw during
        // construction.
        View delBtn = view.findViewById(R.id.fragment_game_download_item_success_del);
        // The listener holds the same holder object that bindViews filled, so onRemoveClick sees
        // those fields when a tap arrives.
        delBtn.setOnClickListener(new GameDownloadSuccessDeleteClickListener(this, holder));
    }

    private void afterBind(GameDownloadItemSuccessHolder holder, View view){
    }
}
