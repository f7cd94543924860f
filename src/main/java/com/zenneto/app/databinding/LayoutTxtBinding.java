/*
 * Wraps a layout made of a single TextView, exposing it both as the root and as textView. No child
 * lookup is needed because the root is the text view.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/** A view binding for {@link TextView}. */
public final class LayoutTxtBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView textView;

  public LayoutTxtBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, and in that case it must
    // be non-null.
    View root = inflater.inflate(R.layout.v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTxtBinding bind(@NonNull View rootView) {
    // Null is rejected here because the casts below would accept it without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new LayoutTxtBinding((TextView) rootView, textView);
  }
}
