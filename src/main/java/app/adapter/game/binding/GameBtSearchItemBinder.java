/*
 * Stores the icon and name views of a search result row in GameBtSearchItemHolder and attaches a
 * GameBtSearchClickListener to the row's action button. Construction runs bindViews, bindClick and
 * bindExtras in that order.
 */
package app.adapter.game.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameBtSearchItemHolder;

public class GameBtSearchItemBinder {

    public GameBtSearchItemBinder(GameBtSearchItemHolder gameBtSearchItemHolder, View view) {
        bindViews(gameBtSearchItemHolder,view);
        bindClick(gameBtSearchItemHolder,view);
        bindExtras(gameBtSearchItemHolder,view);
    }
    private void bindViews(GameBtSearchItemHolder gameBtSearchItemHolder, View view) {
        gameBtSearchItemHolder.icon = (ImageView) view.findViewById(R.id.fragment_game_bt_search_item_icon);

        gameBtSearchItemHolder.nameView = (TextView) view.findViewById(R.id.fragment_game_bt_search_item_name);
    }



    private void bindExtras(GameBtSearchItemHolder gameBtSearchItemHolder,View view) {
    }
    private void bindClick(GameBtSearchItemHolder gameBtSearchItemHolder,View view) {
        // The button is looked up here rather than kept in the holder; if the id is missing,
        // findViewById returns null and setOnClickListener throws NullPointerException. Each
        // binder creates one listener holding this binder and the holder.
        view.findViewById(R.id.fragment_game_bt_search_item_btn).setOnClickListener(new GameBtSearchClickListener(this,gameBtSearchItemHolder));
    }
}
