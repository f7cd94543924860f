/*
 * Binds a layout whose root is a CustomSwipeRefreshLayout, exposed both as rootView and as swipe.
 * Both fields point to the same object, so bind only needs a null check and a cast, with no
 * findViewById calls.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.recycler.CustomSwipeRefreshLayout;

public final class LayoutRecycleviewPullBinding implements ViewBinding {
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final CustomSwipeRefreshLayout swipe;

  public LayoutRecycleviewPullBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull CustomSwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleviewPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleviewPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView does that when attachToParent is true, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.g8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleviewPullBinding bind(@NonNull View rootView) {
    // The explicit null check turns a null argument into an exception that names rootView, because
    // the annotation alone does not stop one at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // swipe comes from the root itself, not a child lookup, so a root of another type throws
    // ClassCastException here and a missing-id failure cannot occur.
    CustomSwipeRefreshLayout swipe = (CustomSwipeRefreshLayout) rootView;

    // Both fields receive the same view, so changes made through swipe or through getRoot act on
    // one object.
    return new LayoutRecycleviewPullBinding((CustomSwipeRefreshLayout) rootView, swipe);
  }
}
