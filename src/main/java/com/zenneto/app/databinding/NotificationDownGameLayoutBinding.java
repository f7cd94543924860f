/*
 * Binds layout R.layout.h9, whose root is a RelativeLayout, to an icon, three text views and a
 * progress bar. The two inflate methods create the layout and hand its root to bind, which can
 * also take a view inflated elsewhere. bind finds the five children in a fixed order and either
 * returns a binding holding all of them or throws for the first one it cannot find. The fields are
 * final and are fixed when the object is built.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class NotificationDownGameLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView downOverIcon;

  @NonNull
  public final TextView downText;

  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final TextView downState;

  @NonNull
  public final TextView downSuccess;

  public NotificationDownGameLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downOverIcon, @NonNull TextView downText,
      @NonNull ProgressBar downProgress, @NonNull TextView downState,
      @NonNull TextView downSuccess) {
    this.rootView = rootView;
    this.downOverIcon = downOverIcon;
    this.downText = downText;
    this.downProgress = downProgress;
    this.downState = downState;
    this.downSuccess = downSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDownGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDownGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the view is attached by hand below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.h9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDownGameLayoutBinding bind(@NonNull View rootView) {
    // Any missing view falls through to the exception naming its id.
    int id;
    // The lookups stop at the first absent id; if R.id.Kz is missing, the progress bar and the two
    // text views after it are never searched for.
    missingId: {
      id = R.id.Iz;
      ImageView downOverIcon = (ImageView) rootView.findViewById(id);
      if (downOverIcon == null) {
        break missingId;
      }

      id = R.id.Jz;
      TextView downText = (TextView) rootView.findViewById(id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.Kz;
      // The cast takes the view under R.id.Kz as a ProgressBar; a view of another type there would
      // make the cast throw instead of reaching the missing-view path.
      ProgressBar downProgress = (ProgressBar) rootView.findViewById(id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.Lz;
      TextView downState = (TextView) rootView.findViewById(id);
      if (downState == null) {
        break missingId;
      }

      id = R.id.Mz;
      TextView downSuccess = (TextView) rootView.findViewById(id);
      if (downSuccess == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned a view, so no field of the result is
      // null.
      return new NotificationDownGameLayoutBinding((RelativeLayout) rootView, downOverIcon,
          downText, downProgress, downState, downSuccess);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
