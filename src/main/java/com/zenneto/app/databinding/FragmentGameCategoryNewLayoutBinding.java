/*
 * Binds the drawer-rooted category screen layout: a tab strip, a movable image, a frame container,
 * two constraint layouts, a title text and a nested action-bar title binding. inflate inflates the
 * layout and delegates to bind. bind checks each child in a fixed order and builds the binding
 * only when all of them are found; the first absent one aborts with a NullPointerException
 * carrying its resource name. The root view is exposed twice, as rootView and as drawerLayout, so
 * both fields refer to the same DrawerLayout.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.PagerTabLinearLayout;
import com.zenneto.app.widget.image.CustomMoveImage;

public final class FragmentGameCategoryNewLayoutBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomMoveImage moveImage;

  @NonNull
  public final PagerTabLinearLayout tabLayout;

  /**
   * A nested binding for an included layout. It is built by ActionbarTitleLayoutBinding.bind from
   * the view found under its id, not stored as a plain view reference.
   */
  @NonNull
  public final ActionbarTitleLayoutBinding actionbarTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field declaration order, so callers must pass arguments
   * positionally as listed here, not in field order.
   */
  public FragmentGameCategoryNewLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull PagerTabLinearLayout tabLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomMoveImage moveImage, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ActionbarTitleLayoutBinding actionbarTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.moveImage = moveImage;
    this.tabLayout = tabLayout;
    this.actionbarTitle = actionbarTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCategoryNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCategoryNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and when it
    // is requested parent must be non-null.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCategoryNewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.H1;
      PagerTabLinearLayout tabLayout = rootView.findViewById(R.id.H1);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is not looked up by id. The cast requires rootView to be a DrawerLayout;
      // otherwise a ClassCastException is thrown before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.Th;
      CustomMoveImage moveImage = rootView.findViewById(R.id.Th);
      if (moveImage == null) {
        break missingId;
      }

      id = R.id.Ww;
      FrameLayout frameLayout = rootView.findViewById(R.id.Ww);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.fx;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.fx);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ly;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.ly);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bF;
      // Only the presence of the included root is checked here; whatever that include needs
      // internally is left to ActionbarTitleLayoutBinding.bind.
      View actionbarTitle = rootView.findViewById(R.id.bF);
      if (actionbarTitle == null) {
        break missingId;
      }
      // The nested binding is created before the title text is checked, so a missing R.id.QG still
      // fails after this call has run.
      ActionbarTitleLayoutBinding binding_actionbarTitle = ActionbarTitleLayoutBinding.bind(actionbarTitle);

      id = R.id.QG;
      TextView titleText = rootView.findViewById(R.id.QG);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentGameCategoryNewLayoutBinding((DrawerLayout) rootView, tabLayout,
          drawerLayout, moveImage, frameLayout, constraintLayout, contentLayout,
          binding_actionbarTitle, titleText);
    }
    // For example, if every view up to the frame is found but R.id.fx is absent, id still holds
    // R.id.fx and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
