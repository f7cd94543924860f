/*
 * Binds the four views of the download-url dialog to typed fields. bind looks them up by id in
 * order and builds the instance once all are found; the first miss throws a NullPointerException
 * with that id's resource name, and both inflate overloads route through bind.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/**
 * Binds R.layout.dlg_third_download_url: title, content, skip button and close icon.
 */
public final class DlgThirdDownloadUrlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final TextView dlgContent;

  @NonNull
  public final TextView dlgSkip;

  @NonNull
  public final ImageView dlgClose;

  public DlgThirdDownloadUrlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dlgTitle, @NonNull TextView dlgContent, @NonNull TextView dlgSkip, @NonNull ImageView dlgClose) {
    this.rootView = rootView;
    this.dlgTitle = dlgTitle;
    this.dlgContent = dlgContent;
    this.dlgSkip = dlgSkip;
    this.dlgClose = dlgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgThirdDownloadUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgThirdDownloadUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params still come from parent; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dlg_third_download_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgThirdDownloadUrlBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it on the view that was missing; if dlg_skip is
    // absent, the message names dlg_skip, not dlg_close.
    int id;
    missingId: {
      id = R.id.dlg_title;
      TextView dlgTitle = (TextView) rootView.findViewById(id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.dlg_content;
      TextView dlgContent = (TextView) rootView.findViewById(id);
      if (dlgContent == null) {
        break missingId;
      }

      id = R.id.dlg_skip;
      TextView dlgSkip = (TextView) rootView.findViewById(id);
      if (dlgSkip == null) {
        break missingId;
      }

      id = R.id.dlg_close;
      ImageView dlgClose = (ImageView) rootView.findViewById(id);
      if (dlgClose == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DlgThirdDownloadUrlBinding((ConstraintLayout) rootView, dlgTitle, dlgContent, dlgSkip, dlgClose);
    }
    // getResourceName turns the numeric id into package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
