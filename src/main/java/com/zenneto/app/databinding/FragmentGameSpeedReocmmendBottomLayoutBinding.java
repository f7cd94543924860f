/*
 * Binds a layout rooted in a LinearLayout that must contain one CompoundBgTextView. Inflating
 * leads to bind, which finds that view or throws a NullPointerException naming the missing ID, so
 * a returned binding always holds both views.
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
import com.zenneto.lib.views.text.compound.CompoundBgTextView;

public final class FragmentGameSpeedReocmmendBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CompoundBgTextView bottomTextView;

  public FragmentGameSpeedReocmmendBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CompoundBgTextView bottomTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpeedReocmmendBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSpeedReocmmendBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. The attach below is separate, so bind receives
    // the inflated LinearLayout.
    View root = inflater.inflate(R.layout.C2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpeedReocmmendBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a break here always reports R.id.Hd.
      id = R.id.Hd;
      CompoundBgTextView bottomTextView = rootView.findViewById(id);
      if (bottomTextView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing text view is reported before a wrong root
      // type.
      return new FragmentGameSpeedReocmmendBottomLayoutBinding((LinearLayout) rootView,
          bottomTextView);
    }
    // Builds the exception message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
