/*
 * Gives typed access to a dialog layout that pairs a NameInputView and an IdNumberInputView with
 * three text views and a RatioColorFilterImageView. The two inflate overloads both route through
 * bind, which looks up the six children in a fixed order and builds the holder only when all are
 * present. The custom widget fields are typed by their own classes, so bind casts the found views
 * to those classes. A layout that declares a different view class under the same id therefore
 * fails with ClassCastException.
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
import com.zenneto.app.widget.input.IdNumberInputView;
import com.zenneto.app.widget.input.NameInputView;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

public final class DlgCertAuthentication2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RatioColorFilterImageView iconImage;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final IdNumberInputView idNumberInput;

  @NonNull
  public final NameInputView nameInput;

  public DlgCertAuthentication2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull RatioColorFilterImageView iconImage, @NonNull TextView submitButton,
      @NonNull IdNumberInputView idNumberInput, @NonNull NameInputView nameInput) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.submitButton = submitButton;
    this.idNumberInput = idNumberInput;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCertAuthentication2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCertAuthentication2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u, parent, false);
    // Attaching happens here rather than inside inflate, so bind always receives the layout's own
    // root and not the parent that inflate returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCertAuthentication2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.W2;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.o3;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.v3;
      RatioColorFilterImageView iconImage = (RatioColorFilterImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Z5;
      TextView submitButton = (TextView) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.q6;
      IdNumberInputView idNumberInput = (IdNumberInputView) rootView.findViewById(id);
      if (idNumberInput == null) {
        break missingId;
      }

      id = R.id.t6;
      NameInputView nameInput = (NameInputView) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      return new DlgCertAuthentication2Binding((LinearLayout) rootView, titleText, hintText,
          iconImage, submitButton, idNumberInput, nameInput);
    }
    // Resolving the name of the id kept from the failed step makes the message point at the exact
    // missing view. For example, when only the name-input lookup returns null, the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
