/*
 * Binds a layout whose root is a single RatioImageView with no children to find. bind rejects a
 * null root, casts it and stores the same view in both fields.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RatioImageView;

public final class LayoutImgBinding implements ViewBinding {
  @NonNull
  public final RatioImageView rootView;

  @NonNull
  public final RatioImageView image;

  public LayoutImgBinding(@NonNull RatioImageView rootView, @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.G7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this explicit check is what keeps a null root from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RatioImageView image = (RatioImageView) rootView;

    // rootView and image refer to the same RatioImageView.
    return new LayoutImgBinding(image, image);
  }
}
