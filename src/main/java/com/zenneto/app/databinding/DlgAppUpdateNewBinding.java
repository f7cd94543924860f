/*
 * Binds dlg_app_update_new, a ConstraintLayout dialog with a top divider, title, message, an
 * AppUpdateBtn, a version text and a bottom divider. Its ids dlg_top_divider, dlg_title,
 * dlg_message and dlg_button are the same app-wide R.id constants DlgAppUpdateBinding looks up,
 * but the bottom divider here comes from dlg_app_update_bottom_line. inflate() builds the tree
 * detached, attaches it on request and defers to bind().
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

public final class DlgAppUpdateNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppUpdateBtn updateButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View bottomDivider;

  public DlgAppUpdateNewBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull AppUpdateBtn updateButton, @NonNull TextView versionText,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.messageText = messageText;
    this.updateButton = updateButton;
    this.versionText = versionText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAppUpdateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAppUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens next through
    // addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_app_update_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAppUpdateNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and id is updated before each, so the first absent view decides
      // the message; e.g. a layout lacking only dlg_version reports that name even though the
      // earlier four were found.
      id = R.id.dlg_top_divider;
      final View topDivider = rootView.findViewById(R.id.dlg_top_divider);
      if (topDivider == null) {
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
      // The assignment type makes findViewById cast to AppUpdateBtn, throwing ClassCastException
      // if the view with this id is another type.
      final AppUpdateBtn updateButton = rootView.findViewById(R.id.dlg_button);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.dlg_version;
      final TextView versionText = rootView.findViewById(R.id.dlg_version);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.dlg_app_update_bottom_line;
      final View bottomDivider = rootView.findViewById(R.id.dlg_app_update_bottom_line);
      if (bottomDivider == null) {
        break missingId;
      }

      return new DlgAppUpdateNewBinding((ConstraintLayout) rootView, topDivider, titleText,
          messageText, updateButton, versionText, bottomDivider);
    }
    // The numeric id is converted to its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
