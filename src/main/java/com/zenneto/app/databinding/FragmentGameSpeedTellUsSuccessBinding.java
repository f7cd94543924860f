/*
 * Binds layout R.layout.F2, whose root is a LinearLayout, to typed fields for its two TextViews
 * and one ImageView, so callers can skip repeated lookups. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all three are
 * found. Every field is final and set once in the constructor, so one instance always points at
 * the same view tree.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentGameSpeedTellUsSuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView option1;
    @NonNull
    public final ImageView option1Icon;
    @NonNull
    public final TextView option1Text;

    public FragmentGameSpeedTellUsSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView option1, @NonNull ImageView option1Icon, @NonNull TextView option1Text) {
        this.rootView = rootView;
        this.option1 = option1;
        this.option1Icon = option1Icon;
        this.option1Text = option1Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameSpeedTellUsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameSpeedTellUsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater create layout params from
        // parent without adding the view. Attaching is done on the next lines instead, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.F2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameSpeedTellUsSuccessBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup. When a lookup returns null, the nested ifs
        // fall through with that id still set. For example, if R.id.Qd is missing, the exception
        // names R.id.Qd and not R.id.Pd.
        int id;
        id = R.id.Pd;
        TextView option1 = (TextView) rootView.findViewById(R.id.Pd);
        if (option1 != null) {
            id = R.id.Qd;
            ImageView option1Icon = (ImageView) rootView.findViewById(R.id.Qd);
            if (option1Icon != null) {
                id = R.id.Rd;
                TextView option1Text = (TextView) rootView.findViewById(R.id.Rd);
                if (option1Text != null) {
                    // The root is cast to LinearLayout, so a layout with any other root type fails
                    // here with ClassCastException rather than the missing-view exception.
                    return new FragmentGameSpeedTellUsSuccessBinding((LinearLayout) rootView, option1, option1Icon, option1Text);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the tracked id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
