/*
 * Binds a layout that is inflated straight into a parent the caller supplies, so the parent itself
 * serves as the root and the five child views are found under it. inflate attaches the inflated
 * content to parent and then binds parent, not the inflated view. bind can also be called on any
 * view that already contains those ids. Only one inflate overload exists, and it requires a
 * parent.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/** A view binding for a layout that is inflated directly into its parent. */
public final class LayoutSpeedTimeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  public LayoutSpeedTimeBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull ImageView statusIcon,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why parent is the view
    // passed to bind.
    inflater.inflate(R.layout.r8, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSpeedTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrowIcon, titleView, iconView, statusIcon, valueView. The first
    // missing one ends the block with id left at its value for the message below.
    missingId: {
      id = R.id.rd;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.sd;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.td;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ud;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.vd;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      return new LayoutSpeedTimeBinding(rootView, arrowIcon, titleView, iconView, statusIcon,
          valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
