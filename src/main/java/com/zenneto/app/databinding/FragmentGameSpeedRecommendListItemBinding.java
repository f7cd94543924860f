/*
 * Binds a list item layout rooted in a CustomConstraintLayout with a GameDownloadHorizontalIBtn, a
 * GameIconView, a title and a subtitle. bind looks these up in that order, each one must exist,
 * and the first absent ID becomes a NullPointerException carrying its resource name. Both inflate
 * forms end in bind, so any binding they return has all four children non-null.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.GameIconView;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSpeedRecommendListItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final GameIconView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments follow the lookup order in bind, with titleText before subtitleText, even though
   * the fields declare subtitleText first.
   */
  public FragmentGameSpeedRecommendListItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull GameIconView iconView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpeedRecommendListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the row has no layout parameters from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpeedRecommendListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters. The separate attach below keeps the returned
    // view as the inflated row.
    View root = inflater.inflate(R.layout.B2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpeedRecommendListItemBinding bind(@NonNull View rootView) {
    // id ends as the ID of the first failed lookup, which the shared throw after the block
    // reports.
    int id;
    missingId: {
      // The download button is checked first, so a missing button is reported even when later IDs
      // are also absent.
      id = R.id.Dd;
      GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.Ed;
      GameIconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Fd;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Gd;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // All four children are found before the root is cast, so a wrong root type surfaces only
      // when the children are complete.
      return new FragmentGameSpeedRecommendListItemBinding((CustomConstraintLayout) rootView,
          downloadButton, iconView, titleText, subtitleText);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
