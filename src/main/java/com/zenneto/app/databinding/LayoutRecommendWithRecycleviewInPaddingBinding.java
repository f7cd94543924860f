/*
 * Binds a layout whose LinearLayout root holds one CustomRecyclerView under the same id, zB, that
 * the other single-list binding uses, but it inflates Z7 instead. The flow is the same: inflate
 * creates the view and bind finds the list or throws.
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

public final class LayoutRecommendWithRecycleviewInPaddingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rvRecommendData;

  public LayoutRecommendWithRecycleviewInPaddingBinding(@NonNull LinearLayout rootView,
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
  public static LayoutRecommendWithRecycleviewInPaddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendWithRecycleviewInPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView call below, so attachToParent true with a null
    // parent cannot succeed.
    View root = inflater.inflate(R.layout.Z7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendWithRecycleviewInPaddingBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // A missing zB breaks out of this block to the throw below; a found one returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.zB;
      CustomRecyclerView rvRecommendData = rootView.findViewById(id);
      if (rvRecommendData == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top element raises ClassCastException at this
      // cast.
      return new LayoutRecommendWithRecycleviewInPaddingBinding((LinearLayout) rootView,
          rvRecommendData);
    }
    // getResourceName resolves id to its full name so the failure reports which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
