/*
 * Binds a layout made of a single CustomTextView, which serves as both the root and the text
 * field. There are no child lookups, so bind only checks for null and casts.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.widget.layout.CustomTextView;

public final class FragmentGameCategoryRightLabelTextBinding implements ViewBinding {
  @NonNull
  public final CustomTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CustomTextView text;

  public FragmentGameCategoryRightLabelTextBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategoryRightLabelTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategoryRightLabelTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCategoryRightLabelTextBinding bind(@NonNull View rootView) {
    // A null root would otherwise cast without error and produce a binding with null fields, so it
    // is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a CustomTextView.
    CustomTextView text = (CustomTextView) rootView;

    return new FragmentGameCategoryRightLabelTextBinding((CustomTextView) rootView, text);
  }
}
