/*
 * Wraps a layout whose only view is a CustomViewPager, exposing it as both rootView and pager.
 * Both inflate overloads pass the created view to bind, which null-checks and casts it.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomViewPager;

/** A view binding for {@link CustomViewPager}. */
public final class LayoutViewpagerBinding implements ViewBinding {
  @NonNull
  public final CustomViewPager rootView;

  /**
   * Same object as rootView, assigned from the one cast in bind.
   */
  @NonNull
  public final CustomViewPager pager;

  public LayoutViewpagerBinding(@NonNull CustomViewPager rootView, @NonNull CustomViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CustomViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params and is added to only when attachToParent is true, which then
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.x8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CustomViewPager pager = (CustomViewPager) rootView;

    return new LayoutViewpagerBinding((CustomViewPager) rootView, pager);
  }
}
