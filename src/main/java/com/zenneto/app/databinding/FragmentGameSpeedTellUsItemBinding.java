/*
 * Binds an item layout rooted in a CustomConstraintLayout with a title text, an icon image, a
 * content text and an action text. bind looks these up in that order, and each is required: the
 * first one missing ends the lookup and throws with its resource name. Both inflate forms end in
 * bind, so any binding they return holds four non-null children and the root.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSpeedTellUsItemBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters are in lookup order (title, icon, content, action), which differs from the
   * order the fields are assigned below.
   */
  public FragmentGameSpeedTellUsItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView contentText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpeedTellUsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpeedTellUsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a parent only supplies layout parameters. The attach below is
    // separate, so the item view itself is returned and bound.
    View root = inflater.inflate(R.layout.E2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpeedTellUsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the latest lookup. A failed lookup breaks out with it unchanged, so the error
      // names exactly the view that was not found.
      id = R.id.Kd;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Ld;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Md;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The action text is checked last, so it is reported only when the other three children are
      // present.
      id = R.id.Nd;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of another type throws
      // ClassCastException here.
      return new FragmentGameSpeedTellUsItemBinding((CustomConstraintLayout) rootView, titleText,
          iconImage, contentText, actionText);
    }
    // getResourceName supplies the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
