/*
 * Binds a layout whose only view is its root, kept as a plain View. No cast and no id lookup are
 * needed, so bind checks only that the root is non-null before wrapping it. Both inflate overloads
 * reach bind.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class LayoutListLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutListLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching. When attachToParent is
    // true the parent must be non-null, because the root is added to it here.
    View root = inflater.inflate(R.layout.J7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListLineBinding bind(@NonNull View rootView) {
    // This null check is the binding's only guard, because no children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutListLineBinding(rootView);
  }

  @NonNull
  public static LayoutListLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
