/*
 * Binds a layout whose LinearLayout root holds one CustomRecyclerView. The caller uses inflate to
 * create the view, or bind to wrap an existing one. bind finds the list by id and either returns
 * the binding or throws an exception naming that id.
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
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public final class LayoutRecommendWithRecycleviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rvRecommendData;

  public LayoutRecommendWithRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView rvRecommendData) {
    this.rootView = rootView;
    this.rvRecommendData = rvRecommendData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendWithRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendWithRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView, so that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.Y7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendWithRecycleviewBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // With only one required child, the labeled block has a single exit: a null result for zB
    // breaks to the error path, and anything else returns.
    missingId: {
      id = R.id.zB;
      CustomRecyclerView rvRecommendData = rootView.findViewById(id);
      if (rvRecommendData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top element fails here with
      // ClassCastException rather than at the lookup.
      return new LayoutRecommendWithRecycleviewBinding((LinearLayout) rootView, rvRecommendData);
    }
    // The thrown message carries the full resource name of zB, looked up through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
