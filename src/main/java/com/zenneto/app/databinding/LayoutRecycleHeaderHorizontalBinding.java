/*
 * Gives typed access to the e8 layout, whose root is a HeaderLayout with no bound children; the
 * steps match the other header binding and differ only in the inflated resource.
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

public final class LayoutRecycleHeaderHorizontalBinding implements ViewBinding {
  @NonNull
  public final HeaderLayout rootView;

  public LayoutRecycleHeaderHorizontalBinding(@NonNull HeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleHeaderHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleHeaderHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it only when attachToParent is true,
    // so passing true with a null parent cannot work.
    View root = inflater.inflate(R.layout.e8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleHeaderHorizontalBinding bind(@NonNull View rootView) {
    // Because the non-null annotation is not enforced at runtime, this check makes a null input
    // fail with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only structural check, since there are no child lookups; a root other than a
    // HeaderLayout throws ClassCastException.
    return new LayoutRecycleHeaderHorizontalBinding((HeaderLayout) rootView);
  }
}
