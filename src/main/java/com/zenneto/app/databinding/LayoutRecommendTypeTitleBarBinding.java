/*
 * Binds a layout whose root view is itself a HomeRecommendTypeTitleBar and exposes an ImageView
 * and a TextView found beneath it. The root is exposed twice, as rootView and as titleBar, and
 * both fields refer to the same object. Both inflate overloads delegate to bind, which checks the
 * two children in order and throws on the first one missing.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;

public final class LayoutRecommendTypeTitleBarBinding implements ViewBinding {
  @NonNull
  public final HomeRecommendTypeTitleBar rootView;

  @NonNull
  public final ImageView ivGameTypeTag;

  @NonNull
  public final HomeRecommendTypeTitleBar titleBar;

  @NonNull
  public final TextView tvGametype;

  public LayoutRecommendTypeTitleBarBinding(@NonNull HomeRecommendTypeTitleBar rootView,
      @NonNull ImageView ivGameTypeTag, @NonNull HomeRecommendTypeTitleBar titleBar,
      @NonNull TextView tvGametype) {
    this.rootView = rootView;
    this.ivGameTypeTag = ivGameTypeTag;
    this.titleBar = titleBar;
    this.tvGametype = tvGametype;
  }

  @Override
  @NonNull
  public HomeRecommendTypeTitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendTypeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendTypeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly when attachToParent is true, so a
    // null parent is only valid with false.
    View root = inflater.inflate(R.layout.X7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendTypeTitleBarBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // Rh is checked before fG, so if both are absent the exception names Rh.
    missingId: {
      id = R.id.Rh;
      ImageView ivGameTypeTag = rootView.findViewById(id);
      if (ivGameTypeTag == null) {
        break missingId;
      }

      // titleBar needs no lookup because the root is that view; this cast cannot yield null and
      // fails only with ClassCastException when the root has another type.
      HomeRecommendTypeTitleBar titleBar = (HomeRecommendTypeTitleBar) rootView;

      id = R.id.fG;
      TextView tvGametype = rootView.findViewById(id);
      if (tvGametype == null) {
        break missingId;
      }

      return new LayoutRecommendTypeTitleBarBinding((HomeRecommendTypeTitleBar) rootView,
          ivGameTypeTag, titleBar, tvGametype);
    }
    // Reached only after a break, with id still holding the lookup that returned null, which
    // getResourceName converts into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
