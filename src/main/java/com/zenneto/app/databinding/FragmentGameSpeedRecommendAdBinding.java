/*
 * Wraps a layout whose root view is itself a GameSpeedRecommendLayout and which needs no child
 * lookups. Both inflate forms end in bind, which only checks the root for null and casts it.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.speed.GameSpeedRecommendLayout;

public final class FragmentGameSpeedRecommendAdBinding implements ViewBinding {
  @NonNull
  public final GameSpeedRecommendLayout rootView;

  /**
   * This is the same object as rootView, because both are set from the one root in bind.
   */
  @NonNull
  public final GameSpeedRecommendLayout recommendLayout;

  public FragmentGameSpeedRecommendAdBinding(@NonNull GameSpeedRecommendLayout rootView,
      @NonNull GameSpeedRecommendLayout recommendLayout) {
    this.rootView = rootView;
    this.recommendLayout = recommendLayout;
  }

  @Override
  @NonNull
  public GameSpeedRecommendLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout parameters. Attaching is done below,
    // so the inflated view is returned rather than the parent.
    View root = inflater.inflate(R.layout.y2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass both casts and end
    // up in both non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    GameSpeedRecommendLayout recommendLayout = (GameSpeedRecommendLayout) rootView;

    return new FragmentGameSpeedRecommendAdBinding((GameSpeedRecommendLayout) rootView,
        recommendLayout);
  }
}
