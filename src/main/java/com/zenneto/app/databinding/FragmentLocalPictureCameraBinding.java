/*
 * Wraps the R.layout.Q2 layout, whose whole tree is a single RatioColorFilterImageView, so binding
 * needs no child lookups. inflate creates the view, optionally attaches it to parent, and bind
 * only checks and casts the root.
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

public final class FragmentLocalPictureCameraBinding implements ViewBinding {
  @NonNull
  public final RatioColorFilterImageView rootView;

  public FragmentLocalPictureCameraBinding(@NonNull RatioColorFilterImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatioColorFilterImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalPictureCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalPictureCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalPictureCameraBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check a null root would give a binding whose
    // rootView is null instead of failing here with a NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    return new FragmentLocalPictureCameraBinding((RatioColorFilterImageView) rootView);
  }
}
