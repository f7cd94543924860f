/*
 * Binds a video control bar whose root is a VideoControllerLayout holding two time TextViews, four
 * ImageView buttons and a SeekBar. inflate creates the tree and bind casts the root first, then
 * resolves the seven children in a fixed order. rootView and container end up as the same object.
 * The first missing child ends the lookup with a NullPointerException naming its id, and getRoot
 * returns the controller layout for attaching.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.video.play.VideoControllerLayout;

public final class FragmentVideoPlayControllerLayoutBinding implements ViewBinding {
  @NonNull
  public final VideoControllerLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final VideoControllerLayout container;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar progressBar;

  /**
   * Parameter order follows lookup order, not field order: playButton, nextButton and progressBar
   * come before moreButton. Four arguments are ImageViews, so a reordering among them compiles but
   * binds the wrong buttons.
   */
  public FragmentVideoPlayControllerLayoutBinding(@NonNull VideoControllerLayout rootView,
      @NonNull VideoControllerLayout container, @NonNull TextView currentTimeText,
      @NonNull TextView durationText, @NonNull ImageView fullscreenButton,
      @NonNull ImageView playButton, @NonNull ImageView nextButton, @NonNull SeekBar progressBar,
      @NonNull ImageView moreButton) {
    this.rootView = rootView;
    this.container = container;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.fullscreenButton = fullscreenButton;
    this.moreButton = moreButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public VideoControllerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout parameters; attachment
    // happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.m3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayControllerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any missing-id check.
      VideoControllerLayout container = (VideoControllerLayout) rootView;
      id = R.id.vg;
      TextView currentTimeText = (TextView) rootView.findViewById(id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.wg;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.xg;
      ImageView fullscreenButton = (ImageView) rootView.findViewById(id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.yg;
      ImageView playButton = (ImageView) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.zg;
      ImageView nextButton = (ImageView) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.Ag;
      // The cast requires the view under R.id.Ag to be a SeekBar or subclass; any other type
      // throws ClassCastException instead of the missing-id exception.
      SeekBar progressBar = (SeekBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Bg;
      ImageView moreButton = (ImageView) rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      // The cast root goes in twice, filling both rootView and container, which keeps them
      // identical.
      return new FragmentVideoPlayControllerLayoutBinding(container, container,
          currentTimeText, durationText, fullscreenButton, playButton, nextButton, progressBar,
          moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
