/*
 * Wraps one inflated layout whose root is a ConstraintLayout and finds its child views once.
 * Callers then read four nested item bindings, a RotateTextView and a title TextView as fields
 * instead of looking them up again. Both inflate overloads end in bind. bind checks each required
 * child in a fixed order and either returns a fully populated instance or throws, naming the first
 * child it could not find.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.text.RotateTextView;

/**
 * Every field is final and set only by the constructor, and bind passes a non-null value for each
 * one, so a returned instance never holds a null child.
 */
public final class FragmentGameSearchHotRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four item fields hold bindings of a shared item layout, not bare views. bind wraps each
   * one around the child view found under that item's own ID.
   */
  @NonNull
  public final FragmentGameHomeHorizontalNoDownItemBinding item1;

  @NonNull
  public final FragmentGameHomeHorizontalNoDownItemBinding item2;

  @NonNull
  public final FragmentGameHomeHorizontalNoDownItemBinding item3;

  @NonNull
  public final FragmentGameHomeHorizontalNoDownItemBinding item4;

  @NonNull
  public final RotateTextView rotateText;

  @NonNull
  public final TextView titleText;

  public FragmentGameSearchHotRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentGameHomeHorizontalNoDownItemBinding item1,
      @NonNull FragmentGameHomeHorizontalNoDownItemBinding item2,
      @NonNull FragmentGameHomeHorizontalNoDownItemBinding item3,
      @NonNull FragmentGameHomeHorizontalNoDownItemBinding item4,
      @NonNull RotateTextView rotateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.rotateText = rotateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSearchHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from any container. Callers that will
    // add the view to a known parent can use the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSearchHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only supplies layout parameters. The addView
    // below does the attaching, and attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.l2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSearchHotRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.Zb;
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      // The nested binding is built before the next ID is checked, so any failure inside it
      // surfaces before the later views are looked up.
      FragmentGameHomeHorizontalNoDownItemBinding binding_item1 = FragmentGameHomeHorizontalNoDownItemBinding.bind(item1);

      id = R.id.ac;
      View item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }
      FragmentGameHomeHorizontalNoDownItemBinding binding_item2 = FragmentGameHomeHorizontalNoDownItemBinding.bind(item2);

      id = R.id.bc;
      View item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }
      FragmentGameHomeHorizontalNoDownItemBinding binding_item3 = FragmentGameHomeHorizontalNoDownItemBinding.bind(item3);

      id = R.id.cc;
      View item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }
      FragmentGameHomeHorizontalNoDownItemBinding binding_item4 = FragmentGameHomeHorizontalNoDownItemBinding.bind(item4);

      id = R.id.dc;
      // findViewById searches rootView and its descendants. The cast assumes the view under this
      // ID is a RotateTextView and throws ClassCastException otherwise, which nothing here
      // catches.
      RotateTextView rotateText = (RotateTextView) rootView.findViewById(id);
      if (rotateText == null) {
        break missingId;
      }

      id = R.id.ec;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all six children were found.
      return new FragmentGameSearchHotRecommendBinding((ConstraintLayout) rootView, binding_item1,
          binding_item2, binding_item3, binding_item4, rotateText, titleText);
    }
    // Example: if the view under R.id.ac is absent, id still holds R.id.ac from its assignment.
    // getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
