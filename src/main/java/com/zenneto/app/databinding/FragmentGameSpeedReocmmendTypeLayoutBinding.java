/*
 * Binds a LinearLayout that holds three TextViews for the first, second and third type labels.
 * bind looks up each one in that order and stops at the first ID it cannot find, throwing with
 * that ID's resource name. Both inflate forms end in bind, so a returned binding has all three
 * labels.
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

public final class FragmentGameSpeedReocmmendTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstTypeText;

  @NonNull
  public final TextView secondTypeText;

  @NonNull
  public final TextView thirdTypeText;

  /**
   * The parameters are in the same first, second, third order as the lookups, so the labels cannot
   * be swapped by position.
   */
  public FragmentGameSpeedReocmmendTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTypeText, @NonNull TextView secondTypeText,
      @NonNull TextView thirdTypeText) {
    this.rootView = rootView;
    this.firstTypeText = firstTypeText;
    this.secondTypeText = secondTypeText;
    this.thirdTypeText = thirdTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpeedReocmmendTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is created without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpeedReocmmendTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, so the inflated
    // LinearLayout, not the parent, is bound.
    View root = inflater.inflate(R.layout.D2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpeedReocmmendTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run first to third. If the second and third labels are both missing, only
      // R.id.Bd is reported, because the break happens at the second lookup.
      id = R.id.Ad;
      TextView firstTypeText = rootView.findViewById(id);
      if (firstTypeText == null) {
        break missingId;
      }

      id = R.id.Bd;
      TextView secondTypeText = rootView.findViewById(id);
      if (secondTypeText == null) {
        break missingId;
      }

      id = R.id.Cd;
      TextView thirdTypeText = rootView.findViewById(id);
      if (thirdTypeText == null) {
        break missingId;
      }

      // Reached only when all three labels exist. The root is cast last, so a root that is not a
      // LinearLayout throws ClassCastException only then.
      return new FragmentGameSpeedReocmmendTypeLayoutBinding((LinearLayout) rootView,
          firstTypeText, secondTypeText, thirdTypeText);
    }
    // Turns the failed ID into its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
