/*
 * Binds the R.layout.R2 layout, whose root is itself the PictureLocalIcon, so rootView and
 * pictureIcon end up as the same object. inflate builds the tree detached, adds it to parent only
 * when attachToParent is true, and passes it to bind, which does no ID lookups.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.icon.PictureLocalIcon;

public final class FragmentLocalPictureItemBinding implements ViewBinding {
  @NonNull
  public final PictureLocalIcon rootView;

  @NonNull
  public final PictureLocalIcon pictureIcon;

  public FragmentLocalPictureItemBinding(@NonNull PictureLocalIcon rootView,
      @NonNull PictureLocalIcon pictureIcon) {
    this.rootView = rootView;
    this.pictureIcon = pictureIcon;
  }

  @Override
  @NonNull
  public PictureLocalIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. With attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.R2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalPictureItemBinding bind(@NonNull View rootView) {
    // Checked by hand because casting null succeeds. Without it, a null root would produce a
    // binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the item view is the root. A root of any other class
    // throws ClassCastException here.
    PictureLocalIcon pictureIcon = (PictureLocalIcon) rootView;

    return new FragmentLocalPictureItemBinding((PictureLocalIcon) rootView, pictureIcon);
  }
}
