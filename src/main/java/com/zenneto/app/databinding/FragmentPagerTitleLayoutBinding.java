/*
 * Binds layout a3, which has a LinearLayout root and a LinearLayout with id Ze exposed as
 * titleLayout. Inflate builds the tree and calls bind, which fails with a NullPointerException
 * naming Ze if that view is absent. findViewById checks the root itself as well as its
 * descendants, so titleLayout is whichever view in the tree first matches Ze.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentPagerTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  public FragmentPagerTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by the explicit addView when
    // requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.a3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, the message below names Ze.
      id = R.id.Ze;
      LinearLayout titleLayout = rootView.findViewById(R.id.Ze);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast comes after the lookup; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new FragmentPagerTitleLayoutBinding((LinearLayout) rootView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
