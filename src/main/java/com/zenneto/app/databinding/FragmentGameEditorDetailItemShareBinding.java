/*
 * Binds a layout whose ConstraintLayout root holds four GameEditorRecommendShareIcon children,
 * exposed as iconOne to iconFour. bind resolves them strictly in that order, continuing only while
 * each lookup succeeds. It either builds the binding or throws naming the first missing id. The
 * inflate overloads inflate, optionally attach, then delegate to bind.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendShareIcon;

public final class FragmentGameEditorDetailItemShareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GameEditorRecommendShareIcon iconFour;

    @NonNull
    public final GameEditorRecommendShareIcon iconOne;

    @NonNull
    public final GameEditorRecommendShareIcon iconThree;

    @NonNull
    public final GameEditorRecommendShareIcon iconTwo;

    public FragmentGameEditorDetailItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull GameEditorRecommendShareIcon iconOne, @NonNull GameEditorRecommendShareIcon iconTwo, @NonNull GameEditorRecommendShareIcon iconThree, @NonNull GameEditorRecommendShareIcon iconFour) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameEditorDetailItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameEditorDetailItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here; nothing is attached during
        // inflation, so the addView below is the single attach point.
        View rootView = inflater.inflate(R.layout.X1, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameEditorDetailItemShareBinding bind(@NonNull View rootView) {
        // Assigned only when a lookup fails, to that lookup's id; the success return skips it.
        int id;
        GameEditorRecommendShareIcon iconOne = (GameEditorRecommendShareIcon) rootView.findViewById(R.id.ib);
        if (iconOne != null) {
            GameEditorRecommendShareIcon iconTwo = (GameEditorRecommendShareIcon) rootView.findViewById(R.id.jb);
            if (iconTwo != null) {
                GameEditorRecommendShareIcon iconThree = (GameEditorRecommendShareIcon) rootView.findViewById(R.id.kb);
                if (iconThree != null) {
                    GameEditorRecommendShareIcon iconFour = (GameEditorRecommendShareIcon) rootView.findViewById(R.id.lb);
                    if (iconFour != null) {
                        // All four icons were found. The root is cast to ConstraintLayout here, so
                        // a different root type throws ClassCastException even when every child
                        // exists.
                        return new FragmentGameEditorDetailItemShareBinding((ConstraintLayout) rootView, iconOne, iconTwo, iconThree, iconFour);
                    }
                    id = R.id.lb;
                } else {
                    // Example: iconOne and iconTwo are found but iconThree is null, so id takes
                    // the iconThree id and iconFour is never looked up.
                    id = R.id.kb;
                }
            } else {
                id = R.id.jb;
            }
        } else {
            id = R.id.ib;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
