/*
 * Wraps a layout made of a single PictureViewPager, held as both rootView and pager. Either
 * inflate overload ends in bind, which rejects null with a NullPointerException naming rootView
 * and then casts the view.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.pager.PictureViewPager;

/** A view binding for {@link PictureViewPager}. */
public final class LayoutViewpagerPictureBinding implements ViewBinding {
  @NonNull
  public final PictureViewPager rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final PictureViewPager pager;

  public LayoutViewpagerPictureBinding(@NonNull PictureViewPager rootView,
      @NonNull PictureViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public PictureViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpagerPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpagerPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the layout's root rather than parent, which
    // is what bind expects. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.y8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpagerPictureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PictureViewPager.
    PictureViewPager pager = (PictureViewPager) rootView;

    return new LayoutViewpagerPictureBinding((PictureViewPager) rootView, pager);
  }
}
