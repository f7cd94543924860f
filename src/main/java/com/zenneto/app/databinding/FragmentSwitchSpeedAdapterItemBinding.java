/*
 * Binds one inflated item layout: a LinearLayout root, six child views, and a nested binding for
 * an included sub-layout. Both inflate methods finish in bind. bind looks the views up in a fixed
 * order and reports the first absent one by resource name. It builds the nested binding as soon as
 * that container is found.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.text.HorizontalMarqueeTextView;

public final class FragmentSwitchSpeedAdapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view. It is built by LayoutGameSpeedBtnBinding.bind from
   * the container found under R.id.s7.
   */
  @NonNull
  public final LayoutGameSpeedBtnBinding viewGameSpeedBtnContainer;

  @NonNull
  public final GameIconLayout iconImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final HorizontalMarqueeTextView marqueeTextView;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final TextView statusView;

  /**
   * The parameter order must match the constructor call in bind. The two LinearLayout containers
   * could be swapped there without a compile error.
   */
  public FragmentSwitchSpeedAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGameSpeedBtnBinding viewGameSpeedBtnContainer,
      @NonNull GameIconLayout iconImage, @NonNull TextView titleView,
      @NonNull HorizontalMarqueeTextView marqueeTextView, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout containerRight, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.viewGameSpeedBtnContainer = viewGameSpeedBtnContainer;
    this.iconImage = iconImage;
    this.titleView = titleView;
    this.marqueeTextView = marqueeTextView;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchSpeedAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchSpeedAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, and is added afterwards only when
    // attachToParent is true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchSpeedAdapterItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.s7;
      // Only the container is looked up here; its children are left to the nested binding. It is
      // typed as plain View, so any class is accepted.
      View viewGameSpeedBtnContainer = rootView.findViewById(id);
      if (viewGameSpeedBtnContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws surfaces ahead of a
      // missing-view error for a later view in this method.
      LayoutGameSpeedBtnBinding binding
          = LayoutGameSpeedBtnBinding.bind(viewGameSpeedBtnContainer);

      id = R.id.vc;
      GameIconLayout iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.xc;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.zc;
      HorizontalMarqueeTextView marqueeTextView = rootView.findViewById(id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = R.id.Ac;
      LinearLayout containerLeft = rootView.findViewById(id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.fF;
      LinearLayout containerRight = rootView.findViewById(id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.GG;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. If the root is not a LinearLayout, the cast
      // throws ClassCastException.
      return new FragmentSwitchSpeedAdapterItemBinding((LinearLayout) rootView, binding,
          iconImage, titleView, marqueeTextView, containerLeft, containerRight, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
