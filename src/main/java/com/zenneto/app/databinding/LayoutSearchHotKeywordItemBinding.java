/*
 * Wraps a layout whose root is a CustomTextView and has no child lookups, so the binding holds
 * only the root view. Both inflate overloads create the view and pass it to bind, which
 * null-checks and casts it.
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

/** A view binding for {@link CustomTextView}. */
public final class LayoutSearchHotKeywordItemBinding implements ViewBinding {
  @NonNull
  public final CustomTextView rootView;

  public LayoutSearchHotKeywordItemBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHotKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHotKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.j8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHotKeywordItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the cast alone would let a null through into the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSearchHotKeywordItemBinding((CustomTextView) rootView);
  }
}
