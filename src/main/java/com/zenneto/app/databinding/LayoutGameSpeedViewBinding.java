/*
 * Binds a ConstraintLayout that contains eight required children: five ImageViews, two TextViews
 * and one RatioColorFilterImageView. Both inflate overloads create the tree and pass it to bind.
 * bind looks up each child by id in declaration order and returns a fully populated binding only
 * if all eight are present. Otherwise it stops at the first missing id and throws an exception
 * naming that id.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

public final class LayoutGameSpeedViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RatioColorFilterImageView icon;

  @NonNull
  public final TextView secondText;

  public LayoutGameSpeedViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull TextView firstText, @NonNull RatioColorFilterImageView icon,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstText = firstText;
    this.icon = icon;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSpeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSpeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; when attachToParent is true, parent must be
    // non-null because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.F7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSpeedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id keeps the value of the id that failed,
    // which the error path reads.
    missingId: {
      id = R.id.Kw;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Lw;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Mw;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.Nw;
      ImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.Ow;
      ImageView fifthImage = rootView.findViewById(id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.Pw;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Qw;
      // findViewById infers its type from the variable, so if the view with this id is not a
      // RatioColorFilterImageView the assignment throws ClassCastException rather than returning
      // null.
      RatioColorFilterImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Rw;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // All eight children were found. The root itself must be a ConstraintLayout for this cast to
      // succeed.
      return new LayoutGameSpeedViewBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, firstText, icon, secondText);
    }
    // For example, if the fifth lookup fails, id still holds the fifth id and its resource name is
    // what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
