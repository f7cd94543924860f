/*
 * Wraps one inflated game-speed button layout and exposes its child views as final fields, so
 * callers look each view up once instead of searching the tree every time. Both inflate overloads
 * create the view tree and end in bind, and a caller that already has an inflated tree can call
 * bind directly. bind finds each required child by id in a fixed order and throws as soon as one
 * is absent, naming that id, so a binding only exists when every child was found. The rootView and
 * root fields hold the same button instance.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

public final class LayoutGameSpeedBtnBinding implements ViewBinding {
  @NonNull
  public final GameSpeedLayoutBtn rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Same instance as rootView: bind casts the layout root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final GameSpeedLayoutBtn root;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  public LayoutGameSpeedBtnBinding(@NonNull GameSpeedLayoutBtn rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout firstLayout, @NonNull GameSpeedLayoutBtn root,
      @NonNull LinearLayout secondLayout, @NonNull TextView text, @NonNull View view) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.root = root;
    this.secondLayout = secondLayout;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public GameSpeedLayoutBtn getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSpeedBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSpeedBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the parent's layout parameters to the root, and
    // passing false keeps the return value as the inflated root rather than the parent. Attaching
    // is then done by hand below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.C7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSpeedBtnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that could not be found.
    missingId: {
      id = R.id.Zi;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.tj;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Pv;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      // The root is not looked up by id; the layout's own root must be a GameSpeedLayoutBtn, or
      // this cast throws ClassCastException.
      GameSpeedLayoutBtn root = (GameSpeedLayoutBtn) rootView;

      id = R.id.jx;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.RG;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.WI;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new LayoutGameSpeedBtnBinding(root, firstImage, secondImage, firstLayout, root,
          secondLayout, text, view);
    }
    // Turns the numeric id into its resource name, usually package:type/entry, so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
