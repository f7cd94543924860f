/*
 * Wraps a layout whose root is a single TextView. There are no child lookups, so bind only checks
 * for null and casts. The two inflate overloads feed bind the freshly inflated root.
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

public final class FragmentGameEditorDetailItemDescBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    public FragmentGameEditorDetailItemDescBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.T1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemDescBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast without error and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Root and text end up as the same TextView; a root of another type throws
        // ClassCastException here.
        TextView textView = (TextView) rootView;
        return new FragmentGameEditorDetailItemDescBinding(textView, textView);
    }
}
