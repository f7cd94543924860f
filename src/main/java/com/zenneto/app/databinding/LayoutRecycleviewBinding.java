/*
 * Binds a layout made of a single CustomRecyclerView that is its own root. rootView and rv
 * therefore hold the same object, and bind never calls findViewById.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public final class LayoutRecycleviewBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView rv;

  public LayoutRecycleviewBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.f8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleviewBinding bind(@NonNull View rootView) {
    // A null input fails here with a message naming the parameter, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv is the root itself rather than a child found by id, so this cast either succeeds or
    // throws ClassCastException and never produces null.
    CustomRecyclerView rv = (CustomRecyclerView) rootView;

    // Both constructor arguments are the same view, so changes made through rv or through getRoot
    // affect one object.
    return new LayoutRecycleviewBinding((CustomRecyclerView) rootView, rv);
  }
}
