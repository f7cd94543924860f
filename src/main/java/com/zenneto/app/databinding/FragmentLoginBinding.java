/*
 * Gives typed access to six views under the LinearLayout root of the R.layout.S2 layout. inflate
 * builds the tree, optionally attaches it, and ends in bind. bind searches six IDs in order and
 * returns a binding only when every one of them is found, otherwise throwing with the first
 * missing view's resource name.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.input.InviteCodeInputView;
import com.zenneto.app.widget.input.PhoneInputView;

/**
 * Unlike bindings whose root doubles as a named child, this root has no second field. Apart from
 * rootView, each field comes from an ID lookup in bind.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final InviteCodeInputView inviteCodeInput;

  @NonNull
  public final PhoneInputView phoneInput;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView tipText;

  public FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView actionText, @NonNull InviteCodeInputView inviteCodeInput,
      @NonNull PhoneInputView phoneInput, @NonNull LinearLayout checkLayout,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.actionText = actionText;
    this.inviteCodeInput = inviteCodeInput;
    this.phoneInput = phoneInput;
    this.checkLayout = checkLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. With attachToParent true and parent
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.S2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the failed ID. The search order
    // I1, Be, Ce, De, Kv, mH decides which ID is reported when several are missing.
    missingId: {
      id = R.id.I1;
      // findViewById searches the root and all of its descendants, so a matching ID anywhere in
      // the tree satisfies the lookup. The assignment casts the result to the field's type.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.Be;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.Ce;
      InviteCodeInputView inviteCodeInput = rootView.findViewById(id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      id = R.id.De;
      PhoneInputView phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.Kv;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.mH;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A root that is not a
      // LinearLayout therefore passes every lookup and then throws ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, checkBox, actionText,
          inviteCodeInput, phoneInput, checkLayout, tipText);
    }
    // Example: if checkBox and tipText are both missing, the first break happens at I1, so the
    // exception names only R.id.I1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
