/*
 * Binds a verification-code layout rooted at a CustomConstraintLayout with two required children,
 * a code input view and a time view. Both inflate overloads produce the root and hand it to bind.
 * bind finds the input first and the time view second, and throws with the missing id's resource
 * name when either lookup returns null.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.input.VerificationCodeInputView;
import com.zenneto.app.widget.input.VerificationCodeTimeView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

/** A view binding for {@link CustomConstraintLayout}. */
public final class LayoutVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final VerificationCodeInputView codeInput;

  @NonNull
  public final VerificationCodeTimeView timeView;

  public LayoutVerificationCodeBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull VerificationCodeInputView codeInput, @NonNull VerificationCodeTimeView timeView) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.w8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: when both children are missing, the input's id is the one
    // reported.
    missingId: {
      id = R.id.zx;
      VerificationCodeInputView codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.Ax;
      VerificationCodeTimeView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed.
      return new LayoutVerificationCodeBinding((CustomConstraintLayout) rootView, codeInput,
          timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
