/*
 * Binds a dialog layout rooted in a LinearLayout to an ImageView and three text views. Both
 * inflate overloads delegate to bind, which looks up four ids in order and constructs the holder
 * only when all are found. The first missing id is named in the thrown NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class DlgCompleteTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as ImageView, so bind casts the found view, and any ImageView subclass in the layout is
   * accepted.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView confirmButton;

  public DlgCompleteTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView contentText,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload below with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCompleteTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.C3;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Gi;
      // A view under this id that is not an ImageView makes the cast throw ClassCastException
      // before the null check runs.
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tG;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.uG;
      TextView confirmButton = (TextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DlgCompleteTaskBinding((LinearLayout) rootView, titleText, iconImage, contentText,
          confirmButton);
    }
    // getResourceName uses the root's resources, so the message names the id as the app's
    // resources define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
