/*
 * Binds a header layout whose root is a LinearLayout holding a GameTagDetailHeaderDescView and a
 * GameTagDetailIcon. inflate creates the view tree and bind resolves both children by id, descView
 * first and then icon. The first missing child stops the lookup and raises a NullPointerException
 * that names its id. getRoot exposes the LinearLayout so the caller can place the header.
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
import com.zenneto.app.widget.game.GameTagDetailIcon;
import com.zenneto.app.widget.text.GameTagDetailHeaderDescView;

public final class FragmentTagDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameTagDetailHeaderDescView descView;

  @NonNull
  public final GameTagDetailIcon icon;

  public FragmentTagDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GameTagDetailHeaderDescView descView, @NonNull GameTagDetailIcon icon) {
    this.rootView = rootView;
    this.descView = descView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.j3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break from either lookup leaves id at the id that failed, and the lines after the block
    // turn it into a resource name for the exception.
    missingId: {
      id = R.id.Yf;
      GameTagDetailHeaderDescView descView =
          (GameTagDetailHeaderDescView) rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.Zf;
      GameTagDetailIcon icon = (GameTagDetailIcon) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children are found, so a wrong root type
      // shows up as ClassCastException rather than a missing-id error.
      return new FragmentTagDetailHeaderBinding((LinearLayout) rootView, descView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
