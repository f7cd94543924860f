/*
 * Binds the R.layout.U2 layout, whose LinearLayout root also serves as tabLayout and holds three
 * tab texts. inflate creates the tree without attaching it, adds it when asked, and passes it to
 * bind. bind casts the root first, then looks up the texts in the order gx, hx, ix and stops at
 * the first one not found.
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

/**
 * Every field is final. rootView and tabLayout are the same object when the binding comes from
 * bind.
 */
public final class FragmentMainTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final TextView thirdTabText;

  public FragmentMainTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabLayout,
      @NonNull TextView firstTabText, @NonNull TextView secondTabText,
      @NonNull TextView thirdTabText) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
    this.thirdTabText = thirdTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. With attachToParent true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.U2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id on the lookup that failed, which
    // the code after the block turns into the error message.
    missingId: {
      // The root view doubles as the tab layout.
      LinearLayout tabLayout = (LinearLayout) rootView;

      // The root cast above runs before any lookup, so a root of another class fails with
      // ClassCastException before any ID is checked.
      id = R.id.gx;
      TextView firstTabText = rootView.findViewById(id);
      if (firstTabText == null) {
        break missingId;
      }

      id = R.id.hx;
      TextView secondTabText = rootView.findViewById(id);
      if (secondTabText == null) {
        break missingId;
      }

      id = R.id.ix;
      TextView thirdTabText = rootView.findViewById(id);
      if (thirdTabText == null) {
        break missingId;
      }

      return new FragmentMainTabBinding((LinearLayout) rootView, tabLayout, firstTabText,
          secondTabText, thirdTabText);
    }
    // Example: if gx is found but hx is not, the break leaves id at R.id.hx and the message names
    // that ID. ix is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
