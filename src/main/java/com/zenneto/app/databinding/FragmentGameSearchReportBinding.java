/*
 * Binds a layout rooted in a CustomConstraintLayout that holds an image, a title, two EditText
 * fields and a submit TextView. inflate creates the view tree and hands it to bind. bind checks
 * the five children in order and returns an instance with every field set when all exist.
 * Otherwise it throws NullPointerException naming the first missing resource.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSearchReportBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * inputText and secondInput are distinct EditText views found under different IDs. The binding
   * holds only references and keeps no copy of their text.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView submitText;

  public FragmentGameSearchReportBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull EditText inputText,
      @NonNull EditText secondInput, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.inputText = inputText;
    this.secondInput = secondInput;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSearchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSearchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. If attachToParent is true, addView appends it to
    // parent as its last child, and bind then runs on the same root.
    View root = inflater.inflate(R.layout.n2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSearchReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.hc;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.kc;
      EditText inputText = (EditText) rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.lc;
      EditText secondInput = (EditText) rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      // submitText is the last lookup. Reaching the return below means every earlier findViewById
      // returned a non-null view.
      id = R.id.mc;
      TextView submitText = (TextView) rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      return new FragmentGameSearchReportBinding((CustomConstraintLayout) rootView, imageView,
          titleText, inputText, secondInput, submitText);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID has no entry in the
    // resources that rootView sees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
