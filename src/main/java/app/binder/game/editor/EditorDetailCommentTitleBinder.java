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
        // orderLayout takes the view with the article comment header title id. Nothing else is
        // bound or listened to here.
        holder.orderLayout = root.findViewById(R.id.fragment_game_article_comment_header_title);
    }

    private void setListeners(EditorDetailCommentTitleHolder2 holder, View root) {
    }

    private void onBound(EditorDetailCommentTitleHolder2 holder, View root) {
    }
}
