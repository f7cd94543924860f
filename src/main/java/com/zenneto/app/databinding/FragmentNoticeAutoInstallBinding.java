/*
 * Binds layout Z2, which has a LinearLayout root and one required TextView with id Ye. Inflate
 * builds the tree and hands the root to bind. Bind throws a NullPointerException naming Ye if that
 * view is absent; otherwise it builds the binding.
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

public final class FragmentNoticeAutoInstallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  public FragmentNoticeAutoInstallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeAutoInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeAutoInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView attaches the view when
    // requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.Z2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeAutoInstallBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, so the code after this block runs only when Ye was not found.
    missingId: {
      id = R.id.Ye;
      TextView titleText = rootView.findViewById(R.id.Ye);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root of another type throws a ClassCastException
      // here rather than the missing-view exception.
      return new FragmentNoticeAutoInstallBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
