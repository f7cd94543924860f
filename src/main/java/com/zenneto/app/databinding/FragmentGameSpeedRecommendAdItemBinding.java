/*
 * Binds an item layout rooted in a FrameLayout that holds a title text, a
 * GameSpeedRecommendIconView and a description text. bind looks these up in that order, stops at
 * the first one that is absent and throws with its resource name. Both inflate forms end in bind.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.speed.GameSpeedRecommendIconView;

public final class FragmentGameSpeedRecommendAdItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GameSpeedRecommendIconView iconView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters come in lookup order (title, icon, description), not field order, so callers
   * must match this sequence.
   */
  public FragmentGameSpeedRecommendAdItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull GameSpeedRecommendIconView iconView,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a parent only supplies layout parameters. Attaching happens below,
    // so the inflated FrameLayout is what bind receives.
    View root = inflater.inflate(R.layout.A2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpeedRecommendAdItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that ID. If both the icon and description IDs are
    // missing, only R.id.yd is reported.
    missingId: {
      id = R.id.xd;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yd;
      // The type comes from the assignment, so a view with this ID but a different class throws
      // ClassCastException instead of the missing-view error.
      GameSpeedRecommendIconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.zd;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast comes last, so a root that is
      // not a FrameLayout fails only when every child is present.
      return new FragmentGameSpeedRecommendAdItemBinding((FrameLayout) rootView, titleText,
          iconView, descriptionText);
    }
    // Turns the failed ID into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
