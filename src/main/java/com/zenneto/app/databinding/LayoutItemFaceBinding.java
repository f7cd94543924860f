/*
 * Binds a layout that consists only of a RatioColorFilterImageView root and exposes that root as
 * its only field. Both inflate overloads inflate it and pass it to bind, which checks for null and
 * casts the root.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

public final class LayoutItemFaceBinding implements ViewBinding {
  @NonNull
  public final RatioColorFilterImageView rootView;

  public LayoutItemFaceBinding(@NonNull RatioColorFilterImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatioColorFilterImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent needs a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.H7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFaceBinding bind(@NonNull View rootView) {
    // Stops a null root here, because a cast of null would otherwise pass and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RatioColorFilterImageView.
    return new LayoutItemFaceBinding((RatioColorFilterImageView) rootView);
  }
}
