/*
 * Binds dlg_assist_plug, a LinearLayout dialog holding a GameDownloadHorizontalIBtn, an icon, and
 * title, description, size and action texts. inflate() creates the tree detached, optionally adds
 * it to a parent, and hands it to bind(). bind() resolves the six children in order and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

public final class DlgAssistPlugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatioColorFilterImageView icon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView actionText;

  public DlgAssistPlugBinding(@NonNull LinearLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull TextView titleText,
      @NonNull RatioColorFilterImageView icon, @NonNull TextView descText,
      @NonNull TextView sizeText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.titleText = titleText;
    this.icon = icon;
    this.descText = descText;
    this.sizeText = sizeText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAssistPlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAssistPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching gives the root correct layout params; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dlg_assist_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAssistPlugBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The button is looked up under dlg_button, the id DlgAppUpdateBinding binds as an
      // AppUpdateBtn; here the assignment casts it to GameDownloadHorizontalIBtn, so this layout
      // must use that type or ClassCastException follows.
      id = R.id.dlg_button;
      final GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(R.id.dlg_button);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.dlg_assist_plug_title;
      final TextView titleText = rootView.findViewById(R.id.dlg_assist_plug_title);
      if (titleText == null) {
        break missingId;
      }

      // id moves ahead of every lookup; e.g. with the button and title present but no icon, the
      // break leaves id at dlg_assist_plug_icon.
      id = R.id.dlg_assist_plug_icon;
      final RatioColorFilterImageView icon = rootView.findViewById(R.id.dlg_assist_plug_icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dlg_assist_plug_desc;
      final TextView descText = rootView.findViewById(R.id.dlg_assist_plug_desc);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dlg_assist_plug_size;
      final TextView sizeText = rootView.findViewById(R.id.dlg_assist_plug_size);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.dlg_assist_plug_action;
      final TextView actionText = rootView.findViewById(R.id.dlg_assist_plug_action);
      if (actionText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes only after every child resolves, so a missing child
      // is reported before a wrong root type.
      return new DlgAssistPlugBinding((LinearLayout) rootView, downloadButton, titleText, icon,
          descText, sizeText, actionText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
