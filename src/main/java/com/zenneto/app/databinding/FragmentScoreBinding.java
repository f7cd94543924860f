/*
 * Binds layout d3 to a CustomConstraintLayout root and seven required descendants: a LinearLayout,
 * a RoundedCornersIconView, a CommentInputView, an ImageView, a TextView, a FrameLayout and a
 * CustomRatingBar. Inflate builds the tree and calls bind. Bind looks up gf, hf, if__2, jf, kf, lf
 * and mf in that order, then casts the root and calls the constructor. The first absent id ends
 * binding with a NullPointerException naming it. All fields are final and hold views from that one
 * tree.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.CustomRatingBar;
import com.zenneto.app.widget.input.CommentInputView;
import com.zenneto.lib.views.icon.RoundedCornersIconView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentScoreBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundedCornersIconView iconView;

  @NonNull
  public final CommentInputView commentInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomRatingBar ratingBar;

  /**
   * Assigns references only; nothing here checks that the views exist or belong to the same tree,
   * which bind ensures.
   */
  public FragmentScoreBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RoundedCornersIconView iconView,
      @NonNull CommentInputView commentInput, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull FrameLayout frameLayout,
      @NonNull CustomRatingBar ratingBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.commentInput = commentInput;
    this.imageView = imageView;
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the explicit addView attaches the view when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.d3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error after the block names the lookup that failed.
    // For example, a missing CommentInputView leaves id at R.id.if__2.
    missingId: {
      id = R.id.gf;
      LinearLayout contentLayout = rootView.findViewById(R.id.gf);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hf;
      RoundedCornersIconView iconView = rootView.findViewById(R.id.hf);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.if__2;
      CommentInputView commentInput = rootView.findViewById(R.id.if__2);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.jf;
      ImageView imageView = rootView.findViewById(R.id.jf);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.kf;
      TextView textView = rootView.findViewById(R.id.kf);
      if (textView == null) {
        break missingId;
      }

      id = R.id.lf;
      FrameLayout frameLayout = rootView.findViewById(R.id.lf);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mf;
      CustomRatingBar ratingBar = rootView.findViewById(R.id.mf);
      if (ratingBar == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as a ClassCastException only after
      // all seven children were found.
      return new FragmentScoreBinding((CustomConstraintLayout) rootView, contentLayout, iconView,
          commentInput, imageView, textView, frameLayout, ratingBar);
    }
    // Reached only by a break; getResourceName formats the id as package:type/entry so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
