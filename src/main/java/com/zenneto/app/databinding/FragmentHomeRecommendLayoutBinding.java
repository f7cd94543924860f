/*
 * Wraps the view tree of the R.layout.O2 layout and hands out typed references to its views. Both
 * inflate methods build the tree and pass it to bind. bind casts the root to
 * CustomSwipeRefreshLayout, looks up the single child view by ID, and either builds the binding or
 * throws naming the missing ID.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.image.CustomMoveImage;
import com.zenneto.app.widget.recycler.CustomSwipeRefreshLayout;

/**
 * A holder of final references. When built through bind, rootView and swipeRefreshLayout are the
 * same object.
 */
public final class FragmentHomeRecommendLayoutBinding implements ViewBinding {
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomMoveImage moveImage;

  public FragmentHomeRecommendLayoutBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull CustomMoveImage moveImage) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.moveImage = moveImage;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to build layout params.
    // The view is added below when asked, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.O2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the ID that was not found.
    missingId: {
      // The root view doubles as the swipe refresh layout.
      CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView;

      id = R.id.bi;
      CustomMoveImage moveImage = rootView.findViewById(id);
      if (moveImage == null) {
        break missingId;
      }

      return new FragmentHomeRecommendLayoutBinding((CustomSwipeRefreshLayout) rootView,
          swipeRefreshLayout, moveImage);
    }
    // getResourceName turns the failed ID into its package:type/entry name. A missing moveImage
    // therefore yields "Missing required view with ID: " followed by the name of R.id.bi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
