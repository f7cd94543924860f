package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentTitleHolder2;

public class EditorDetailCommentTitleBinder {

    public EditorDetailCommentTitleBinder(EditorDetailCommentTitleHolder2 holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailCommentTitleHolder2 holder, View root) {
        // orderLayout takes the sort bar, the view that the article comment header also finds.
        // Nothing else is bound or listened to here.
        holder.orderLayout = root.findViewById(R.id.y8);
    }

    private void setListeners(EditorDetailCommentTitleHolder2 holder, View root) {
    }

    private void onBound(EditorDetailCommentTitleHolder2 holder, View root) {
    }
}
