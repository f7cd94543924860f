/*
 * Binds a grid-based content layout whose ConstraintLayout root is also exposed as container, plus
 * a CustomGridLayout child. Both inflate overloads end in bind, which resolves the grid by id and
 * throws a NullPointerException naming that id when it is absent.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomGridLayout;

public final class FragmentGameCategoryRightLabelContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomGridLayout gridLayout;

  public FragmentGameCategoryRightLabelContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CustomGridLayout gridLayout) {
    this.rootView = rootView;
    this.container = container;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategoryRightLabelContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategoryRightLabelContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, if requested, happens below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCategoryRightLabelContentBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, break out with its id.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before the grid lookup, so the missing-id message is never produced for
      // that case.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.L8;
      CustomGridLayout gridLayout = rootView.findViewById(R.id.L8);
      if (gridLayout == null) {
        break missingId;
      }

      return new FragmentGameCategoryRightLabelContentBinding((ConstraintLayout) rootView,
          container, gridLayout);
    }
    // Only one break exists, so the message always names the grid's resource, R.id.L8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
