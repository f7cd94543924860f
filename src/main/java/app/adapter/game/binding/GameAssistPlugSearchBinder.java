/*
 * Finds the plug-name text view inside an inflated item view and stores it on the search holder.
 * The listener and extra steps do nothing, so constructing the binder is the whole binding.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameAssistPlugSearchHolder;

public class GameAssistPlugSearchBinder {

    public GameAssistPlugSearchBinder(GameAssistPlugSearchHolder target, View source) {
        bindViews(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    private void bindViews(GameAssistPlugSearchHolder target, View source) {
        target.nameView = source.findViewById(R.id.tv_assist_plug_name);
    }

    private void bindExtras(GameAssistPlugSearchHolder target, View source) {
    }

    private void bindListeners(GameAssistPlugSearchHolder target, View source) {
    }
}
