/*
 * Binds actionbar_search_layout: inflate() builds the view tree detached, optionally adds it to a
 * parent, then bind() looks up six child views by id and packs them with the root into final
 * fields. bind() fails fast with a NullPointerException naming the first absent id, so a binding
 * never holds a null child. The root is stored twice, as rootView and as searchLayout, and both
 * refer to the same ActionBarSearchLayout.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.toolbar.ActionBarLeftView;
import com.zenneto.app.widget.toolbar.ActionBarSearchLayout;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

public final class ActionbarSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final ActionBarSearchLayout rootView;

  @NonNull
  public final ActionBarSearchLayout searchLayout;

  @NonNull
  public final RatioColorFilterImageView icon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ActionBarLeftView leftView;

  @NonNull
  public final View spacer;

  @NonNull
  public final View bottomLine;

  public ActionbarSearchLayoutBinding(@NonNull ActionBarSearchLayout rootView,
      @NonNull ActionBarSearchLayout searchLayout, @NonNull RatioColorFilterImageView icon,
      @NonNull EditText searchInput, @NonNull LinearLayout container,
      @NonNull ActionBarLeftView leftView, @NonNull View spacer, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.icon = icon;
    this.searchInput = searchInput;
    this.container = container;
    this.leftView = leftView;
    this.spacer = spacer;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ActionBarSearchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it generate the root's layout params while
    // attaching stays under this method's control; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.actionbar_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSearchLayoutBinding bind(@NonNull View rootView) {
    // Casting first makes a root that is not an ActionBarSearchLayout fail with ClassCastException
    // before any lookup.
    final ActionBarSearchLayout searchLayout = (ActionBarSearchLayout) rootView;

    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that on break it holds the failing id; e.g. if icon and
      // input are found but the container is absent, id is actionbar_search_container.
      id = R.id.actionbar_search_icon;
      final RatioColorFilterImageView icon = rootView.findViewById(R.id.actionbar_search_icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.actionbar_search_input;
      final EditText searchInput = rootView.findViewById(R.id.actionbar_search_input);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.actionbar_search_container;
      final LinearLayout container = rootView.findViewById(R.id.actionbar_search_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.actionbar_search_left;
      final ActionBarLeftView leftView = rootView.findViewById(R.id.actionbar_search_left);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.actionbar_search_spacer;
      final View spacer = rootView.findViewById(R.id.actionbar_search_spacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.actionbar_search_line;
      final View bottomLine = rootView.findViewById(R.id.actionbar_search_line);
      if (bottomLine == null) {
        break missingId;
      }

      return new ActionbarSearchLayoutBinding((ActionBarSearchLayout) rootView, searchLayout, icon,
          searchInput, container, leftView, spacer, bottomLine);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; an id
    // that isn't a resource would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
