/*
 * Binds a layout rooted in a CustomConstraintLayout whose children are a TextView, a
 * GameSearchHotKeywordLayout and a SearchDelView. Construction goes through inflate, then bind.
 * bind looks up the three children in that order under rootView and returns an instance with all
 * fields non-null. Otherwise it throws NullPointerException carrying the resource name of the
 * first child not found.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.gridview.GameSearchHotKeywordLayout;
import com.zenneto.app.widget.search.SearchDelView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSearchiHistoryBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final GameSearchHotKeywordLayout keywordLayout;

  /**
   * deleteView is held only as a reference. The binding attaches no listeners, so any click
   * handling is set by whoever uses this binding.
   */
  @NonNull
  public final SearchDelView deleteView;

  public FragmentGameSearchiHistoryBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull TextView historyText, @NonNull GameSearchHotKeywordLayout keywordLayout,
      @NonNull SearchDelView deleteView) {
    this.rootView = rootView;
    this.historyText = historyText;
    this.keywordLayout = keywordLayout;
    this.deleteView = deleteView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSearchiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no container layout parameters until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSearchiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSearchiHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.Sb;
      TextView historyText = (TextView) rootView.findViewById(id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.Tb;
      GameSearchHotKeywordLayout keywordLayout = (GameSearchHotKeywordLayout) rootView.findViewById(id);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.Ub;
      // If the history text and keyword layout exist but this view does not, id holds this ID when
      // the block is left, and the message names it.
      SearchDelView deleteView = (SearchDelView) rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      // rootView must be the CustomConstraintLayout root itself, not an ancestor. findViewById
      // would still find the children from an ancestor, but this cast would then fail.
      return new FragmentGameSearchiHistoryBinding((CustomConstraintLayout) rootView, historyText,
          keywordLayout, deleteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
