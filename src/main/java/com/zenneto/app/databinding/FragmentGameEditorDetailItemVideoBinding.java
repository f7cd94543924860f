/*
 * Wraps a layout whose root is itself a GameEditorRecommendVideoLayout, available as both rootView
 * and video. bind has no child to find; it null-checks the root and casts it, and the inflate
 * overloads deliver the freshly inflated view to it.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendVideoLayout;

public final class FragmentGameEditorDetailItemVideoBinding implements ViewBinding {
    @NonNull
    public final GameEditorRecommendVideoLayout rootView;

    @NonNull
    public final GameEditorRecommendVideoLayout video;

    public FragmentGameEditorDetailItemVideoBinding(@NonNull GameEditorRecommendVideoLayout rootView, @NonNull GameEditorRecommendVideoLayout video) {
        this.rootView = rootView;
        this.video = video;
    }

    @Override
    @NonNull
    public GameEditorRecommendVideoLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. When attachToParent is true the root is added to parent
        // before bind, so the returned binding's root is already in the hierarchy.
        View rootView = inflater.inflate(R.layout.a2, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemVideoBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check keeps both fields from being null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another type throws ClassCastException here; otherwise both fields reference
        // this one object.
        GameEditorRecommendVideoLayout gameEditorRecommendVideoLayout = (GameEditorRecommendVideoLayout) rootView;
        return new FragmentGameEditorDetailItemVideoBinding(gameEditorRecommendVideoLayout, gameEditorRecommendVideoLayout);
    }
}
