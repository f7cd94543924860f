/*
 * Binds a layout whose root is a CustomConstraintLayout containing one
 * GameEditorRecommendDetailHeaderIcon, exposed as headerIcon. bind finds that child and throws
 * naming its id when it is absent; otherwise it casts the root and builds the binding. The inflate
 * overloads inflate, optionally attach and then call bind.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendDetailHeaderIcon;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameEditorDetailItemTopImageBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final GameEditorRecommendDetailHeaderIcon headerIcon;

    public FragmentGameEditorDetailItemTopImageBinding(@NonNull CustomConstraintLayout rootView, @NonNull GameEditorRecommendDetailHeaderIcon headerIcon) {
        this.rootView = rootView;
        this.headerIcon = headerIcon;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemTopImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemTopImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; the view is added to it below only when
        // attachToParent is true.
        View rootView = inflater.inflate(R.layout.Z1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemTopImageBinding bind(@NonNull View rootView) {
        // This lookup is the only check bind does on the children; the root's type is checked only
        // by the cast on the return line.
        GameEditorRecommendDetailHeaderIcon headerIcon = (GameEditorRecommendDetailHeaderIcon) rootView.findViewById(R.id.nb);
        if (headerIcon == null) {
            // The full resource name from getResourceName goes into the message so the missing
            // view can be identified.
            String missingId = rootView.getResources().getResourceName(R.id.nb);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentGameEditorDetailItemTopImageBinding((CustomConstraintLayout) rootView, headerIcon);
    }
}
