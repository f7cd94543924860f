/*
 * Binds the LinearLayout root of layout R.layout.u2 to three required children: a
 * GameSpeedDetailRunningView, a GameSpeedDetailStatusView and a FrameLayout. inflate builds the
 * tree and hands its root to bind. bind looks the children up in order and throws at the first one
 * missing, so every returned instance holds all four references.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.speed.GameSpeedDetailRunningView;
import com.zenneto.app.widget.game.speed.GameSpeedDetailStatusView;

public final class FragmentGameSpeedDetailNewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GameSpeedDetailRunningView runningView;

    @NonNull
    public final GameSpeedDetailStatusView statusView;

    @NonNull
    public final FrameLayout contentFrame;

    public FragmentGameSpeedDetailNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull GameSpeedDetailRunningView runningView,
            @NonNull GameSpeedDetailStatusView statusView,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootView = rootView;
        this.runningView = runningView;
        this.statusView = statusView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameSpeedDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameSpeedDetailNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here. Attaching is a separate step, and that step
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.u2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameSpeedDetailNewBinding bind(@NonNull View rootView) {
        int id;
        // If runningView is missing, control skips the nested ifs and reaches the throw with id
        // still R.id.Oc. A missing statusView or contentFrame leaves through the break, with id
        // set to R.id.Pc or R.id.Qc.
        missingId:
        {
            id = R.id.Oc;
            GameSpeedDetailRunningView runningView = rootView.findViewById(id);
            if (runningView != null) {
                id = R.id.Pc;
                GameSpeedDetailStatusView statusView = rootView.findViewById(id);
                if (statusView != null) {
                    id = R.id.Qc;
                    FrameLayout contentFrame = rootView.findViewById(id);
                    if (contentFrame != null) {
                        // The cast to LinearLayout comes last, so a root of another type passes
                        // all three lookups and then throws ClassCastException.
                        return new FragmentGameSpeedDetailNewBinding(
                                (LinearLayout) rootView,
                                runningView,
                                statusView,
                                contentFrame
                        );
                    }
                }
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
