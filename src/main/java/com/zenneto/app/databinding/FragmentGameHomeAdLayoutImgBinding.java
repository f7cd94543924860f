/*
 * Wraps a layout whose root is a single RatioImageView, exposed as both rootView and image. With
 * no children to find, bind only null-checks and casts the root, and both inflate overloads funnel
 * into bind.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RatioImageView;

public final class FragmentGameHomeAdLayoutImgBinding implements ViewBinding {
    @NonNull
    public final RatioImageView rootView;

    @NonNull
    public final RatioImageView image;

    public FragmentGameHomeAdLayoutImgBinding(@NonNull RatioImageView rootView, @NonNull RatioImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public RatioImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameHomeAdLayoutImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameHomeAdLayoutImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.b2, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameHomeAdLayoutImgBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this explicit check is what stops a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // image and rootView are the same object; a root that is not a RatioImageView throws
        // ClassCastException.
        RatioImageView ratioImageView = (RatioImageView) rootView;
        return new FragmentGameHomeAdLayoutImgBinding(ratioImageView, ratioImageView);
    }
}
