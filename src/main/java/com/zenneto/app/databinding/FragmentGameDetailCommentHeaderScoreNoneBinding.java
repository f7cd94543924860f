/*
 * Binds the score header variant with a title text, two further text views and a
 * CustomConstraintLayout root, which is held both as rootView and as scoreNoneLayout. bind checks
 * the three text views in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameDetailCommentHeaderScoreNoneBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    /**
     * The same instance as rootView, because bind passes the cast root twice.
     */
    @NonNull
    public final CustomConstraintLayout scoreNoneLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public FragmentGameDetailCommentHeaderScoreNoneBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull TextView titleView, @NonNull CustomConstraintLayout scoreNoneLayout,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.scoreNoneLayout = scoreNoneLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderScoreNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderScoreNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives matching LayoutParams without attaching the view;
        // attachment waits for the flag.
        View root = inflater.inflate(R.layout.m1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderScoreNoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is stored before its lookup, so the error path knows which view was absent.
            id = R.id.s1;
            TextView titleView = rootView.findViewById(R.id.s1);
            if (titleView != null) {
                // Requires a CustomConstraintLayout root, or this cast throws ClassCastException;
                // it runs only once titleView is found.
                CustomConstraintLayout scoreNoneLayout = (CustomConstraintLayout) rootView;
                id = R.id.IG;
                TextView firstText = rootView.findViewById(R.id.IG);
                if (firstText != null) {
                    id = R.id.JG;
                    TextView secondText = rootView.findViewById(R.id.JG);
                    if (secondText != null) {
                        // scoreNoneLayout supplies both the root argument and the scoreNoneLayout
                        // argument.
                        return new FragmentGameDetailCommentHeaderScoreNoneBinding(scoreNoneLayout, titleView, scoreNoneLayout, firstText, secondText);
                    }
                }
            }
            break missingId;
        }
        // Example: a missing view under R.id.JG leaves id at R.id.JG, so the exception text names
        // it.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
