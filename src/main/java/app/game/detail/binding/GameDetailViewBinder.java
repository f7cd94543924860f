/*
 * Fills the game detail fragment's view fields from its inflated layout and makes the company view
 * clickable, so a tap asks the fragment to show its download button. The constructor runs field
 * binding, then listener setup, then an empty completion hook. The fragment must therefore not
 * read these fields before the binder is built.
 */
package app.game.detail.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;

public class GameDetailViewBinder {

    public GameDetailViewBinder(GameDetailPagerFragment fragment, View layout) {
        // Fields are bound before the listener exists, so by the time any tap reaches the fragment
        // its views are already set.
        bindViews(fragment, layout);
        setClickListener(fragment, layout);
        onBindingComplete(fragment, layout);
    }

    private void bindViews(GameDetailPagerFragment fragment, View layout) {
        // findViewById returns null for an id not in layout, and that null is stored silently. The
        // failure shows up later, when the fragment uses the field.
        fragment.emptyBanner = layout.findViewById(R.id.noneBarLayout);
        fragment.appBarLayout = layout.findViewById(R.id.fragment_game_detail_appbar);
        fragment.toolbarContainer = layout.findViewById(R.id.fragment_game_detail_collapsing_toolbar);
        fragment.coverImage = layout.findViewById(R.id.fragment_game_detail_cover);
        fragment.iconLayout = layout.findViewById(R.id.fragment_game_detail_game_icon);
        fragment.nameText = layout.findViewById(R.id.fragment_game_detail_game_name);
        fragment.subInfoText = layout.findViewById(R.id.fragment_game_detail_game_desc);
        fragment.publisherText = layout.findViewById(R.id.fragment_game_detail_game_company);
        fragment.scoreText = layout.findViewById(R.id.fragment_game_detail_score);
        fragment.bottomLayout = layout.findViewById(R.id.fragment_game_detail_bottom_layout);
        fragment.videoFrame = layout.findViewById(R.id.fragment_game_detail_video_frame);
        fragment.videoContent = layout.findViewById(R.id.wa);
        fragment.editorRecommendText = layout.findViewById(R.id.fragment_game_detail_dev_recommend);
        // After this, publisherText and the clicked company view are the same object.
        fragment.tabBar = layout.findViewById(R.id.tab_widget);
    }

    private void setClickListener(GameDetailPagerFragment fragment, View layout) {
        // This is the same view bound to publisherText above. If the id is absent the lookup is
        // null and setOnClickListener throws.
        View communityEntrance = layout.findViewById(R.id.fragment_game_detail_game_company);
        GameDetailCompanyClickListener gameDetailCompanyClickListener = new GameDetailCompanyClickListener(this, fragment);
        communityEntrance.setOnClickListener(gameDetailCompanyClickListener);

    }

    /**
     * Called last, once fields and the listener are in place; it does no work.
     */
    private void onBindingComplete(GameDetailPagerFragment fragment, View layout) {

    }
}
