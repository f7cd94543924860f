/*
 * Binds a popup layout rooted at a FrameLayout with two required text views. Both inflate
 * overloads lead to bind, which looks up the first text and then the second by id and throws,
 * naming the first one that is missing. The root is cast to FrameLayout only once both are found.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/** A view binding for {@link android.widget.FrameLayout}. */
public final class LayoutSwtichMenuPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public LayoutSwtichMenuPopBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwtichMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwtichMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Otherwise parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.t8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwtichMenuPopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing id. For example, if only the second
    // text is absent, its id is the one reported.
    missingId: {
      id = R.id.fH;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.cI;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new LayoutSwtichMenuPopBinding((FrameLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
