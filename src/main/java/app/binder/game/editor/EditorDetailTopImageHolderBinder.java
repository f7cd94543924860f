/*
 * Looks up the top image view inside an editor detail item's view and stores it on the given
 * holder. The lookup happens once, when the binder is constructed.
 */
package app.binder.game.editor;

import android.view.View;
import android.widget.ImageView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailTopImageHolder;

public class EditorDetailTopImageHolderBinder {

    public EditorDetailTopImageHolderBinder(EditorDetailTopImageHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(EditorDetailTopImageHolder holder, View itemView) {
        // findViewById searches only itemView's subtree. If no view has this id, topImage becomes
        // null; a view of another class makes the cast throw ClassCastException.
        holder.topImage = (ImageView) itemView.findViewById(R.id.fragment_game_editor_detail_item_top_image);
    }

    private void bindListeners(EditorDetailTopImageHolder holder, View itemView) {
    }

    private void bindData(EditorDetailTopImageHolder holder, View itemView) {
    }

}
