/*
 * Sets up one uninstall list row. The constructor fills the holder's icon, title and size fields
 * from the row view. It then gives the row's uninstall button an UninstallClickListener, which
 * passes taps on to the holder's onUninstallClick.
 */
package app.ui.game.download.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.manager.GameAppUninstallItemHolder;

public class AppUninstallItemBinder {

    public AppUninstallItemBinder(GameAppUninstallItemHolder holder, View view) {
        bindViews(holder, view);
        setDeleteListener(holder, view);
        afterBind(holder, view);
    }

    private void bindViews(GameAppUninstallItemHolder holder, View view){
        holder.icon = (ImageView) view.findViewById(R.id.fragment_app_uninstall_item_icon);
        holder.titleText = (TextView) view.findViewById(R.id.fragment_app_uninstall_item_title);
        holder.sizeText = (TextView) view.findViewById(R.id.fragment_app_uninstall_item_desc);
    }

    private void setDeleteListener(GameAppUninstallItemHolder holder, View view){
        // The layout must contain this id. If it does not, findViewById returns null and the next
        // line throws a NullPointerException while the row is being built.
        View uninstallBtn = view.findViewById(R.id.fragment_app_uninstall_item_btn);
        uninstallBtn.setOnClickListener(new UninstallClickListener(this, holder));
    }

    private void afterBind(GameAppUninstallItemHolder holder, View view){

    }
}
