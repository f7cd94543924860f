/*
 * Binds a horizontal item layout rooted at a LinearLayout that holds an included speed-button
 * layout, an icon layout, a title, a marquee text view and an inner content layout. The two
 * inflate overloads both end in bind. bind finds each child by id and wraps the speed-button child
 * in its own LayoutGameSpeedBtnBinding. The resulting object exposes that nested binding rather
 * than the raw view.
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

/** A view binding for {@link LinearLayout}. */
public final class LayoutSwitchHorizontalItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GameIconLayout iconLayout;

  @NonNull
  public final HorizontalMarqueeTextView marqueeView;

  /**
   * Binding for the included layout, built from the child found under the speed-button id.
   */
  @NonNull
  public final LayoutGameSpeedBtnBinding speedBtn;

  @NonNull
  public final TextView titleView;

  public LayoutSwitchHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGameSpeedBtnBinding speedBtn, @NonNull GameIconLayout iconLayout,
      @NonNull TextView titleView, @NonNull HorizontalMarqueeTextView marqueeView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.speedBtn = speedBtn;
    this.iconLayout = iconLayout;
    this.titleView = titleView;
    this.marqueeView = marqueeView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.s8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.s7;
      View speedBtn = rootView.findViewById(id);
      if (speedBtn == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception thrown by the nested bind propagates
      // before the remaining ids are checked.
      LayoutGameSpeedBtnBinding binding_speedBtn = LayoutGameSpeedBtnBinding.bind(speedBtn);

      id = R.id.vc;
      GameIconLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.xc;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.zc;
      HorizontalMarqueeTextView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.Ac;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found, so a root of the wrong
      // type surfaces as a ClassCastException only when all ids are present.
      return new LayoutSwitchHorizontalItemBinding((LinearLayout) rootView, binding_speedBtn,
          iconLayout, titleView, marqueeView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
