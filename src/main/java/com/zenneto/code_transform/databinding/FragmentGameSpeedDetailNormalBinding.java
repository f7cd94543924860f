/*
 * Holds typed references to the views of one inflated layout and builds them from a root
 * LinearLayout. Callers either inflate through a LayoutInflater, which creates the layout and then
 * hands it to bind, or call bind on an existing view tree. bind looks up each child by resource
 * ID, stops at the first one not found and throws with that ID's resource name. A constructed
 * binding therefore never holds a null view.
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
import com.zenneto.code_transform.widget.GameSpeedDetailProgressView;
import com.zenneto.lib.widget.layout.CustomTextView;

public final class FragmentGameSpeedDetailNormalBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView; bind casts the root again instead of looking this up by ID.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout speedPanel;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final CustomTextView speedText;

    /**
     * Circular progress view from this program's widget package; its animation is driven by its
     * own start and stop methods.
     */
    @NonNull
    public final GameSpeedDetailProgressView progressView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CustomTextView unitText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView remainText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final CustomTextView labelText;

    @NonNull
    public final TextView footerText;

    /**
     * Only assigns fields; the non-null guarantee comes from bind, which checks every lookup
     * before calling this.
     */
    public FragmentGameSpeedDetailNormalBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout rootContainer,
            @NonNull LinearLayout speedPanel,
            @NonNull LinearLayout detailLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView arrowIcon,
            @NonNull TextView valueText,
            @NonNull CustomTextView speedText,
            @NonNull GameSpeedDetailProgressView progressView,
            @NonNull TextView statusText,
            @NonNull CustomTextView unitText,
            @NonNull TextView timeText,
            @NonNull TextView remainText,
            @NonNull TextView hintText,
            @NonNull CustomTextView labelText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.speedPanel = speedPanel;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.speedText = speedText;
        this.progressView = progressView;
        this.statusText = statusText;
        this.unitText = unitText;
        this.timeText = timeText;
        this.remainText = remainText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentGameSpeedDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameSpeedDetailNormalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterwards, so the view handed
        // to bind is the inflated layout itself and not the parent; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameSpeedDetailNormalBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Cast with no ID lookup: the root must itself be a LinearLayout, or a
            // ClassCastException is thrown before any child is checked.
            LinearLayout rootContainer = (LinearLayout) rootView;

            // id is reassigned before each lookup so that after a break it still holds the ID of
            // the view that was missing.
            id = R.id.X1;
            LinearLayout speedPanel = rootView.findViewById(id);
            if (speedPanel == null) {
                break missingId;
            }

            id = R.id.Y1;
            LinearLayout detailLayout = rootView.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.Z1;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.a2;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.b2;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.c2;
            ImageView arrowIcon = rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.d2;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.e2;
            CustomTextView speedText = rootView.findViewById(id);
            if (speedText == null) {
                break missingId;
            }

            id = R.id.f2;
            GameSpeedDetailProgressView progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.g2;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.h2;
            CustomTextView unitText = rootView.findViewById(id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.i2;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.j2;
            TextView remainText = rootView.findViewById(id);
            if (remainText == null) {
                break missingId;
            }

            id = R.id.k2;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.l2;
            CustomTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.m2;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; rootView is passed twice, as the root
            // and as rootContainer.
            return new FragmentGameSpeedDetailNormalBinding((LinearLayout) rootView, rootContainer,
                    speedPanel, detailLayout, footerLayout, titleText, subtitleText, arrowIcon,
                    valueText, speedText, progressView, statusText, unitText, timeText, remainText,
                    hintText, labelText, footerText);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry form so the message names the missing view instead of showing a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
