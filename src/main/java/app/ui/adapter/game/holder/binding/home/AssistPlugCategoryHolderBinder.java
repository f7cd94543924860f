/*
 * Fills a category holder's name field from its item view at construction time. Later code can
 * then use the holder's field without searching the view tree again.
 */
package app.ui.adapter.game.holder.binding.home;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.AssistPlugCategoryHolder;

public class AssistPlugCategoryHolderBinder {

    public AssistPlugCategoryHolderBinder(AssistPlugCategoryHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(AssistPlugCategoryHolder holder, View itemView) {
        // A missing id leaves nameView null rather than failing here.
        holder.nameView = (TextView) itemView.findViewById(R.id.tv_category_name);
    }

    private void bindListeners(AssistPlugCategoryHolder holder, View itemView) {
    }

    private void bindData(AssistPlugCategoryHolder holder, View itemView) {
    }

}
