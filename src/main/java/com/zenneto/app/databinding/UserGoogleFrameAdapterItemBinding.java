/*
 * Binds layout R.layout.ya, a LinearLayout item holding the app's own game widgets, to final typed
 * fields. The inflate methods create the layout and pass its root to bind; bind can also take a
 * view inflated elsewhere, such as one being reused. bind finds the five children in a fixed order
 * and either builds the binding or throws for the first id it cannot find.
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
import com.zenneto.app.widget.game.GameIconView;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.game.speed.GameSpeedListInfoView;
import com.zenneto.app.widget.text.HorizontalMarqueeTextView;

public final class UserGoogleFrameAdapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ccjjBtn;

  @NonNull
  public final GameDownloadHorizontalIBtn downBtnLayout;

  @NonNull
  public final GameIconView iconImg;

  @NonNull
  public final GameSpeedListInfoView ping;

  @NonNull
  public final HorizontalMarqueeTextView title;

  /**
   * Parameters come in the order bind finds the views, with ccjjBtn last, which differs from the
   * order the fields are declared; callers must follow this parameter order.
   */
  public UserGoogleFrameAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downBtnLayout, @NonNull GameIconView iconImg,
      @NonNull GameSpeedListInfoView ping, @NonNull HorizontalMarqueeTextView title,
      @NonNull LinearLayout ccjjBtn) {
    this.rootView = rootView;
    this.ccjjBtn = ccjjBtn;
    this.downBtnLayout = downBtnLayout;
    this.iconImg = iconImg;
    this.ping = ping;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGoogleFrameAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGoogleFrameAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then calls addView only on request, so the parent
    // supplies layout parameters without the view being attached twice.
    View root = inflater.inflate(R.layout.ya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGoogleFrameAdapterItemBinding bind(@NonNull View rootView) {
    // Any missing view falls through to the exception naming its id.
    int id;
    // Each id is set just before its lookup; if R.id.wc returns null, the download button and icon
    // were found, but the exception names R.id.wc.
    missingId: {
      id = R.id.uc;
      // The cast requires a GameDownloadHorizontalIBtn at R.id.uc; any other view type there
      // throws ClassCastException instead of the missing-view exception.
      GameDownloadHorizontalIBtn downBtnLayout = (GameDownloadHorizontalIBtn) rootView.findViewById(id);
      if (downBtnLayout == null) {
        break missingId;
      }

      id = R.id.vc;
      GameIconView iconImg = (GameIconView) rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.wc;
      GameSpeedListInfoView ping = (GameSpeedListInfoView) rootView.findViewById(id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.zc;
      HorizontalMarqueeTextView title = (HorizontalMarqueeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Ac;
      // ccjjBtn is a plain LinearLayout, found last under R.id.Ac.
      LinearLayout ccjjBtn = (LinearLayout) rootView.findViewById(id);
      if (ccjjBtn == null) {
        break missingId;
      }

      return new UserGoogleFrameAdapterItemBinding((LinearLayout) rootView, downBtnLayout,
          iconImg, ping, title, ccjjBtn);
    }
    // Runs only after a break, so id is the first id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
