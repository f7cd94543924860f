/*
 * Binds a search-bar layout whose root is an ActionBarSearchLayout, giving typed fields for the
 * root and its six required children. Callers either use one of the two inflate overloads, which
 * both end in bind, or call bind on a view tree they already hold. bind looks up each child by id
 * in a fixed order. It builds the instance only when every lookup succeeds, and otherwise throws,
 * naming the first id that was absent.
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
import com.zenneto.app.widget.text.EnableClickEditText;
import com.zenneto.app.widget.toolbar.ActionBarLeftView;
import com.zenneto.app.widget.toolbar.ActionBarSearchLayout;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

/** A view binding for {@link com.zenneto.app.widget.toolbar.ActionBarSearchLayout}. */
public final class LayoutSearchGameBinding implements ViewBinding {
  @NonNull
  public final ActionBarSearchLayout rootView;

  @NonNull
  public final RatioColorFilterImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EnableClickEditText searchEdit;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final ActionBarLeftView leftBar;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ActionBarSearchLayout searchLayout;

  public LayoutSearchGameBinding(@NonNull ActionBarSearchLayout rootView,
      @NonNull ActionBarSearchLayout searchLayout,
      @NonNull RatioColorFilterImageView iconView, @NonNull EnableClickEditText searchEdit,
      @NonNull LinearLayout contentLayout, @NonNull ActionBarLeftView leftBar,
      @NonNull View dividerView, @NonNull View footerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.searchEdit = searchEdit;
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.leftBar = leftBar;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ActionBarSearchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // without adding the view, and the add is done below only if requested. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.i8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchGameBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when rootView is not an ActionBarSearchLayout, before any child
    // lookup runs.
    ActionBarSearchLayout searchLayout = (ActionBarSearchLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.c0;
      RatioColorFilterImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.d0;
      EnableClickEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.e0;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.f0;
      ActionBarLeftView leftBar = rootView.findViewById(id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.g0;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.h0;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      return new LayoutSearchGameBinding(searchLayout, searchLayout, iconView, searchEdit,
          contentLayout, leftBar, dividerView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
