/*
 * Binds a layout consisting of a single root view of any type, stored as a plain View. Both
 * inflate overloads end in bind, which checks only that the root is non-null, since there are no
 * children to look up.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class LayoutListLine2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutListLine2Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed only when attachToParent is true. Otherwise it just supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.K7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListLine2Binding bind(@NonNull View rootView) {
    // Without this check a null root would be stored silently, because no cast or lookup would
    // catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutListLine2Binding(rootView);
  }

  @NonNull
  public static LayoutListLine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
