/*
 * Holds a layout whose root is a LinearLayout with no bound children, so the binding is only a
 * typed handle on that root; inflate creates the view and bind wraps it.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class LayoutRecycleEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutRecycleEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does that when attachToParent is true, which
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.a8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleEmptyBinding bind(@NonNull View rootView) {
    // The explicit check gives a named failure, because the non-null annotation on the parameter
    // is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here, so after the null check the only failure is a
    // ClassCastException when the root is not a LinearLayout.
    return new LayoutRecycleEmptyBinding((LinearLayout) rootView);
  }
}
