/*
 * Binds the R.layout.P2 view tree to typed fields: the root, also exposed as initLayout, and six
 * views found below it. inflate builds the tree without attaching it, adds it to the parent when
 * asked, and hands it to bind. bind looks the views up in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name.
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
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

/**
 * Only holds references. Every field is final and set once by the constructor, and rootView and
 * initLayout point to the same object when built through bind.
 */
public final class FragmentInitBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout initLayout;

  @NonNull
  public final CustomConstraintLayout contentLayout;

  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  public FragmentInitBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout initLayout, @NonNull CustomConstraintLayout contentLayout,
      @NonNull View contentView, @NonNull ImageView iconImage, @NonNull LinearLayout textLayout,
      @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.initLayout = initLayout;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.iconImage = iconImage;
    this.textLayout = textLayout;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. With attachToParent true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.P2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to that lookup's ID. If several views are
    // absent, only the first in the order ue, ve, we, xe, ye, ze is reported.
    missingId: {
      // The root view doubles as the init layout.
      CustomConstraintLayout initLayout = (CustomConstraintLayout) rootView;

      // The root cast above runs first, so a root of another class fails with ClassCastException
      // before any ID is searched.
      id = R.id.ue;
      CustomConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ve;
      // contentView is typed as plain View, so any view class with this ID passes. The typed
      // lookups cast on assignment and throw ClassCastException when the found view has another
      // class.
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.we;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.xe;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.ye;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ze;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      return new FragmentInitBinding((CustomConstraintLayout) rootView, initLayout, contentLayout,
          contentView, iconImage, textLayout, titleText, descText);
    }
    // Worked case: ue and ve are found but we is not. id still holds R.id.we, the message names
    // that resource, and xe, ye and ze are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
