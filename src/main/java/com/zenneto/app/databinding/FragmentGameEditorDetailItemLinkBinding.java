/*
 * Wraps a layout whose root is itself a ReverseTextColorView, exposed both as the root and as
 * link. bind skips child lookups and only null-checks and casts the root; the inflate overloads
 * feed it the newly inflated view.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.text.ReverseTextColorView;

public final class FragmentGameEditorDetailItemLinkBinding implements ViewBinding {
    @NonNull
    public final ReverseTextColorView rootView;

    @NonNull
    public final ReverseTextColorView link;

    public FragmentGameEditorDetailItemLinkBinding(@NonNull ReverseTextColorView rootView, @NonNull ReverseTextColorView link) {
        this.rootView = rootView;
        this.link = link;
    }

    @Override
    @NonNull
    public ReverseTextColorView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.W1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemLinkBinding bind(@NonNull View rootView) {
        // A cast of null would pass, so this check keeps link and rootView from being null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same object fills both fields, so changes made through link also change what getRoot
        // returns. Any other root type throws ClassCastException.
        ReverseTextColorView reverseTextColorView = (ReverseTextColorView) rootView;
        return new FragmentGameEditorDetailItemLinkBinding(reverseTextColorView, reverseTextColorView);
    }
}
