/*
 * Binds a video playback layout whose root is a VideoContentLayout holding a big play view, a
 * cover ImageView, a mask view, a loading view and a texture view. inflate builds the tree and
 * passes the root to bind, which looks up the children in order and casts the root partway
 * through. rootView and container both refer to that same root. A missing child ends binding with
 * a NullPointerException naming its id; getRoot returns the content layout.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.video.play.VideoContentLayout;
import com.zenneto.app.widget.video.play.VideoLoadingView;
import com.zenneto.app.widget.video.play.VideoPlayBigView;
import com.zenneto.app.widget.video.play.VideoPlayMaskView;
import com.zenneto.app.widget.video.play.VideoTextureView;

public final class FragmentVideoPlayLayoutBinding implements ViewBinding {
  @NonNull
  public final VideoContentLayout rootView;

  @NonNull
  public final VideoPlayBigView bigPlayButton;

  @NonNull
  public final ImageView coverImage;

  /**
   * Same object as rootView, because bind supplies the cast root for both constructor arguments.
   */
  @NonNull
  public final VideoContentLayout container;

  @NonNull
  public final VideoPlayMaskView maskView;

  @NonNull
  public final VideoLoadingView loadingView;

  @NonNull
  public final VideoTextureView textureView;

  /**
   * maskView comes before container in the parameter list, unlike the field order; the first and
   * fifth arguments receive the same root when called from bind.
   */
  public FragmentVideoPlayLayoutBinding(@NonNull VideoContentLayout rootView,
      @NonNull VideoPlayBigView bigPlayButton, @NonNull ImageView coverImage,
      @NonNull VideoPlayMaskView maskView, @NonNull VideoContentLayout container,
      @NonNull VideoLoadingView loadingView, @NonNull VideoTextureView textureView) {
    this.rootView = rootView;
    this.bigPlayButton = bigPlayButton;
    this.coverImage = coverImage;
    this.container = container;
    this.maskView = maskView;
    this.loadingView = loadingView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public VideoContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; addView below attaches when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.n3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the failed lookup; for example, if R.id.rg and R.id.sg resolve but
    // R.id.Cg does not, the exception names R.id.Cg and the root cast below is never reached.
    missingId: {
      id = R.id.rg;
      VideoPlayBigView bigPlayButton = (VideoPlayBigView) rootView.findViewById(id);
      if (bigPlayButton == null) {
        break missingId;
      }

      id = R.id.sg;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.Cg;
      VideoPlayMaskView maskView = (VideoPlayMaskView) rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups succeed, so a root of the wrong type
      // throws ClassCastException here, before the loading and texture views are checked.
      VideoContentLayout container = (VideoContentLayout) rootView;

      id = R.id.Fg;
      VideoLoadingView loadingView = (VideoLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.Gg;
      VideoTextureView textureView = (VideoTextureView) rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // container is passed both as rootView and as container, so the two fields hold the same
      // root.
      return new FragmentVideoPlayLayoutBinding(container, bigPlayButton,
          coverImage, maskView, container, loadingView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
