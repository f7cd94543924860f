/*
 * Wraps a layout whose root is a single TextView, exposed both as rootView and as the subtitle
 * field. bind does no child lookup; it null-checks and casts the root, and both inflate overloads
 * end in it.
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

public final class FragmentGameEditorDetailItemTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView subtitle;

    public FragmentGameEditorDetailItemTitleBinding(@NonNull TextView rootView, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.Y1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemTitleBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast fine and yield a binding with both fields
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // subtitle is the root view itself, not a child; text set through it changes the layout's
        // only view.
        TextView textView = (TextView) rootView;
        return new FragmentGameEditorDetailItemTitleBinding(textView, textView);
    }
}
