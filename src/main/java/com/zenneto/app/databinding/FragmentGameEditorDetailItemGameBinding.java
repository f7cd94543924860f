/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no children, so the binding is just
 * a typed handle on the root. inflate inflates the layout and optionally attaches it, then bind
 * checks for null and casts.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentGameEditorDetailItemGameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentGameEditorDetailItemGameBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the view stays detached and the caller must add it; with true
        // it is added to parent here, before bind runs.
        View rootView = inflater.inflate(R.layout.U1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemGameBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is the only guard against a binding
        // with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentGameEditorDetailItemGameBinding((ConstraintLayout) rootView);
    }
}
