/*
 * Binds one inflated layout to typed final fields: a ConstraintLayout root plus 14 child views.
 * The two inflate methods build the tree and hand it to bind, and bind can also be used on an
 * existing tree. bind looks the children up in a fixed order, stops at the first one that is
 * absent, and reports it by resource name. Otherwise it casts the root and passes everything to
 * the constructor, which only stores it.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.ActivateImageView;

/**
 * All fields are final and are set only by the constructor. Instances returned by bind therefore
 * have every view present.
 */
public final class FragmentSwitchGameConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActivateImageView iconImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView macAddrLabel;

  @NonNull
  public final TextView symbolLabel;

  @NonNull
  public final TextView tokenLabel;

  @NonNull
  public final TextView accelerationFormLabel;

  @NonNull
  public final TextView switchVersionLabel;

  @NonNull
  public final TextView serviceNodeLabel;

  @NonNull
  public final TextView topupLabel;

  @NonNull
  public final TextView expireAtLabel;

  @NonNull
  public final TextView lastConnectLabel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView infoLabel;

  /**
   * viewDiv is declared as plain View, so any view class found under its id is accepted.
   */
  @NonNull
  public final View viewDiv;

  /**
   * The parameter order must match the constructor call at the end of bind. The eleven TextView
   * parameters are interchangeable to the compiler.
   */
  public FragmentSwitchGameConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivateImageView iconImage, @NonNull LinearLayout listLayout,
      @NonNull TextView macAddrLabel, @NonNull TextView symbolLabel, @NonNull TextView tokenLabel,
      @NonNull TextView accelerationFormLabel, @NonNull TextView switchVersionLabel,
      @NonNull TextView serviceNodeLabel, @NonNull TextView topupLabel,
      @NonNull TextView expireAtLabel, @NonNull TextView lastConnectLabel,
      @NonNull TextView titleView, @NonNull TextView infoLabel, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.listLayout = listLayout;
    this.macAddrLabel = macAddrLabel;
    this.symbolLabel = symbolLabel;
    this.tokenLabel = tokenLabel;
    this.accelerationFormLabel = accelerationFormLabel;
    this.switchVersionLabel = switchVersionLabel;
    this.serviceNodeLabel = serviceNodeLabel;
    this.topupLabel = topupLabel;
    this.expireAtLabel = expireAtLabel;
    this.lastConnectLabel = lastConnectLabel;
    this.titleView = titleView;
    this.infoLabel = infoLabel;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchGameConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchGameConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, which gives it layout params suited
    // to that parent. It is added afterwards only when attachToParent is true, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchGameConfigBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // After a break, id still holds the lookup that failed, which is the first absent view in the
    // order below.
    missingId: {
      id = R.id.Ai;
      // The assignment casts the found view to ActivateImageView. A view with this id of another
      // class raises ClassCastException rather than the missing-view error.
      ActivateImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nw;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.TE;
      TextView macAddrLabel = rootView.findViewById(id);
      if (macAddrLabel == null) {
        break missingId;
      }

      id = R.id.dG;
      TextView symbolLabel = rootView.findViewById(id);
      if (symbolLabel == null) {
        break missingId;
      }

      id = R.id.lG;
      TextView tokenLabel = rootView.findViewById(id);
      if (tokenLabel == null) {
        break missingId;
      }

      id = R.id.jH;
      TextView accelerationFormLabel = rootView.findViewById(id);
      if (accelerationFormLabel == null) {
        break missingId;
      }

      id = R.id.uH;
      TextView switchVersionLabel = rootView.findViewById(id);
      if (switchVersionLabel == null) {
        break missingId;
      }

      id = R.id.zH;
      TextView serviceNodeLabel = rootView.findViewById(id);
      if (serviceNodeLabel == null) {
        break missingId;
      }

      id = R.id.AH;
      TextView topupLabel = rootView.findViewById(id);
      if (topupLabel == null) {
        break missingId;
      }

      id = R.id.KH;
      TextView expireAtLabel = rootView.findViewById(id);
      if (expireAtLabel == null) {
        break missingId;
      }

      id = R.id.SH;
      TextView lastConnectLabel = rootView.findViewById(id);
      if (lastConnectLabel == null) {
        break missingId;
      }

      id = R.id.TH;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.aI;
      TextView infoLabel = rootView.findViewById(id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.WI;
      View viewDiv = rootView.findViewById(id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException.
      return new FragmentSwitchGameConfigBinding((ConstraintLayout) rootView, iconImage,
          listLayout, macAddrLabel, symbolLabel, tokenLabel, accelerationFormLabel,
          switchVersionLabel, serviceNodeLabel, topupLabel, expireAtLabel, lastConnectLabel,
          titleView, infoLabel, viewDiv);
    }
    // getResourceName supplies the readable id name used in the NullPointerException message. It
    // throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
