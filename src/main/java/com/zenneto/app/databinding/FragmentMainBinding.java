/*
 * Binds the R.layout.T2 layout: a RelativeLayout root plus two views looked up below it. inflate
 * builds the tree detached, adds it to parent when asked, and calls bind. bind fails fast with the
 * resource name of the first view it cannot find.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.home.HomeFloatFrameLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HomeFloatFrameLayout homeFloatLayout;

  @NonNull
  public final ImageView iconImage;

  public FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeFloatFrameLayout homeFloatLayout, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.homeFloatLayout = homeFloatLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching. When attachToParent is true, parent must not be null for
    // addView.
    View root = inflater.inflate(R.layout.T2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so after a break the handler below knows which of a7
    // or aj was absent.
    missingId: {
      id = R.id.a7;
      HomeFloatFrameLayout homeFloatLayout = rootView.findViewById(id);
      if (homeFloatLayout == null) {
        break missingId;
      }

      id = R.id.aj;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-ID error.
      return new FragmentMainBinding((RelativeLayout) rootView, homeFloatLayout, iconImage);
    }
    // Example: if a7 is found but aj is not, id holds R.id.aj and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
