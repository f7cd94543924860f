/*
 * Binds the comment header layout, whose root is a LinearLayout; no child views are looked up, so
 * the binding exposes only that root.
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

public final class FragmentGameDetailCommentHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public FragmentGameDetailCommentHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root LayoutParams suited to the parent without
        // attaching it.
        View root = inflater.inflate(R.layout.k1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderBinding bind(@NonNull View rootView) {
        // The explicit check replaces the null failure that a child lookup would otherwise raise,
        // and it names the argument in the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new FragmentGameDetailCommentHeaderBinding((LinearLayout) rootView);
    }
}
