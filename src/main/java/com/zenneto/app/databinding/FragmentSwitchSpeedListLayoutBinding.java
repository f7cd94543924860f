/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout: a nested
 * search-game binding and a SpeedTimeView. Callers either inflate the layout through inflate,
 * which passes the new root to bind, or hand an already inflated root straight to bind. bind looks
 * up each child by id and fails on the first one it cannot find.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.SpeedTimeView;

public final class FragmentSwitchSpeedListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutSearchGameBinding searchGame;

  @NonNull
  public final SpeedTimeView speedTime;

  public FragmentSwitchSpeedListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSearchGameBinding searchGame, @NonNull SpeedTimeView speedTime) {
    this.rootView = rootView;
    this.searchGame = searchGame;
    this.speedTime = speedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchSpeedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchSpeedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still passing false lets the inflater size the root with the parent's
    // layout parameters without adding it; the add happens just below and only on request, in
    // which case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.h3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchSpeedListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block can name that id in its exception.
    missingId: {
      id = R.id.b0;
      View searchGame = rootView.findViewById(id);
      if (searchGame == null) {
        break missingId;
      }
      // The view found under R.id.b0 is wrapped by LayoutSearchGameBinding.bind, so callers reach
      // its children through searchGame instead of through a raw View.
      LayoutSearchGameBinding binding_searchGame = LayoutSearchGameBinding.bind(searchGame);

      id = R.id.TI;
      SpeedTimeView speedTime = (SpeedTimeView) rootView.findViewById(id);
      if (speedTime == null) {
        break missingId;
      }

      return new FragmentSwitchSpeedListLayoutBinding((ConstraintLayout) rootView,
          binding_searchGame, speedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
