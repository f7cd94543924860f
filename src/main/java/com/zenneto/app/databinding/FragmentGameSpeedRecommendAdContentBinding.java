/*
 * Binds a layout rooted in a CustomConstraintLayout that must contain one CarouselIndicator.
 * Inflating builds the view tree, and bind then checks for the indicator, throwing with the
 * missing ID's resource name when it is absent.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.text.CarouselIndicator;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSpeedRecommendAdContentBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CarouselIndicator carouselIndicator;

  public FragmentGameSpeedRecommendAdContentBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CarouselIndicator carouselIndicator) {
    this.rootView = rootView;
    this.carouselIndicator = carouselIndicator;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The attach below is separate so the
    // inflated view itself is what gets bound.
    View root = inflater.inflate(R.layout.z2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdContentBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block has a single way out: a failed lookup breaks
    // out with id still set to R.id.wd.
    missingId: {
      id = R.id.wd;
      CarouselIndicator carouselIndicator = rootView.findViewById(id);
      if (carouselIndicator == null) {
        break missingId;
      }

      // The root is cast only after the indicator is found, so a missing indicator is reported
      // before a wrong root type would be.
      return new FragmentGameSpeedRecommendAdContentBinding((CustomConstraintLayout) rootView,
          carouselIndicator);
    }
    // Converts the missing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
