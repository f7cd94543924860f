/*
 * Binds a LinearLayout that holds three LoginPublicPlatformItemView children, a TextView and a
 * nested LinearLayout. bind finds all five by id in a fixed order. Both inflate overloads create
 * the tree and pass it to bind. bind returns a binding only if all five lookups succeed. On the
 * first missing id it throws an exception whose message names that id, so a partial binding is
 * never returned.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.text.LoginPublicPlatformItemView;

public final class LayoutLoginPublicPlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginPublicPlatformItemView firstItem;

  @NonNull
  public final LoginPublicPlatformItemView secondItem;

  @NonNull
  public final TextView text;

  @NonNull
  public final LoginPublicPlatformItemView thirdItem;

  @NonNull
  public final LinearLayout layout;

  public LayoutLoginPublicPlatformBinding(@NonNull LinearLayout rootView, @NonNull
      LoginPublicPlatformItemView firstItem, @NonNull LoginPublicPlatformItemView secondItem,
      @NonNull TextView text, @NonNull LoginPublicPlatformItemView thirdItem, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.text = text;
    this.thirdItem = thirdItem;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPublicPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPublicPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is then added to it
    // by hand. The inflater uses the parent only for layout parameters.
    View root = inflater.inflate(R.layout.M7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPublicPlatformBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out here, and the error path then reads the id of the
    // view that failed.
    missingId: {
      id = R.id.bx;
      // A view with this id that is not a LoginPublicPlatformItemView causes a ClassCastException
      // at this assignment, not the missing-view exception.
      LoginPublicPlatformItemView firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.cx;
      LoginPublicPlatformItemView secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.dx;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.ex;
      LoginPublicPlatformItemView thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.xx;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The field order differs from the lookup order only in naming: the third lookup fills text
      // and the fourth fills thirdItem. The root must be a LinearLayout, or this cast throws.
      return new LayoutLoginPublicPlatformBinding((LinearLayout) rootView, firstItem, secondItem,
          text, thirdItem, layout);
    }
    // For example, if the last lookup fails, id still holds that last id, and its resource name
    // appears after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
