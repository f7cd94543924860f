/*
 * Gives typed access to the c8 layout, whose root is a FooterLayout with no bound children; the
 * steps match the other footer binding and differ only in the inflated resource.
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

public final class LayoutRecycleFooterHorizontalBinding implements ViewBinding {
  @NonNull
  public final FooterLayout rootView;

  public LayoutRecycleFooterHorizontalBinding(@NonNull FooterLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FooterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleFooterHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleFooterHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when attachToParent is true, so
    // a null parent is valid only with false.
    View root = inflater.inflate(R.layout.c8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleFooterHorizontalBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but the check still runs because the annotation does
    // nothing at runtime; a null input gets a message that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only type requirement is that c8's root is a FooterLayout;
    // otherwise this cast throws ClassCastException.
    return new LayoutRecycleFooterHorizontalBinding((FooterLayout) rootView);
  }
}
