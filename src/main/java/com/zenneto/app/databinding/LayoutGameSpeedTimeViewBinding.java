/*
 * Binds a LinearLayout that holds three TextViews, which bind finds by id in a fixed order. Both
 * inflate overloads create the tree and pass it to bind. If any of the three ids is absent, bind
 * stops at the first missing one and throws with its resource name, so a binding is only built
 * when all three views exist.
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

public final class LayoutGameSpeedTimeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public LayoutGameSpeedTimeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSpeedTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSpeedTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without being attached by the inflater.
    // When attachToParent is true, parent must be non-null because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.E7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSpeedTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the id that failed; the throw after
    // the block relies on that value.
    missingId: {
      id = R.id.SG;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.TG;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.UG;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new LayoutGameSpeedTimeViewBinding((LinearLayout) rootView, firstText, secondText,
          thirdText);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
