/*
 * Wraps one inflated screen layout whose root is a ConstraintLayout and holds sixteen final view
 * references, two of which are bindings for included layouts rather than plain views. Both inflate
 * forms end in bind, and bind can also be called on an existing view tree. bind looks up each
 * required ID in a fixed order and throws on the first one it cannot find, so every instance it
 * returns holds non-null views.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.SpeedTimeView;
import com.zenneto.app.widget.game.GameIconLayout;

public final class FragmentGameSpeedListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding for an included layout rather than a raw view, so the included layout's own
   * views are reached through this object.
   */
  @NonNull
  public final ActionbarMainLayoutBinding actionbar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final GameIconLayout gameIconLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LayoutSearchGameBinding searchLayout;

  @NonNull
  public final SpeedTimeView speedTimeView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Only stores the references and does no checks, so the non-null guarantee holds only for
   * instances built through bind.
   */
  public FragmentGameSpeedListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarMainLayoutBinding actionbar, @NonNull LayoutSearchGameBinding searchLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout container, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull Group emptyGroup, @NonNull ImageView bannerImage, @NonNull TextView subtitleText,
      @NonNull GameIconLayout gameIconLayout, @NonNull TextView hintText,
      @NonNull Barrier barrier, @NonNull SpeedTimeView speedTimeView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.barrier = barrier;
    this.bannerImage = bannerImage;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.container = container;
    this.emptyGroup = emptyGroup;
    this.gameIconLayout = gameIconLayout;
    this.hintText = hintText;
    this.leftIcon = leftIcon;
    this.searchLayout = searchLayout;
    this.speedTimeView = speedTimeView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpeedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpeedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a given parent only supplies layout parameters. Attaching
    // happens separately below, so the value returned here is the inflated view itself and not the
    // parent.
    View root = inflater.inflate(R.layout.x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path runs bind, so a layout that lacks any required ID fails here at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpeedListLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup. When a lookup fails, the break leaves id on the missing
    // ID, and the error message below is built from it.
    int id;
    // Every failed lookup breaks out of this labeled block to the single shared throw after it.
    missingId: {
      id = R.id.a0;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The found view is passed to the included layout's own bind, and that result is stored
      // instead of the raw view.
      ActionbarMainLayoutBinding binding_actionbar = ActionbarMainLayoutBinding.bind(actionbar);

      id = R.id.b0;
      View searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      LayoutSearchGameBinding binding_searchLayout = LayoutSearchGameBinding.bind(searchLayout);

      // The root is cast with no lookup. A root of any other type throws ClassCastException here,
      // not the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so only the first missing ID is reported. For example, if
      // both the titleText and hintText IDs are absent, the message names R.id.od.
      id = R.id.od;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pd;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.qd;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.Xh;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ox;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.px;
      Group emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.DA;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.EA;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.FA;
      GameIconLayout gameIconLayout = rootView.findViewById(id);
      if (gameIconLayout == null) {
        break missingId;
      }

      id = R.id.GA;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.xI;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.TI;
      SpeedTimeView speedTimeView = rootView.findViewById(id);
      if (speedTimeView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so every argument is non-null.
      return new FragmentGameSpeedListLayoutBinding((ConstraintLayout) rootView, binding_actionbar,
          binding_searchLayout, constraintLayout, titleText, container, leftIcon, rightIcon,
          contentLayout, emptyGroup, bannerImage, subtitleText, gameIconLayout, hintText,
          barrier, speedTimeView);
    }
    // getResourceName returns the full package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
