/*
 * Binds the six child views of a list item whose root is a CustomCardLinearLayout: five TextViews
 * and one ImageView. inflate builds the view tree and passes its root to bind. bind resolves each
 * child by id in a fixed order and returns a binding only when all six are present; otherwise it
 * throws a NullPointerException naming the first id it could not find. getRoot returns the card
 * root so a list or parent can attach it.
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
import com.zenneto.app.widget.custom.CustomCardLinearLayout;

public final class FragmentSystemMsgItemBinding implements ViewBinding {
  @NonNull
  public final CustomCardLinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in a different order from the field declarations: titleText, icon,
   * subtitleText, timeText, badgeText, actionText. Four of them are TextViews, so swapping two
   * still compiles and silently binds the wrong views.
   */
  public FragmentSystemMsgItemBinding(@NonNull CustomCardLinearLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView icon, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView badgeText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.badgeText = badgeText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CustomCardLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false keeps the inflater from attaching; the
    // explicit addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.i3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if R.id.Sf and R.id.Tf resolve but R.id.Uf does not, id still holds R.id.Uf
    // when the block exits, so the message reads "Missing required view with ID: " followed by
    // that resource's full name.
    missingId: {
      id = R.id.Sf;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Tf;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Uf;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Vf;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.Wf;
      TextView badgeText = (TextView) rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.Xf;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong type fails
      // with ClassCastException, not the missing-id exception.
      return new FragmentSystemMsgItemBinding((CustomCardLinearLayout) rootView, titleText,
          icon, subtitleText, timeText, badgeText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
