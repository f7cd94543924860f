/*
 * Keeps the five views of the share-poster tips dialog plus its root. Both inflate overloads end
 * in bind, which finds each view by id in a fixed order and builds the binding only when every one
 * is present; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/**
 * Binds R.layout.dlg_share_posters_tips: title, content and VIP-centre hint texts, the close icon and
 * the share button.
 */
public final class DlgSharePostersTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDlgSharePosterTitle;

  @NonNull
  public final TextView tvDlgSharePosterContent;

  @NonNull
  public final TextView tvToVipCenterTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnShare;

  public DlgSharePostersTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDlgSharePosterTitle, @NonNull TextView tvDlgSharePosterContent, @NonNull TextView tvToVipCenterTips, @NonNull ImageView ivClose, @NonNull TextView btnShare) {
    this.rootView = rootView;
    this.tvDlgSharePosterTitle = tvDlgSharePosterTitle;
    this.tvDlgSharePosterContent = tvDlgSharePosterContent;
    this.tvToVipCenterTips = tvToVipCenterTips;
    this.ivClose = ivClose;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSharePostersTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSharePostersTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dlg_share_posters_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSharePostersTipsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the view that was not found.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so each view may sit at any depth under the root.
      id = R.id.tv_dlg_share_poster_title;
      TextView tvDlgSharePosterTitle = (TextView) rootView.findViewById(id);
      if (tvDlgSharePosterTitle == null) {
        break missingId;
      }

      id = R.id.tv_dlg_share_poster_content;
      TextView tvDlgSharePosterContent = (TextView) rootView.findViewById(id);
      if (tvDlgSharePosterContent == null) {
        break missingId;
      }

      id = R.id.tv_to_vip_center_tips;
      TextView tvToVipCenterTips = (TextView) rootView.findViewById(id);
      if (tvToVipCenterTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = (TextView) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // Only reached when all five lookups found their views; the root itself is cast to
      // ConstraintLayout.
      return new DlgSharePostersTipsBinding((ConstraintLayout) rootView, tvDlgSharePosterTitle, tvDlgSharePosterContent, tvToVipCenterTips, ivClose, btnShare);
    }
    // Builds the error text from the resource name of the id that failed, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
