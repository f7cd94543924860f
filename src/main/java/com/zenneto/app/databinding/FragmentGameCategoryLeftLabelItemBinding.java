/*
 * Wraps an inflated item layout that pairs an icon with a text label, exposing both children as
 * typed fields next to the LinearLayout root. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view to bind. Every path ends in bind, which resolves the
 * children by id and fails with a NullPointerException naming the first absent id.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentGameCategoryLeftLabelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public FragmentGameCategoryLeftLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategoryLeftLabelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategoryLeftLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; attaching happens below, so the root is added at most once.
    View root = inflater.inflate(R.layout.c1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCategoryLeftLabelItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.gH;
      ImageView icon = rootView.findViewById(R.id.gH);
      if (icon == null) {
        break missingId;
      }

      id = R.id.hH;
      TextView label = rootView.findViewById(R.id.hH);
      if (label == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new FragmentGameCategoryLeftLabelItemBinding((LinearLayout) rootView, icon, label);
    }
    // id holds whichever lookup failed. For example, if the icon is found but the label is not,
    // the message names the resource of R.id.hH.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
