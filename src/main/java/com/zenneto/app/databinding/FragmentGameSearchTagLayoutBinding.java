/*
 * Binds a layout rooted in a CustomConstraintLayout that holds a RatioImageView, a
 * GameSearchHotKeywordLayout and a TextView. inflate creates the tree under an optional parent and
 * passes the root to bind. bind finds the three children in order and throws for the first one
 * that is absent, so callers never see a partly filled instance.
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
import com.zenneto.app.widget.gridview.GameSearchHotKeywordLayout;
import com.zenneto.lib.views.icon.RatioImageView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSearchTagLayoutBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final RatioImageView iconImage;

  /**
   * The field type must match the class of the view inflated under its ID, because bind casts the
   * lookup result to this type.
   */
  @NonNull
  public final GameSearchHotKeywordLayout keywordLayout;

  @NonNull
  public final TextView textView;

  public FragmentGameSearchTagLayoutBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull RatioImageView iconImage, @NonNull GameSearchHotKeywordLayout keywordLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.keywordLayout = keywordLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout parameters while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSearchTagLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.oc;
      RatioImageView iconImage = (RatioImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pc;
      // The cast runs before the null check. It does nothing for null but throws
      // ClassCastException if a view of another class carries this ID.
      GameSearchHotKeywordLayout keywordLayout = (GameSearchHotKeywordLayout) rootView.findViewById(id);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.qc;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the constructor only stores the references.
      return new FragmentGameSearchTagLayoutBinding((CustomConstraintLayout) rootView, iconImage,
          keywordLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
