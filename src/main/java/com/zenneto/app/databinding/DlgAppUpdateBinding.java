/*
 * Binds the dlg_app_update dialog layout: a ConstraintLayout root with two dividers, an icon,
 * title and message texts, an AppUpdateBtn and a close icon. inflate() builds the tree detached,
 * optionally adds it to a parent, then bind() resolves all seven children by id in declaration
 * order. Construction succeeds only when every child exists, so callers can use each field without
 * null checks.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.down.AppUpdateBtn;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;
import com.zenneto.lib.views.icon.RatioImageView;

public final class DlgAppUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RatioColorFilterImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppUpdateBtn updateButton;

  @NonNull
  public final RatioImageView closeIcon;

  public DlgAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull RatioColorFilterImageView icon,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull AppUpdateBtn updateButton, @NonNull RatioImageView closeIcon) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.updateButton = updateButton;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // addView then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAppUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id tracks the lookup in progress; e.g. if the dividers, icon and title are found but
      // dlg_message is absent, the break leaves id at dlg_message and the exception names it.
      id = R.id.dlg_top_divider;
      final View topDivider = rootView.findViewById(R.id.dlg_top_divider);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.dlg_bottom_divider;
      final View bottomDivider = rootView.findViewById(R.id.dlg_bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dlg_icon;
      final RatioColorFilterImageView icon = rootView.findViewById(R.id.dlg_icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      final TextView titleText = rootView.findViewById(R.id.dlg_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dlg_message;
      final TextView messageText = rootView.findViewById(R.id.dlg_message);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.dlg_button;
      // findViewById takes its type from the assignment, so a view with this id that is not an
      // AppUpdateBtn throws ClassCastException here rather than returning null.
      final AppUpdateBtn updateButton = rootView.findViewById(R.id.dlg_button);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.dlg_close;
      final RatioImageView closeIcon = rootView.findViewById(R.id.dlg_close);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children resolve.
      return new DlgAppUpdateBinding((ConstraintLayout) rootView, topDivider, bottomDivider, icon,
          titleText, messageText, updateButton, closeIcon);
    }
    // getResourceName produces the package:type/entry form of the id so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
