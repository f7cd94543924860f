/*
 * Gives typed access to a layout whose root is a HeaderLayout and has no bound children; inflate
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
import com.zenneto.app.widget.recycler.header.HeaderLayout;

public final class LayoutRecycleHeaderBinding implements ViewBinding {
  @NonNull
  public final HeaderLayout rootView;

  public LayoutRecycleHeaderBinding(@NonNull HeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the explicit addView below rather than in the inflater, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.d8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with a message that names the parameter, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById calls happen here; the only requirement is that the root is a HeaderLayout,
    // and any other type throws ClassCastException.
    return new LayoutRecycleHeaderBinding((HeaderLayout) rootView);
  }
}
