/*
 * Binds a two-text layout whose root is a GameSpeedTwoChannelLayout. Inflation through either
 * overload ends in bind, which finds the two text views by id in order and throws with the
 * resource name of the first one absent. It casts the root only after that, so a root of another
 * type fails with ClassCastException after the lookups succeed.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.speed.GameSpeedTwoChannelLayout;

/** A view binding for {@link GameSpeedTwoChannelLayout}. */
public final class LayoutTwoChannelModeBinding implements ViewBinding {
  @NonNull
  public final GameSpeedTwoChannelLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public LayoutTwoChannelModeBinding(@NonNull GameSpeedTwoChannelLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public GameSpeedTwoChannelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoChannelModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoChannelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The add happens after inflation so that bind
    // still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.u8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoChannelModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jG;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.sG;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new LayoutTwoChannelModeBinding((GameSpeedTwoChannelLayout) rootView, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
