/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from layout V2 and hands its root
 * to bind. Bind finds each required descendant by id, casts the root to a CustomSwipeRefreshLayout
 * and passes everything to the constructor. Fields are final and set once, and each points into
 * the single tree whose root getRoot returns. A missing view stops binding with a
 * NullPointerException naming the first absent id.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.CustomNestedScrollView;
import com.zenneto.app.widget.recycler.CustomRecyclerView;
import com.zenneto.app.widget.recycler.CustomSwipeRefreshLayout;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;
import com.zenneto.lib.views.icon.RatioImageView;
import com.zenneto.lib.views.text.ReverseTextColorView;

public final class FragmentManagerBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, because bind passes the cast root for both constructor
   * parameters, so either field reaches the root view.
   */
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RatioColorFilterImageView colorFilterIcon;

  @NonNull
  public final RatioImageView ratioImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ReverseTextColorView reverseTextView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Not found by id: it is the root view itself, so anything done through it also affects
   * rootView.
   */
  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView listView;

  /**
   * Assigns references only, with no lookup or null check; bind is the path that verifies each
   * view exists before calling this.
   */
  public FragmentManagerBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull CustomRecyclerView recyclerView, @NonNull RatioColorFilterImageView colorFilterIcon,
      @NonNull RatioImageView ratioImage, @NonNull ConstraintLayout container,
      @NonNull TextView titleText, @NonNull ReverseTextColorView reverseTextView,
      @NonNull TextView subtitleText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull CustomNestedScrollView scrollView, @NonNull ImageView icon,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.colorFilterIcon = colorFilterIcon;
    this.ratioImage = ratioImage;
    this.container = container;
    this.titleText = titleText;
    this.reverseTextView = reverseTextView;
    this.subtitleText = subtitleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.icon = icon;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching the view; attaching happens next, and only when asked. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.V2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a check breaks out of the labelled
    // block the error message names the view that was absent.
    int id;
    // Each check leaves the block on the first null and skips the constructor, so only the first
    // missing id is reported even when several are absent. Example: if Ge and He are found but Oe
    // is not, id holds R.id.Oe when the block exits.
    missingId: {
      id = R.id.Ge;
      CustomRecyclerView recyclerView = rootView.findViewById(R.id.Ge);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.He;
      RatioColorFilterImageView colorFilterIcon = rootView.findViewById(R.id.He);
      if (colorFilterIcon == null) {
        break missingId;
      }

      id = R.id.Oe;
      RatioImageView ratioImage = rootView.findViewById(R.id.Oe);
      if (ratioImage == null) {
        break missingId;
      }

      id = R.id.Pe;
      ConstraintLayout container = rootView.findViewById(R.id.Pe);
      if (container == null) {
        break missingId;
      }

      id = R.id.Qe;
      TextView titleText = rootView.findViewById(R.id.Qe);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Re;
      ReverseTextColorView reverseTextView = rootView.findViewById(R.id.Re);
      if (reverseTextView == null) {
        break missingId;
      }

      id = R.id.Se;
      TextView subtitleText = rootView.findViewById(R.id.Se);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Te;
      ImageView firstImage = rootView.findViewById(R.id.Te);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Ue;
      ImageView secondImage = rootView.findViewById(R.id.Ue);
      if (secondImage == null) {
        break missingId;
      }

      // The root itself is the refresh layout
      CustomSwipeRefreshLayout refreshLayout = (CustomSwipeRefreshLayout) rootView;

      // The root cast just above does not update id, and a root of another type throws a
      // ClassCastException there rather than this method's NullPointerException.
      id = R.id.Xe;
      CustomNestedScrollView scrollView = rootView.findViewById(R.id.Xe);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Vh;
      ImageView icon = rootView.findViewById(R.id.Vh);
      if (icon == null) {
        break missingId;
      }

      id = R.id.EB;
      RecyclerView listView = rootView.findViewById(R.id.EB);
      if (listView == null) {
        break missingId;
      }

      // refreshLayout is passed twice, as the root and as its own field, so both fields point at
      // the same view.
      return new FragmentManagerBinding(refreshLayout, recyclerView, colorFilterIcon, ratioImage,
          container, titleText, reverseTextView, subtitleText, firstImage, secondImage,
          refreshLayout, scrollView, icon, listView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
