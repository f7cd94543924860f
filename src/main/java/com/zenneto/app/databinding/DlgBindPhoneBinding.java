/*
 * Binds dlg_bind_phone, a LinearLayout dialog with a title, a close icon, an inner container, a
 * DlgBindPhoneInputView, and send-code and submit texts. inflate() builds the tree detached and
 * adds it to a parent only when attachToParent is set. bind() then looks up the six children in
 * declaration order, returning a binding whose fields are all non-null or throwing on the first
 * absent id.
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
import com.zenneto.app.widget.dlg.DlgBindPhoneInputView;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

public final class DlgBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatioColorFilterImageView closeIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DlgBindPhoneInputView phoneInput;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView submitText;

  public DlgBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull RatioColorFilterImageView closeIcon, @NonNull LinearLayout container,
      @NonNull DlgBindPhoneInputView phoneInput, @NonNull TextView sendCodeText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.container = container;
    this.phoneInput = phoneInput;
    this.sendCodeText = sendCodeText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it create the root's layout params; the explicit
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBindPhoneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it names the view that failed;
      // e.g. if title, close icon and container exist but dlg_bind_phone_input does not, the
      // message names that input.
      id = R.id.dlg_bind_phone_title;
      final TextView titleText = rootView.findViewById(R.id.dlg_bind_phone_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dlg_bind_phone_close;
      final RatioColorFilterImageView closeIcon = rootView.findViewById(R.id.dlg_bind_phone_close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dlg_bind_phone_container;
      final LinearLayout container = rootView.findViewById(R.id.dlg_bind_phone_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.dlg_bind_phone_input;
      // The assignment type makes findViewById return a DlgBindPhoneInputView; a view of another
      // type with this id throws ClassCastException.
      final DlgBindPhoneInputView phoneInput = rootView.findViewById(R.id.dlg_bind_phone_input);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.dlg_bind_phone_send_code;
      final TextView sendCodeText = rootView.findViewById(R.id.dlg_bind_phone_send_code);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.dlg_bind_phone_submit;
      final TextView submitText = rootView.findViewById(R.id.dlg_bind_phone_submit);
      if (submitText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so missing children are reported before a
      // root-type mismatch.
      return new DlgBindPhoneBinding((LinearLayout) rootView, titleText, closeIcon, container,
          phoneInput, sendCodeText, submitText);
    }
    // getResourceName converts the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
