/*
 * Binds layout R.layout.I2, whose root is a CustomConstraintLayout, to a GuideIndicator and a
 * RatioColorFilterImageView. Both inflate paths inflate the layout, optionally add it to a parent,
 * and hand the root to bind. bind finds the GuideIndicator, then the image view, and throws naming
 * the first one missing.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.icon.GuideIndicator;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGuideLayoutBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;
    @NonNull
    public final GuideIndicator pgIndicator;
    @NonNull
    public final RatioColorFilterImageView rcfivBg;

    public FragmentGuideLayoutBinding(@NonNull CustomConstraintLayout rootView, @NonNull GuideIndicator pgIndicator, @NonNull RatioColorFilterImageView rcfivBg) {
        this.rootView = rootView;
        this.pgIndicator = pgIndicator;
        this.rcfivBg = rcfivBg;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent. The resulting root has no parent layout params and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.I2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideLayoutBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a null falls through the nested ifs, the
        // failing id is what gets reported.
        int id;
        id = R.id.be;
        GuideIndicator pgIndicator = (GuideIndicator) rootView.findViewById(R.id.be);
        if (pgIndicator != null) {
            id = R.id.ce;
            // Looked up only after R.id.be was found. When both are missing, only R.id.be is
            // reported.
            RatioColorFilterImageView rcfivBg = (RatioColorFilterImageView) rootView.findViewById(R.id.ce);
            if (rcfivBg != null) {
                // Casting the root to CustomConstraintLayout ties this binding to a layout whose
                // top element has that class.
                return new FragmentGuideLayoutBinding((CustomConstraintLayout) rootView, pgIndicator, rcfivBg);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
