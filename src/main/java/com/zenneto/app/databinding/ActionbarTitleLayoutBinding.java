/*
 * Binds actionbar_title_layout, whose root is a TitleBarLayout, to three typed children: a left
 * view, a container and a marquee title text. inflate() creates the tree without attaching, adds
 * it to the parent only when asked, and passes it to bind(). bind() resolves the children in order
 * and throws on the first missing one.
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
import com.zenneto.app.widget.text.HorizontalMarqueeTextView;
import com.zenneto.app.widget.toolbar.ActionBarLeftView;
import com.zenneto.app.widget.toolbar.TitleBarLayout;

public final class ActionbarTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final TitleBarLayout rootView;

  @NonNull
  public final ActionBarLeftView leftView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HorizontalMarqueeTextView titleText;

  public ActionbarTitleLayoutBinding(@NonNull TitleBarLayout rootView,
      @NonNull ActionBarLeftView leftView, @NonNull LinearLayout container,
      @NonNull HorizontalMarqueeTextView titleText) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TitleBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params only; a true attachToParent with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.actionbar_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarTitleLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so if titleText alone is absent the message names
      // actionbar_title_text.
      id = R.id.actionbar_title_left;
      final ActionBarLeftView leftView = rootView.findViewById(R.id.actionbar_title_left);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.actionbar_title_container;
      final LinearLayout container = rootView.findViewById(R.id.actionbar_title_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.actionbar_title_text;
      final HorizontalMarqueeTextView titleText = rootView.findViewById(R.id.actionbar_title_text);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ActionbarTitleLayoutBinding((TitleBarLayout) rootView, leftView, container,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
