/*
 * Wraps a layout that is a single TextView with no children to look up; inflate creates it and
 * bind casts the root to TextView.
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

public final class LayoutReportTypeItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutReportTypeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and addView attaches it only when attachToParent is
    // true, so a null parent is valid only with false.
    View root = inflater.inflate(R.layout.h8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportTypeItemBinding bind(@NonNull View rootView) {
    // The non-null annotation does not stop a null argument at runtime, so this check gives that
    // case a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; there are no child views whose
    // absence could be reported by id.
    return new LayoutReportTypeItemBinding((TextView) rootView);
  }
}
