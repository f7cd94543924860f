/*
 * Binds the game detail screen: a CustomCoordinatorLayout root holding an app bar with a
 * collapsing toolbar, a cover image, an icon, several text views, a tab widget, video frame and
 * content layouts, a recommendation view and a divider. inflate inflates the layout and passes the
 * result to bind. bind checks thirteen children by id in a fixed order and constructs the binding
 * only if every one is found. The first absent child stops the lookup, and its resource name is
 * placed in a NullPointerException. The root is stored twice, as rootView and as coordinator.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.CustomAppBarLayout;
import com.zenneto.app.widget.custom.CustomCoordinatorLayout;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.detail.GameDetailCollapsingToolbarLayout;
import com.zenneto.app.widget.game.detail.GameDetailCoverImage;
import com.zenneto.app.widget.game.detail.GameDetailTabWidget;
import com.zenneto.app.widget.text.GameDetailDevRecommendView;
import com.zenneto.app.widget.text.MarqueeTextView;
import com.zenneto.app.widget.video.play.VideoFrameContentLayout;
import com.zenneto.app.widget.video.play.VideoFrameLayout;

public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  public final CustomCoordinatorLayout rootView;

  @NonNull
  public final GameDetailCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CustomAppBarLayout appBar;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CustomCoordinatorLayout coordinator;

  @NonNull
  public final GameDetailCoverImage coverImage;

  @NonNull
  public final GameDetailDevRecommendView devRecommend;

  /**
   * Typed as a plain View, so any view class under R.id.vz satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final GameIconLayout gameIcon;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final GameDetailTabWidget tabWidget;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final VideoFrameContentLayout videoContent;

  @NonNull
  public final VideoFrameLayout videoFrame;

  /**
   * Parameters follow the order in which bind looks the children up, not field declaration order.
   * Several share the TextView type, so swapping firstText, secondText and thirdText would still
   * compile but mix up the fields.
   */
  public FragmentGameDetailBinding(@NonNull CustomCoordinatorLayout rootView,
      @NonNull CustomCoordinatorLayout coordinator, @NonNull CustomAppBarLayout appBar,
      @NonNull GameDetailCollapsingToolbarLayout collapsingToolbar,
      @NonNull GameDetailCoverImage coverImage, @NonNull GameDetailDevRecommendView devRecommend,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull GameIconLayout gameIcon,
      @NonNull MarqueeTextView marqueeText, @NonNull TextView thirdText,
      @NonNull GameDetailTabWidget tabWidget, @NonNull VideoFrameLayout videoFrame,
      @NonNull VideoFrameContentLayout videoContent, @NonNull View divider) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.coverImage = coverImage;
    this.devRecommend = devRecommend;
    this.divider = divider;
    this.firstText = firstText;
    this.gameIcon = gameIcon;
    this.marqueeText = marqueeText;
    this.secondText = secondText;
    this.tabWidget = tabWidget;
    this.thirdText = thirdText;
    this.videoContent = videoContent;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public CustomCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach set to false; attaching is handled
    // below so the view is added at most once.
    View root = inflater.inflate(R.layout.i1, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    CustomCoordinatorLayout coordinator = (CustomCoordinatorLayout) rootView;
    // id is updated before each lookup so that, on a break, it names the child just missed. The
    // cast above already required a CustomCoordinatorLayout root, failing with ClassCastException
    // before any lookup otherwise.
    int id;
    missingId: {
      id = R.id.P8;
      CustomAppBarLayout appBar = rootView.findViewById(R.id.P8);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.T8;
      GameDetailCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.T8);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.y9;
      GameDetailCoverImage coverImage = rootView.findViewById(R.id.y9);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.z9;
      GameDetailDevRecommendView devRecommend = rootView.findViewById(R.id.z9);
      if (devRecommend == null) {
        break missingId;
      }

      id = R.id.D9;
      TextView firstText = rootView.findViewById(R.id.D9);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.E9;
      TextView secondText = rootView.findViewById(R.id.E9);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.F9;
      GameIconLayout gameIcon = rootView.findViewById(R.id.F9);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.G9;
      MarqueeTextView marqueeText = rootView.findViewById(R.id.G9);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.ta;
      TextView thirdText = rootView.findViewById(R.id.ta);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ua;
      GameDetailTabWidget tabWidget = rootView.findViewById(R.id.ua);
      if (tabWidget == null) {
        break missingId;
      }

      id = R.id.va;
      VideoFrameLayout videoFrame = rootView.findViewById(R.id.va);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.wa;
      VideoFrameContentLayout videoContent = rootView.findViewById(R.id.wa);
      if (videoContent == null) {
        break missingId;
      }

      // The divider is the last required child, so a layout missing only it still performs all
      // twelve earlier lookups before failing.
      id = R.id.vz;
      View divider = rootView.findViewById(R.id.vz);
      if (divider == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as coordinator.
      return new FragmentGameDetailBinding((CustomCoordinatorLayout) rootView, coordinator,
          appBar, collapsingToolbar, coverImage, devRecommend, firstText, secondText, gameIcon,
          marqueeText, thirdText, tabWidget, videoFrame, videoContent, divider);
    }
    // For example, with the app bar and collapsing toolbar present but R.id.y9 absent, id was last
    // set to R.id.y9, so the message names the cover image's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
