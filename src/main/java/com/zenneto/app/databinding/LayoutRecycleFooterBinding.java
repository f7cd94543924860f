/*
 * Gives typed access to a layout whose root is a FooterLayout and has no bound children; inflate
 * creates the view, optionally attaches it, and bind wraps it.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.recycler.header.FooterLayout;

public final class LayoutRecycleFooterBinding implements ViewBinding {
  @NonNull
  public final FooterLayout rootView;

  public LayoutRecycleFooterBinding(@NonNull FooterLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FooterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached through addView rather than by the inflater, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.b8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleFooterBinding bind(@NonNull View rootView) {
    // A null rootView stops here with a message naming the parameter instead of failing later
    // inside the cast or in callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind performs no findViewById calls; it only checks that the root is a FooterLayout, and
    // throws ClassCastException otherwise.
    return new LayoutRecycleFooterBinding((FooterLayout) rootView);
  }
}
