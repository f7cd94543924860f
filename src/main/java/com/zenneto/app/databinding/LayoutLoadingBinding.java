/*
 * Binds a FrameLayout that contains a LoadingView, a LinearLayout and a TextView, each found by id
 * in that order. Both inflate overloads create the tree and call bind. bind returns a binding only
 * when all three children exist. Otherwise it throws for the first missing id and includes that
 * id's resource name in the message.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.icon.LoadingView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text;

  public LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView, @NonNull
      LinearLayout layout, @NonNull TextView text) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, while attaching happens only on request
    // below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.L7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails leaves id set to its own id and jumps past the return to the error path.
    missingId: {
      id = R.id.Xw;
      // If the view with this id is not a LoadingView, the inferred cast throws ClassCastException
      // instead of taking the missing-view path.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.Yw;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.Zw;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new LayoutLoadingBinding((FrameLayout) rootView, loadingView, layout, text);
    }
    // Converts the failed id into its resource name so the exception shows which of the three
    // views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
