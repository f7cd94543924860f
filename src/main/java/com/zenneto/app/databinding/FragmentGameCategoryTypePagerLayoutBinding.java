/*
 * Binds a pager header layout whose LinearLayout root holds an ItemWeightWidget tab widget. Both
 * inflate overloads delegate to bind, which resolves the widget by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.text.tabwidget.ItemWeightWidget;

public final class FragmentGameCategoryTypePagerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemWeightWidget tabWidget;

  public FragmentGameCategoryTypePagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWeightWidget tabWidget) {
    this.rootView = rootView;
    this.tabWidget = tabWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategoryTypePagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategoryTypePagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCategoryTypePagerLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, break out with its id.
    int id;
    missingId: {
      id = R.id.N8;
      // findViewById searches rootView and all its descendants, so the widget may sit at any depth
      // under the root.
      ItemWeightWidget tabWidget = rootView.findViewById(R.id.N8);
      if (tabWidget == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException, not as a missing-id error.
      return new FragmentGameCategoryTypePagerLayoutBinding((LinearLayout) rootView, tabWidget);
    }
    // Only one break exists, so the message always names R.id.N8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
