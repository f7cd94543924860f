/*
 * Binds a ConstraintLayout root holding an image view and two text views. inflate creates the tree
 * from the layout resource and hands it to bind. bind finds the image, takes the root itself as
 * container, then finds the two texts. It throws a NullPointerException naming the first id that
 * is not found.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/**
 * LayoutArticleBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class LayoutArticleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    /**
     * Same object as root, since bind passes rootView for both fields.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView summaryText;

    public LayoutArticleBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull TextView summaryText) {
        this.root = root;
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params. With attachToParent true,
        // parent must be non-null for addView.
        View view = inflater.inflate(R.layout.m7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutArticleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break always reports the last id assigned. The
        // container step sets no id because a cast never yields null.
        missingId: {
            id = R.id.di;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root doubles as container. A root that is not a ConstraintLayout throws
            // ClassCastException here, after imageView has already been found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.gI;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hI;
            TextView summaryText = rootView.findViewById(id);
            if (summaryText == null) {
                break missingId;
            }

            return new LayoutArticleBinding((ConstraintLayout) rootView, imageView, container, titleText, summaryText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
