/*
 * Binds layout b3, whose LinearLayout root is exposed twice, as rootView and as contentLayout,
 * alongside an ImageView and three PictureChoseIconView views found by id. The inflate overloads
 * build the tree and call bind. Bind casts the root first, then looks up cf, df, ef and ff in
 * order, and throws a NullPointerException naming the first one absent.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.icon.PictureChoseIconView;

public final class FragmentReplyPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PictureChoseIconView firstIcon;

  @NonNull
  public final PictureChoseIconView secondIcon;

  @NonNull
  public final PictureChoseIconView thirdIcon;

  public FragmentReplyPictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageView,
      @NonNull PictureChoseIconView firstIcon, @NonNull PictureChoseIconView secondIcon,
      @NonNull PictureChoseIconView thirdIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; a true attachToParent then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.b3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and is not tracked in id, so a root of the wrong type
      // throws a ClassCastException before any child is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Example: if cf and df exist but ef does not, id is R.id.ef when the break happens, and the
      // message names ef.
      id = R.id.cf;
      ImageView imageView = rootView.findViewById(R.id.cf);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.df;
      PictureChoseIconView firstIcon = rootView.findViewById(R.id.df);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.ef;
      PictureChoseIconView secondIcon = rootView.findViewById(R.id.ef);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.ff;
      PictureChoseIconView thirdIcon = rootView.findViewById(R.id.ff);
      if (thirdIcon == null) {
        break missingId;
      }

      // contentLayout fills both the root slot and the contentLayout slot, so the two fields are
      // one view.
      return new FragmentReplyPictureBinding(contentLayout, contentLayout, imageView,
          firstIcon, secondIcon, thirdIcon);
    }
    // Reached only by a break; getResourceName formats the id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
