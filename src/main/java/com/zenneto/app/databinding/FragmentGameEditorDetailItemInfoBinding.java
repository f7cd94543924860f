/*
 * Binds a layout whose root is a CustomConstraintLayout holding four children: a title and a
 * subtitle TextView, a ReverseTextColorView and an ImageView. bind looks them up in that order,
 * each only if every earlier one was found. It then either builds the binding from all four or
 * throws for the first absent id. Both inflate overloads end in bind.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.text.ReverseTextColorView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameEditorDetailItemInfoBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ReverseTextColorView reverseText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public FragmentGameEditorDetailItemInfoBinding(@NonNull CustomConstraintLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ReverseTextColorView reverseText, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.reverseText = reverseText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.V1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemInfoBinding bind(@NonNull View rootView) {
        // Set only on failure paths, to the id of the first lookup that returned null; on success
        // the method returns before it is read.
        int id;
        TextView title = (TextView) rootView.findViewById(R.id.db);
        if (title != null) {
            TextView subtitle = (TextView) rootView.findViewById(R.id.eb);
            if (subtitle != null) {
                ReverseTextColorView reverseText = (ReverseTextColorView) rootView.findViewById(R.id.fb);
                if (reverseText != null) {
                    ImageView icon = (ImageView) rootView.findViewById(R.id.gb);
                    if (icon != null) {
                        return new FragmentGameEditorDetailItemInfoBinding((CustomConstraintLayout) rootView, title, subtitle, reverseText, icon);
                    }
                    id = R.id.gb;
                } else {
                    // Example: title and subtitle are found but reverseText is null, so id is set
                    // to the reverseText id. The icon lookup never runs, and the exception names
                    // only the reverseText view.
                    id = R.id.fb;
                }
            } else {
                id = R.id.eb;
            }
        } else {
            id = R.id.db;
        }
        // Only the first missing view is reported; later ones surface only once it exists in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
