/*
 * Binds layout R.layout.m9, a RelativeLayout holding one icon and three text views, to final typed
 * fields. inflate creates the layout and passes it to bind; bind can also be given a view that
 * already exists. bind searches for the four child ids in order and stops at the first one that is
 * absent.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class NotificationTextLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeText;

  public NotificationTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.title = title;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is done
    // separately through addView.
    View root = inflater.inflate(R.layout.m9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTextLayoutBinding bind(@NonNull View rootView) {
    // Any missing view falls through to the exception naming its id.
    int id;
    // Order of lookup is content, icon, title, typeText; if R.id.Qz is absent, the exception names
    // it and R.id.Rz and R.id.Sz are never checked.
    missingId: {
      id = R.id.Pz;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.Qz;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Rz;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Sz;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new NotificationTextLayoutBinding((RelativeLayout) rootView, content, icon, title,
          typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
