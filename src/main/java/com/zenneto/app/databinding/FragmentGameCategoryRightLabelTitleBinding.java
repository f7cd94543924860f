/*
 * Binds a title block with a LinearLayout root holding a title and a subtitle TextView. inflate
 * ends in bind, which looks up the subtitle and then the title. It returns a binding only when
 * both are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentGameCategoryRightLabelTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.hH, the same id that FragmentGameCategoryLeftLabelItemBinding uses for its
   * label. Each lookup is scoped to its own root, so the shared id does not collide.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public FragmentGameCategoryRightLabelTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategoryRightLabelTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategoryRightLabelTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCategoryRightLabelTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The subtitle is checked before the title, so when both are absent the message names
      // R.id.hH.
      id = R.id.hH;
      TextView subtitle = rootView.findViewById(R.id.hH);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.iH;
      TextView title = rootView.findViewById(R.id.iH);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after both
      // lookups have passed.
      return new FragmentGameCategoryRightLabelTitleBinding((LinearLayout) rootView, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
