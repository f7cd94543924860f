/*
 * Looks up the views of one activity tag list row and stores each on the holder passed in, so
 * later binding code can reach them without searching the row again; the constructor does the
 * whole job in one call.
 */
package app.common.service.adapter.game.binding.activity;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.activity.ActivityTagListHolder;
import com.zenneto.app.widget.game.GameIconLayout;

public class ActivityTagListBinder {
    public ActivityTagListBinder(ActivityTagListHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(ActivityTagListHolder holder, View view) {
        // Each lookup searches only this row's view tree, and an id missing from the layout leaves
        // that holder field null.
        holder.iconLayout = (GameIconLayout) view.findViewById(R.id.icon_image_view);
        holder.nameText = (TextView) view.findViewById(com.bravonor.adsdk.R.id.Cd);
        holder.statusText = (TextView) view.findViewById(R.id.tv_status);
        holder.timeText = (TextView) view.findViewById(R.id.tv_time);
    }

    private void bindListeners(ActivityTagListHolder holder, View view) {

    }

    private void bindData(ActivityTagListHolder holder, View view) {

    }
}
