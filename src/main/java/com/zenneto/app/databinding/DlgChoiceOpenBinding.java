/*
 * Binds a dialog layout whose root is a CustomConstraintLayout to two CompoundBgTextView children
 * and three plain views. Both inflate overloads end in bind, which requires all five ids to
 * resolve and otherwise throws, naming the first one missing. The three divider fields are typed
 * as plain View, so bind does not cast them and accepts any view class under those ids. The option
 * views and the root are cast and must match their declared classes.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.text.compound.CompoundBgTextView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class DlgChoiceOpenBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CompoundBgTextView firstOptionText;

  @NonNull
  public final CompoundBgTextView secondOptionText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  public DlgChoiceOpenBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CompoundBgTextView firstOptionText,
      @NonNull CompoundBgTextView secondOptionText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChoiceOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChoiceOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false inside this call, inflate returns the layout root itself, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChoiceOpenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break.
    int id;
    missingId: {
      id = R.id.r3;
      CompoundBgTextView firstOptionText = (CompoundBgTextView) rootView.findViewById(id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.s3;
      CompoundBgTextView secondOptionText = (CompoundBgTextView) rootView.findViewById(id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = R.id.t3;
      // No cast is needed, because findViewById already returns View.
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.u3;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.Y3;
      View thirdDivider = rootView.findViewById(id);
      if (thirdDivider == null) {
        break missingId;
      }

      // getRoot returns this same CustomConstraintLayout, so callers get the root with its
      // concrete type and need no further cast.
      return new DlgChoiceOpenBinding((CustomConstraintLayout) rootView, firstOptionText,
          secondOptionText, firstDivider, secondDivider, thirdDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
