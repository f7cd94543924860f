/*
 * Binds a layout that has only a root view. Because the root is stored as a plain View, bind needs
 * no cast and performs no id lookup, so a non-null root is the only requirement.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class LayoutLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true it must be
    // non-null, since the root is added to it here.
    View root = inflater.inflate(R.layout.I7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineBinding bind(@NonNull View rootView) {
    // This is the only validation in the class, because no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLineBinding(rootView);
  }

  @NonNull
  public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
