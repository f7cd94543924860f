/*
 * Holds the single TextView of a LinearLayout-rooted layout. inflate builds the view tree, and
 * bind checks for that one child, returning an instance or throwing NullPointerException with the
 * child's resource name.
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

public final class FragmentGameSearchTagItemMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView moreText;

  public FragmentGameSearchTagItemMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSearchTagItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSearchTagItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.o2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSearchTagItemMoreBinding bind(@NonNull View rootView) {
    // With only one required child, no labelled block is needed: the same ID is used directly in
    // both the lookup and the error message.
    TextView moreText = (TextView) rootView.findViewById(R.id.rc);
    if (moreText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rc);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast is not guarded like the check above, so a root of another type throws
    // ClassCastException instead of a missing-view message.
    return new FragmentGameSearchTagItemMoreBinding((LinearLayout) rootView, moreText);
  }
}
