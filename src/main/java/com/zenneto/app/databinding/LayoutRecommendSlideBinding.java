/*
 * Wraps a layout whose root is a ConstraintLayout and keeps direct references to a FrameLayout, a
 * LinearLayout and a ViewPager inside it, so callers skip repeated findViewById lookups. Both
 * inflate overloads end in bind. bind looks the three children up in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenneto.app.R;

/**
 * Each field is final and set once by the constructor, so a binding always refers to one inflated
 * view tree.
 */
public final class LayoutRecommendSlideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRecommendBanner;

  @NonNull
  public final LinearLayout recommendMarkContainer;

  @NonNull
  public final ViewPager recommendViewPager;

  public LayoutRecommendSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRecommendBanner, @NonNull LinearLayout recommendMarkContainer,
      @NonNull ViewPager recommendViewPager) {
    this.rootView = rootView;
    this.flRecommendBanner = flRecommendBanner;
    this.recommendMarkContainer = recommendMarkContainer;
    this.recommendViewPager = recommendViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params, and
    // attaching happens through addView below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.W7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendSlideBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, so the
    // message names the id assigned last; when all three children are found, the method returns
    // from inside the block.
    missingId: {
      id = R.id.Lv;
      FrameLayout flRecommendBanner = rootView.findViewById(id);
      if (flRecommendBanner == null) {
        break missingId;
      }

      id = R.id.mD;
      LinearLayout recommendMarkContainer = rootView.findViewById(id);
      if (recommendMarkContainer == null) {
        break missingId;
      }

      id = R.id.nD;
      ViewPager recommendViewPager = rootView.findViewById(id);
      if (recommendViewPager == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutRecommendSlideBinding((ConstraintLayout) rootView, flRecommendBanner,
          recommendMarkContainer, recommendViewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
