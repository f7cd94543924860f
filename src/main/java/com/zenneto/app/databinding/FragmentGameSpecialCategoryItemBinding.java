/*
 * Binds a layout rooted in a CustomConstraintLayout with a GameSpecialCategoryItemView and an
 * AppCompatTextView. inflate produces the root, optionally appends it to a parent, and passes it
 * to bind. bind requires both children and otherwise throws NullPointerException naming the first
 * missing one.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.category.GameSpecialCategoryItemView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSpecialCategoryItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  /**
   * categoryView is only stored; the binding calls none of its methods.
   */
  @NonNull
  public final GameSpecialCategoryItemView categoryView;

  @NonNull
  public final AppCompatTextView categoryText;

  public FragmentGameSpecialCategoryItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull GameSpecialCategoryItemView categoryView,
      @NonNull AppCompatTextView categoryText) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpecialCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpecialCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in the inflater call. Attaching happens only through addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.r2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpecialCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.sc;
      GameSpecialCategoryItemView categoryView = (GameSpecialCategoryItemView) rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.tc;
      // Example: when the category view is found but this text view is not, the first check passes
      // and id is reassigned to this ID. The break below then makes the message name this text
      // view rather than the category view.
      AppCompatTextView categoryText = (AppCompatTextView) rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      // Both children were found, so the result's fields are never null, matching their NonNull
      // annotations.
      return new FragmentGameSpecialCategoryItemBinding((CustomConstraintLayout) rootView,
          categoryView, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
