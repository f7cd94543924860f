/*
 * Binds an edit form whose root LinearLayout holds two CustomConstraintLayout sections and the
 * inputs inside them: an EditText with two ImageViews, a PhoneInputView, a plain divider View, a
 * VerificationCodeInputView and a VerificationCodeTimeView. inflate builds the tree and passes the
 * root to bind. bind resolves all nine children in a fixed order and returns a binding only if
 * every one is present. The first missing id aborts with a NullPointerException that names it, and
 * getRoot returns the LinearLayout for the caller to attach.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.input.PhoneInputView;
import com.zenneto.app.widget.input.VerificationCodeInputView;
import com.zenneto.app.widget.input.VerificationCodeTimeView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentUserInfoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomConstraintLayout codeLayout;

  @NonNull
  public final VerificationCodeInputView codeInput;

  @NonNull
  public final VerificationCodeTimeView codeTimer;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any view type found under R.id.jg.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final CustomConstraintLayout nameLayout;

  @NonNull
  public final PhoneInputView phoneInput;

  /**
   * Parameters follow lookup order (nameLayout, inputText, icon, codeLayout, phoneInput,
   * clearIcon, divider, codeInput, codeTimer), not field order. icon and clearIcon are both
   * ImageViews, so swapping them still compiles but binds each field to the other view.
   */
  public FragmentUserInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomConstraintLayout nameLayout, @NonNull EditText inputText,
      @NonNull ImageView icon, @NonNull CustomConstraintLayout codeLayout,
      @NonNull PhoneInputView phoneInput, @NonNull ImageView clearIcon, @NonNull View divider,
      @NonNull VerificationCodeInputView codeInput, @NonNull VerificationCodeTimeView codeTimer) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.codeInput = codeInput;
    this.codeTimer = codeTimer;
    this.divider = divider;
    this.icon = icon;
    this.clearIcon = clearIcon;
    this.inputText = inputText;
    this.nameLayout = nameLayout;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; the addView below attaches only when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.l3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one exit: any break leaves id at the failing id. For example, if the
    // first six resolve and R.id.kg is absent, the exception names R.id.kg and the timer view is
    // never looked up.
    missingId: {
      id = R.id.dg;
      CustomConstraintLayout nameLayout = (CustomConstraintLayout) rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.eg;
      EditText inputText = (EditText) rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.fg;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.gg;
      CustomConstraintLayout codeLayout = (CustomConstraintLayout) rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.hg;
      PhoneInputView phoneInput = (PhoneInputView) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.ig;
      ImageView clearIcon = (ImageView) rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.jg;
      // No cast is applied, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.kg;
      VerificationCodeInputView codeInput = (VerificationCodeInputView) rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.lg;
      VerificationCodeTimeView codeTimer = (VerificationCodeTimeView) rootView.findViewById(id);
      if (codeTimer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found, so a wrong root
      // type surfaces here as ClassCastException.
      return new FragmentUserInfoEditBinding((LinearLayout) rootView, nameLayout, inputText,
          icon, codeLayout, phoneInput, clearIcon, divider, codeInput, codeTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
