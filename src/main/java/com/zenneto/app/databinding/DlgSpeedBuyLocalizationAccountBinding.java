/*
 * Gives typed access to the account-localization dialog's title, translate button and count text,
 * its three account rows and the close icon. A caller inflates the layout or passes an inflated
 * root to bind; bind resolves all seven views by id, one after another, and either returns the
 * binding or throws a NullPointerException naming the first id it could not find. The binding
 * holds no state beyond these final references.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/**
 * Binds R.layout.dlg_speed_buy_localization_account: title, translate button and remaining count,
 * the three account rows and the close icon.
 */
public final class DlgSpeedBuyLocalizationAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dlgLocalizationTvTitle;

  @NonNull
  public final TextView dlgLocalizationTranslate;

  @NonNull
  public final TextView dlgLocalizationTranslateNumber;

  @NonNull
  public final LinearLayout dlgLocalizationLayoutGoogleAccount;

  @NonNull
  public final LinearLayout dlgLocalizationLayoutFistAccount;

  @NonNull
  public final LinearLayout dlgLocalizationLayoutGarenaAccount;

  @NonNull
  public final ImageView dlgLocalizationClose;

  /**
   * Stores the views as given; every argument is expected non-null, matching the NonNull marks on
   * the fields.
   */
  public DlgSpeedBuyLocalizationAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dlgLocalizationTvTitle, @NonNull TextView dlgLocalizationTranslate, @NonNull TextView dlgLocalizationTranslateNumber, @NonNull LinearLayout dlgLocalizationLayoutGoogleAccount, @NonNull LinearLayout dlgLocalizationLayoutFistAccount, @NonNull LinearLayout dlgLocalizationLayoutGarenaAccount, @NonNull ImageView dlgLocalizationClose) {
    this.rootView = rootView;
    this.dlgLocalizationTvTitle = dlgLocalizationTvTitle;
    this.dlgLocalizationTranslate = dlgLocalizationTranslate;
    this.dlgLocalizationTranslateNumber = dlgLocalizationTranslateNumber;
    this.dlgLocalizationLayoutGoogleAccount = dlgLocalizationLayoutGoogleAccount;
    this.dlgLocalizationLayoutFistAccount = dlgLocalizationLayoutFistAccount;
    this.dlgLocalizationLayoutGarenaAccount = dlgLocalizationLayoutGarenaAccount;
    this.dlgLocalizationClose = dlgLocalizationClose;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSpeedBuyLocalizationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSpeedBuyLocalizationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens below through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_speed_buy_localization_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSpeedBuyLocalizationAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.dlg_localization_tv_title;
      TextView dlgLocalizationTvTitle = (TextView) rootView.findViewById(id);
      if (dlgLocalizationTvTitle == null) {
        break missingId;
      }

      id = R.id.dlg_localization_translate;
      TextView dlgLocalizationTranslate = (TextView) rootView.findViewById(id);
      if (dlgLocalizationTranslate == null) {
        break missingId;
      }

      id = R.id.dlg_localization_translate_number;
      TextView dlgLocalizationTranslateNumber = (TextView) rootView.findViewById(id);
      if (dlgLocalizationTranslateNumber == null) {
        break missingId;
      }

      // The three account rows are LinearLayouts; the cast throws ClassCastException if the layout
      // declares another view type under these ids.
      id = R.id.dlg_localization_layout_google_account;
      LinearLayout dlgLocalizationLayoutGoogleAccount = (LinearLayout) rootView.findViewById(id);
      if (dlgLocalizationLayoutGoogleAccount == null) {
        break missingId;
      }

      id = R.id.dlg_localization_layout_fist_account;
      LinearLayout dlgLocalizationLayoutFistAccount = (LinearLayout) rootView.findViewById(id);
      if (dlgLocalizationLayoutFistAccount == null) {
        break missingId;
      }

      id = R.id.dlg_localization_layout_garena_account;
      LinearLayout dlgLocalizationLayoutGarenaAccount = (LinearLayout) rootView.findViewById(id);
      if (dlgLocalizationLayoutGarenaAccount == null) {
        break missingId;
      }

      // The close icon is the last lookup, so it is reported missing only if all six earlier views
      // were found.
      id = R.id.dlg_localization_close;
      ImageView dlgLocalizationClose = (ImageView) rootView.findViewById(id);
      if (dlgLocalizationClose == null) {
        break missingId;
      }

      return new DlgSpeedBuyLocalizationAccountBinding((ConstraintLayout) rootView, dlgLocalizationTvTitle, dlgLocalizationTranslate, dlgLocalizationTranslateNumber, dlgLocalizationLayoutGoogleAccount, dlgLocalizationLayoutFistAccount, dlgLocalizationLayoutGarenaAccount, dlgLocalizationClose);
    }
    // Reached only through a break; id then holds the failed lookup, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
