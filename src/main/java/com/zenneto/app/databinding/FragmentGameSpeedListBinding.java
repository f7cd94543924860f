/*
 * Holds the CustomConstraintLayout root of layout R.layout.w2 and its one required child, a
 * RatioImageView found under R.id.kd. inflate builds the tree and passes the root to bind. With
 * only one lookup, bind needs no labeled block: it throws at once, naming that id, if the view is
 * absent. Otherwise it casts the root and constructs the binding.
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
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameSpeedListBinding implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final RatioImageView ratioImageView;

    public FragmentGameSpeedListBinding(
            @NonNull CustomConstraintLayout rootView,
            @NonNull RatioImageView ratioImageView
    ) {
        this.rootView = rootView;
        this.ratioImageView = ratioImageView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameSpeedListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.w2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameSpeedListBinding bind(@NonNull View rootView) {
        int id = R.id.kd;
        RatioImageView ratioImageView = rootView.findViewById(id);
        if (ratioImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a CustomConstraintLayout, or this cast throws ClassCastException after
        // the child lookup has already succeeded.
        return new FragmentGameSpeedListBinding((CustomConstraintLayout) rootView, ratioImageView);
    }
}
