/*
 * Looks up a comment layout and two video views in an inflated detail view and assigns them to the
 * fragment's fields when the binder is constructed.
 */
package app.ui.binder.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment;

public class EditorRecommendDetailBinder {

    public EditorRecommendDetailBinder(GameEditorRecommendDetailFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameEditorRecommendDetailFragment fragment, View view) {
        fragment.commentLayout = view.findViewById(R.id.layout_comment_bottom_layout);
        // videoFrame and videoContent use ids that differ only by the _content suffix, and the
        // frame is the one that gets the _content id.
        fragment.videoFrame = view.findViewById(R.id.fragment_game_editor_detail_item_video_content);
        fragment.videoContent = view.findViewById(R.id.fragment_game_editor_detail_item_video);
    }


    private void bindListeners(GameEditorRecommendDetailFragment fragment, View view) {

    }

    private void afterBind(GameEditorRecommendDetailFragment fragment, View view) {

    }
}
