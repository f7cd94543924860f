/*
 * Binds the R.layout.W2 layout: a LinearLayout root holding two ConstraintLayout sections and four
 * texts. inflate builds the tree without attaching it, adds it to parent only on request, and
 * passes it to bind. bind looks up the six IDs in a fixed order, throws with the first missing
 * one's resource name, and casts the root only once all six are found.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/**
 * Instances are holders of final references. The public constructor stores the given views as they
 * are, with no check that they belong to one tree.
 */
public final class FragmentManagerActivityAndFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final TextView activityTitleText;

  @NonNull
  public final TextView activityDescText;

  @NonNull
  public final TextView feedbackTitleText;

  @NonNull
  public final TextView feedbackDescText;

  public FragmentManagerActivityAndFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout activityLayout, @NonNull ConstraintLayout feedbackLayout,
      @NonNull TextView activityTitleText, @NonNull TextView activityDescText,
      @NonNull TextView feedbackTitleText, @NonNull TextView feedbackDescText) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.feedbackLayout = feedbackLayout;
    this.activityTitleText = activityTitleText;
    this.activityDescText = activityDescText;
    this.feedbackTitleText = feedbackTitleText;
    this.feedbackDescText = feedbackDescText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerActivityAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerActivityAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here. attaching happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.W2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerActivityAndFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so any break exits with the ID that was not found. The order
    // is Fe, Ve, SF, TF, HH, IH.
    missingId: {
      id = R.id.Fe;
      // findViewById searches the root and its descendants. The result is cast to ConstraintLayout
      // on assignment, so a view of another class with this ID throws ClassCastException instead
      // of reaching the null check.
      ConstraintLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.Ve;
      ConstraintLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.SF;
      TextView activityTitleText = rootView.findViewById(id);
      if (activityTitleText == null) {
        break missingId;
      }

      id = R.id.TF;
      TextView activityDescText = rootView.findViewById(id);
      if (activityDescText == null) {
        break missingId;
      }

      id = R.id.HH;
      TextView feedbackTitleText = rootView.findViewById(id);
      if (feedbackTitleText == null) {
        break missingId;
      }

      id = R.id.IH;
      TextView feedbackDescText = rootView.findViewById(id);
      if (feedbackDescText == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root passes all lookups and then fails here
      // with ClassCastException.
      return new FragmentManagerActivityAndFeedbackBinding((LinearLayout) rootView, activityLayout,
          feedbackLayout, activityTitleText, activityDescText, feedbackTitleText, feedbackDescText);
    }
    // Example: if Fe and Ve are present but SF is missing, id holds R.id.SF and the message names
    // it. TF, HH and IH are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
