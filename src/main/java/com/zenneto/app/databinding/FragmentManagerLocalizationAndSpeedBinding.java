/*
 * Binds layout X2, whose root is a LinearLayout, to six required descendant views: two
 * ConstraintLayouts and four TextViews. The inflate overloads build the tree and pass its root to
 * bind. Bind looks up each id in turn and constructs the binding only when all six are present;
 * otherwise it throws a NullPointerException naming the first missing id. Fields are final and set
 * once by the constructor.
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

public final class FragmentManagerLocalizationAndSpeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Only assigns references; bind is where the presence of each view is checked.
   */
  public FragmentManagerLocalizationAndSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout firstContainer, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ConstraintLayout secondContainer,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondContainer = secondContainer;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerLocalizationAndSpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerLocalizationAndSpeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; attaching happens only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.X2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerLocalizationAndSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order Ie, Je, Ke, Le, Me, Ne, and the first null breaks out with id still
    // set to that lookup. For example, a missing Le leaves id equal to R.id.Le.
    missingId: {
      id = R.id.Ie;
      ConstraintLayout firstContainer = rootView.findViewById(R.id.Ie);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.Je;
      TextView firstText = rootView.findViewById(R.id.Je);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Ke;
      TextView secondText = rootView.findViewById(R.id.Ke);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Le;
      ConstraintLayout secondContainer = rootView.findViewById(R.id.Le);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.Me;
      TextView thirdText = rootView.findViewById(R.id.Me);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.Ne;
      TextView fourthText = rootView.findViewById(R.id.Ne);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws a ClassCastException here instead of the missing-view exception.
      return new FragmentManagerLocalizationAndSpeedBinding((LinearLayout) rootView,
          firstContainer, firstText, secondText, secondContainer, thirdText, fourthText);
    }
    // getResourceName renders the id as package:type/entry, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
