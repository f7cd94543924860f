/*
 * Binds an invite dialog layout to typed fields. inflate builds the layout detached, optionally
 * adds it to a parent, then hands the root to bind. bind looks up nine required children by id in
 * a fixed order and returns a binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zenneto.code_transform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.code_transform.R;
import com.zenneto.lib.widget.layout.CustomTextView;

public final class DlgInviteLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same object as rootView, since bind casts the root itself into this field.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CustomTextView inviteButton;

    @NonNull
    public final CustomTextView copyButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView qrImageView;

    @NonNull
    public final ImageView posterImageView;

    /**
     * Stores the references as given; all lookups and checks happen in bind.
     */
    public DlgInviteLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull CustomTextView inviteButton, @NonNull CustomTextView copyButton, @NonNull TextView messageView, @NonNull ImageView closeButton, @NonNull ImageView shareButton, @NonNull ImageView qrImageView, @NonNull ImageView posterImageView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.inviteButton = inviteButton;
        this.copyButton = copyButton;
        this.messageView = messageView;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.qrImageView = qrImageView;
        this.posterImageView = posterImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the inflated root detached, with no parent to resolve its
        // layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgInviteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgInviteLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout containerLayout = (LinearLayout) rootView;

        // id always holds the id currently being sought, so when a lookup fails it still names the
        // view that was missing.
        int id = R.id.f1;
        ImageView iconView = (ImageView) rootView.findViewById(id);
        if (iconView != null) {
            id = R.id.g1;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView != null) {
                id = R.id.h1;
                CustomTextView inviteButton = (CustomTextView) rootView.findViewById(id);
                if (inviteButton != null) {
                    id = R.id.i1;
                    CustomTextView copyButton = (CustomTextView) rootView.findViewById(id);
                    if (copyButton != null) {
                        id = R.id.j1;
                        TextView messageView = (TextView) rootView.findViewById(id);
                        if (messageView != null) {
                            id = R.id.k1;
                            ImageView closeButton = (ImageView) rootView.findViewById(id);
                            if (closeButton != null) {
                                id = R.id.l1;
                                ImageView shareButton = (ImageView) rootView.findViewById(id);
                                if (shareButton != null) {
                                    id = R.id.m1;
                                    ImageView qrImageView = (ImageView) rootView.findViewById(id);
                                    if (qrImageView != null) {
                                        id = R.id.n1;
                                        ImageView posterImageView = (ImageView) rootView.findViewById(id);
                                        if (posterImageView != null) {
                                            // Reached only when all nine lookups succeeded.
                                            return new DlgInviteLayoutBinding((LinearLayout) rootView, containerLayout, iconView, titleView, inviteButton, copyButton, messageView, closeButton, shareButton, qrImageView, posterImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The resource entry name makes the error message readable instead of showing a raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
