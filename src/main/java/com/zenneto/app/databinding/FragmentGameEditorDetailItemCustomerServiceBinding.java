/*
 * Holds a LinearLayout root and one TextView child found inside it. Both inflate overloads inflate
 * the layout and hand the root to bind, which does the only child lookup. bind also works on a
 * view inflated elsewhere.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentGameEditorDetailItemCustomerServiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    public FragmentGameEditorDetailItemCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from it
        // without adding the view; attaching happens below, and only on request.
        View rootView = inflater.inflate(R.layout.S1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemCustomerServiceBinding bind(@NonNull View rootView) {
        // bind never passes a null child to the constructor, so a layout without this view fails
        // here rather than later at first use.
        TextView text = (TextView) rootView.findViewById(R.id.nG);
        if (text == null) {
            // The message carries the full resource name from getResourceName, so the absent id
            // can be read straight from the crash.
            String missingId = rootView.getResources().getResourceName(R.id.nG);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentGameEditorDetailItemCustomerServiceBinding((LinearLayout) rootView, text);
    }
}
