/*
 * Binds a user-info layout whose root LinearLayout holds six UserInfoItemView rows. inflate
 * creates the tree and hands the root to bind, which casts the root first and then looks up the
 * six rows in order, item1 through item6. Both rootView and container refer to that same root
 * object, so either field reaches it. Any missing row aborts the binding with a
 * NullPointerException naming its id.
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
import com.zenneto.app.widget.user.UserInfoItemView;

public final class FragmentUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UserInfoItemView item1;

  @NonNull
  public final UserInfoItemView item2;

  @NonNull
  public final UserInfoItemView item3;

  @NonNull
  public final UserInfoItemView item4;

  @NonNull
  public final UserInfoItemView item5;

  @NonNull
  public final UserInfoItemView item6;

  public FragmentUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull UserInfoItemView item1, @NonNull UserInfoItemView item2,
      @NonNull UserInfoItemView item3, @NonNull UserInfoItemView item4,
      @NonNull UserInfoItemView item5, @NonNull UserInfoItemView item6) {
    this.rootView = rootView;
    this.container = container;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; attaching happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.k3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check runs.
      LinearLayout container = (LinearLayout) rootView;
      // Lookups run in field order; if R.id.bg and R.id.cg resolve but R.id.mg does not, id is
      // R.id.mg when the block exits and the exception names that resource.
      id = R.id.bg;
      UserInfoItemView item1 = (UserInfoItemView) rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.cg;
      UserInfoItemView item2 = (UserInfoItemView) rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.mg;
      UserInfoItemView item3 = (UserInfoItemView) rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.ng;
      UserInfoItemView item4 = (UserInfoItemView) rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.og;
      UserInfoItemView item5 = (UserInfoItemView) rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.pg;
      UserInfoItemView item6 = (UserInfoItemView) rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as container, which keeps the two
      // fields identical.
      return new FragmentUserInfoBinding(container, container, item1, item2, item3,
          item4, item5, item6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
