/*
 * Binds the views of layout R.layout.g9 to typed fields so callers reach them without looking each
 * one up themselves. Either inflate method creates the layout and passes its new root to bind, or
 * a caller hands an already inflated view straight to bind. bind looks up eight child ids in a
 * fixed order and builds the object only when every one is found. All references are final and are
 * set once, in the constructor.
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

public final class NotificationAppUpdateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView newVer;

  @NonNull
  public final ImageView openBtn;

  @NonNull
  public final ImageView texia;

  /**
   * Typed as an ImageView, like icon and openBtn; bind casts whatever is found under R.id.Ez to
   * ImageView, so the layout must hold an image view there.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final ImageView updateImage;

  /**
   * Stores each view exactly as passed, with no lookup or check, so a direct caller must supply
   * the same views that bind would find.
   */
  public NotificationAppUpdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView icon, @NonNull TextView infoText,
      @NonNull TextView newVer, @NonNull ImageView openBtn, @NonNull ImageView texia,
      @NonNull ImageView title, @NonNull ImageView updateImage) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.infoText = infoText;
    this.newVer = newVer;
    this.openBtn = openBtn;
    this.texia = texia;
    this.title = title;
    this.updateImage = updateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent still
    // supplies layout parameters while addView below does the actual attach.
    View root = inflater.inflate(R.layout.g9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAppUpdateLayoutBinding bind(@NonNull View rootView) {
    // Any missing view falls through to the exception naming its id.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed; for
    // example, if R.id.Az is absent, content and icon are found, no object is built, and the
    // exception names R.id.Az.
    missingId: {
      id = R.id.yz;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.zz;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Az;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.Bz;
      TextView newVer = (TextView) rootView.findViewById(id);
      if (newVer == null) {
        break missingId;
      }

      id = R.id.Cz;
      ImageView openBtn = (ImageView) rootView.findViewById(id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.Dz;
      ImageView texia = (ImageView) rootView.findViewById(id);
      if (texia == null) {
        break missingId;
      }

      id = R.id.Ez;
      ImageView title = (ImageView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Fz;
      ImageView updateImage = (ImageView) rootView.findViewById(id);
      if (updateImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; every child lookup above searched
      // beneath this same root.
      return new NotificationAppUpdateLayoutBinding((LinearLayout) rootView, content, icon, infoText,
          newVer, openBtn, texia, title, updateImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
