/*
 * Fills an app update row holder with its views: icon, name, version, time, the download button,
 * and the update log text with its expand label and arrow. The only work done here is looking up
 * views. The binder attaches no click handler to any of them.
 */
package app.ui.game.download.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.manager.AppUpdateItemHolder;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

public class AppUpdateItemBinder {

    public AppUpdateItemBinder(AppUpdateItemHolder holder, View view) {
        bindViews(holder, view);
        onBindActions(holder, view);
        afterBind(holder, view);
    }

    /**
     * Each cast assumes the layout declares the matching widget type. A different class under one
     * of these ids fails with ClassCastException, and an id the layout lacks leaves that field
     * null.
     */
    private void bindViews(AppUpdateItemHolder holder, View view) {
        holder.icon = (ImageView) view.findViewById(R.id.fragment_game_update_item_icon);
        holder.titleText = (TextView) view.findViewById(R.id.fragment_game_update_item_name);
        holder.versionText = (TextView) view.findViewById(R.id.fragment_game_update_item_version);
        holder.dateText = (TextView) view.findViewById(R.id.fragment_game_update_item_time);
        holder.downloadBtn = (GameDownloadHorizontalIBtn) view.findViewById(R.id.fragment_game_update_item_btn);

        holder.updateLogText = (TextView) view.findViewById(R.id.fragment_game_update_item_desc);
        holder.expandText = (TextView) view.findViewById(R.id.fragment_game_update_item_all);
        holder.expandArrow = (ImageView) view.findViewById(R.id.fragment_game_update_item_image_bg);

    }

    private void onBindActions(AppUpdateItemHolder holder, View view) {

    }

    private void afterBind(AppUpdateItemHolder holder, View view){

    }

}
