/*
 * Binds a layout rooted in a ScrollView that holds three FrameLayout containers, a title TextView
 * and a CustomConstraintLayout, finding each child once. Both inflate overloads end in bind. bind
 * looks up the five children in declaration order and either returns an instance with all of them
 * set or throws for the first one that is absent.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSearchRecommendBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The three frames are only stored here; nothing in this class places content inside them.
   */
  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomConstraintLayout contentLayout;

  public FragmentGameSearchRecommendBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond,
      @NonNull FrameLayout frameThird, @NonNull TextView titleText,
      @NonNull CustomConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout parameters. The addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSearchRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.Vb;
      FrameLayout frameFirst = (FrameLayout) rootView.findViewById(id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.Wb;
      FrameLayout frameSecond = (FrameLayout) rootView.findViewById(id);
      if (frameSecond == null) {
        break missingId;
      }

      id = R.id.fc;
      FrameLayout frameThird = (FrameLayout) rootView.findViewById(id);
      if (frameThird == null) {
        break missingId;
      }

      id = R.id.gc;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The content layout is checked last, so if both it and an earlier child are missing, the
      // message names the earlier one.
      id = R.id.ow;
      CustomConstraintLayout contentLayout = (CustomConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView. Any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentGameSearchRecommendBinding((ScrollView) rootView, frameFirst, frameSecond,
          frameThird, titleText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
