/*
 * Holds the views of one dialog layout rooted in a ConstraintLayout. These are five text views, an
 * EditText input, a CustomGridLayout and one plain View. Callers inflate the layout or pass an
 * existing root to bind, which resolves seven ids in a fixed order and returns a holder only when
 * all of them resolve. Each field is final and non-null, so code holding a binding can read any
 * field without null checks for the binding's whole life.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomGridLayout;

public final class DlgCommentReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final CustomGridLayout optionsGridLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final View divider;

  public DlgCommentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView countText, @NonNull EditText inputText,
      @NonNull CustomGridLayout optionsGridLayout, @NonNull TextView cancelButton,
      @NonNull TextView submitButton, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
    this.inputText = inputText;
    this.optionsGridLayout = optionsGridLayout;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the three-argument overload with no parent, so the layout parameters declared on
    // the layout's root are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCommentReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.o3;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x3;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.z3;
      // Cast to EditText, so a plain TextView under this id would fail with ClassCastException
      // rather than with the missing-view error.
      EditText inputText = (EditText) rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.B3;
      CustomGridLayout optionsGridLayout = (CustomGridLayout) rootView.findViewById(id);
      if (optionsGridLayout == null) {
        break missingId;
      }

      id = R.id.L5;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.Z5;
      TextView submitButton = (TextView) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.aJ;
      // Kept as a plain View, so its class in the layout is not constrained.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new DlgCommentReportBinding((ConstraintLayout) rootView, titleText, countText,
          inputText, optionsGridLayout, cancelButton, submitButton, divider);
    }
    // Reached only through a break, so id here is the one whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
