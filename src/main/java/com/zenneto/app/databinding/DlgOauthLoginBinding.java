/*
 * Holds direct references to the views of the login dialog layout. inflate builds the view tree
 * and hands the root to bind, which looks up each required view by id and passes them to the
 * constructor; a missing view stops binding with a NullPointerException naming its id. The fields
 * are final and set once, so a binding always refers to the tree it was made from.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/**
 * Binds R.layout.dlg_oauth_login: the invite-code input, four login-type buttons, the agreement
 * check box and text, and the close icon.
 */
public final class DlgOauthLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText editInputInviteCode;

  @NonNull
  public final TextView btnLoginType1;

  @NonNull
  public final TextView btnLoginType2;

  @NonNull
  public final TextView btnLoginType3;

  @NonNull
  public final TextView btnLoginType4;

  @NonNull
  public final CheckBox cbLoginAgreement;

  @NonNull
  public final TextView tvLoginUserAgreement;

  /**
   * Takes views already found in the tree and does no lookups or checks of its own, so a caller
   * other than bind must supply matching views.
   */
  public DlgOauthLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull EditText editInputInviteCode, @NonNull TextView btnLoginType1, @NonNull TextView btnLoginType2, @NonNull TextView btnLoginType3, @NonNull TextView btnLoginType4, @NonNull CheckBox cbLoginAgreement, @NonNull TextView tvLoginUserAgreement) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.editInputInviteCode = editInputInviteCode;
    this.btnLoginType1 = btnLoginType1;
    this.btnLoginType2 = btnLoginType2;
    this.btnLoginType3 = btnLoginType3;
    this.btnLoginType4 = btnLoginType4;
    this.cbLoginAgreement = cbLoginAgreement;
    this.tvLoginUserAgreement = tvLoginUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgOauthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout params; the
   * root is then added by hand, and attachToParent true needs a non-null parent or addView fails.
   */
  @NonNull
  public static DlgOauthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_oauth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgOauthLoginBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when a lookup misses, the code after the block reports
    // exactly that view.
    int id;
    // Views are checked in a fixed order and the first missing one ends the block; if btn_close
    // and cb_login_agreement are both absent, only btn_close is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit_input_invite_code;
      EditText editInputInviteCode = (EditText) rootView.findViewById(id);
      if (editInputInviteCode == null) {
        break missingId;
      }

      id = R.id.btn_login_type1;
      TextView btnLoginType1 = (TextView) rootView.findViewById(id);
      if (btnLoginType1 == null) {
        break missingId;
      }

      id = R.id.btn_login_type2;
      TextView btnLoginType2 = (TextView) rootView.findViewById(id);
      if (btnLoginType2 == null) {
        break missingId;
      }

      id = R.id.btn_login_type3;
      TextView btnLoginType3 = (TextView) rootView.findViewById(id);
      if (btnLoginType3 == null) {
        break missingId;
      }

      id = R.id.btn_login_type4;
      TextView btnLoginType4 = (TextView) rootView.findViewById(id);
      if (btnLoginType4 == null) {
        break missingId;
      }

      id = R.id.cb_login_agreement;
      CheckBox cbLoginAgreement = (CheckBox) rootView.findViewById(id);
      if (cbLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_user_agreement;
      TextView tvLoginUserAgreement = (TextView) rootView.findViewById(id);
      if (tvLoginUserAgreement == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DlgOauthLoginBinding((ConstraintLayout) rootView, btnClose, editInputInviteCode, btnLoginType1, btnLoginType2, btnLoginType3, btnLoginType4, cbLoginAgreement, tvLoginUserAgreement);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
