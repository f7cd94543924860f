/*
 * Looks up the views of one app update log entry by id and stores them in GameAppUpdateLogHolder.
 * The constructor calls bindViews, bindListeners and bindExtras in that order with the same holder
 * and root view.
 */
package app.adapter.game.binding;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameAppUpdateLogHolder;
import com.zenneto.app.widget.game.down.GameLogDownBtn;
import com.zenneto.app.widget.text.FoldTextView;

public class GameAppUpdateLogBinder {

    public GameAppUpdateLogBinder(GameAppUpdateLogHolder gameAppUpdateLogHolder, View view) {
        bindViews(gameAppUpdateLogHolder, view);
        bindListeners(gameAppUpdateLogHolder, view);
        bindExtras(gameAppUpdateLogHolder, view);
    }

    private void bindViews(GameAppUpdateLogHolder holder, View view) {
        holder.versionView = (TextView) view.findViewById(R.id.fragment_game_app_update_log_item_version_name);

        holder.dateView = (TextView) view.findViewById(R.id.fragment_game_app_update_log_item_update_time);

        holder.updateLogView = (TextView) view.findViewById(R.id.fragment_game_app_update_log_item_update_log_desc);

        // foldText and downloadButton are cast to FoldTextView and GameLogDownBtn; the layout must
        // use those types at these ids, or construction throws ClassCastException, while a missing
        // id only leaves the field null.
        holder.foldText = (FoldTextView) view.findViewById(R.id.fragment_game_app_update_log_item_update_log_fold);

        holder.downloadButton = (GameLogDownBtn) view.findViewById(R.id.fragment_game_app_update_log_item_update_btn);
    }

    private void bindListeners(GameAppUpdateLogHolder holder, View view) {

    }

    private void bindExtras(GameAppUpdateLogHolder holder, View view) {

    }
}
