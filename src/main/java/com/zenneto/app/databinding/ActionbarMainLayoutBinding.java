/*
 * Wraps the inflated actionbar_main_layout, whose root is an ActionBasicLayout, and exposes it
 * through getRoot(). The one-argument inflate delegates to the three-argument inflate, which
 * inflates the view detached and then hands it to bind() for the typed wrapper.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;

public final class ActionbarMainLayoutBinding implements ViewBinding {
  @NonNull
  public final ActionBasicLayout rootView;

  public ActionbarMainLayoutBinding(@NonNull ActionBasicLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ActionBasicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. addView does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarMainLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not an ActionBasicLayout.
    return new ActionbarMainLayoutBinding((ActionBasicLayout) rootView);
  }
}
