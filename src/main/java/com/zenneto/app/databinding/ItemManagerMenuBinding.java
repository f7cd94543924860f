/*
 * Holds typed references to one inflated layout: a RelativeLayout root and four child views found
 * by id. inflate builds the view tree from the layout resource and passes it to bind. bind looks
 * up each child and returns a binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the first id that found nothing.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/**
 * ItemManagerMenuBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class ItemManagerMenuBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Space spacer;

    public ItemManagerMenuBinding(@NonNull RelativeLayout root, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull Space spacer) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemManagerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManagerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params and attaching is
        // left to addView below. If attachToParent is true, parent must be non-null, or addView
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.L3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemManagerMenuBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so after a break the message names the
        // first missing view. For example, if iconView is found but titleView is not, id still
        // holds the title's id when the block exits.
        missingId: {
            id = R.id.uj;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.fy;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.gy;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.vD;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout, even after
            // all four children were found.
            return new ItemManagerMenuBinding((RelativeLayout) rootView, iconView, titleView, subtitleView, spacer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
