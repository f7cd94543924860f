/*
 * Wraps layout c3, whose root is a single TextView with no bound children, so getRoot is the only
 * view the binding exposes.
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

public final class FragmentReportTypeItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public FragmentReportTypeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated view is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.c3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportTypeItemBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException carrying the parameter name. A non-null
    // root that is not a TextView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentReportTypeItemBinding((TextView) rootView);
  }
}
