/*
 * Binds a three-child dialog layout to typed fields. inflate builds the layout detached and
 * optionally adds it to a parent, then bind looks up the icon, title and action views in that
 * order. bind returns the binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package com.zenneto.code_transform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.code_transform.R;
import com.zenneto.lib.widget.text.SolidTextView;

public final class DlgSpeedTimeEndBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView, since the root is cast into both fields.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final SolidTextView titleText;

    @NonNull
    public final SolidTextView actionText;

    public DlgSpeedTimeEndBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull ImageView iconView, @NonNull SolidTextView titleText, @NonNull SolidTextView actionText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgSpeedTimeEndBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent keeps the inflated view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgSpeedTimeEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself for bind. Attaching is done by hand
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgSpeedTimeEndBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout containerLayout = (LinearLayout) rootView;

        // Each step overwrites id before its lookup, so the error below reports exactly the first
        // child that was missing.
        int id = R.id.p1;
        ImageView iconView = (ImageView) rootView.findViewById(id);
        if (iconView != null) {
            id = R.id.q1;
            SolidTextView titleText = (SolidTextView) rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.r1;
                SolidTextView actionText = (SolidTextView) rootView.findViewById(id);
                if (actionText != null) {
                    return new DlgSpeedTimeEndBinding((LinearLayout) rootView, containerLayout, iconView, titleText, actionText);
                }
            }
        }

        // Converts the failing integer id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
