/*
 * Wraps the inflated game detail bottom layout and keeps direct references to its child views, so
 * callers reach them without repeated lookups. The inflate overloads load the layout resource,
 * optionally add it to a parent, and then hand the root to bind. bind finds each required child by
 * ID in a fixed order and throws if any of them is absent. The root also serves as bottomLayout,
 * and the speed button subtree is wrapped in its own nested LayoutGameSpeedBtnBinding instead of
 * being held as a plain view.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.detail.GameDetailBottomDownLayout;
import com.zenneto.app.widget.game.detail.GameDetailBottomLayout;
import com.zenneto.app.widget.game.detail.GameDetailDownLeftBtn;
import com.zenneto.app.widget.game.detail.GameDetailKuaKeBtn;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

public final class FragmentGameDetailBottomBinding implements ViewBinding {
    @NonNull
    public final GameDetailBottomLayout rootView;

    @NonNull
    public final TextView firstTextView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments, so
     * a change made through either reference affects one view.
     */
    @NonNull
    public final GameDetailBottomLayout bottomLayout;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final RatioColorFilterImageView iconView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final GameDetailBottomDownLayout downLayout;

    @NonNull
    public final GameDetailDownLeftBtn downLeftButton;

    @NonNull
    public final GameDetailKuaKeBtn kuaKeButton;

    /**
     * A nested binding built by LayoutGameSpeedBtnBinding.bind from the view found under its ID,
     * not the view itself.
     */
    @NonNull
    public final LayoutGameSpeedBtnBinding speedButton;

    /**
     * Only stores the references and does no lookup or null check, so consistency between the
     * arguments is left to the caller; bind is the route that checks them.
     */
    public FragmentGameDetailBottomBinding(@NonNull GameDetailBottomLayout rootView,
            @NonNull TextView firstTextView, @NonNull GameDetailBottomLayout bottomLayout,
            @NonNull TextView secondTextView, @NonNull RatioColorFilterImageView iconView,
            @NonNull ConstraintLayout contentLayout, @NonNull GameDetailBottomDownLayout downLayout,
            @NonNull GameDetailDownLeftBtn downLeftButton, @NonNull GameDetailKuaKeBtn kuaKeButton,
            @NonNull LayoutGameSpeedBtnBinding speedButton) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.bottomLayout = bottomLayout;
        this.secondTextView = secondTextView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.downLayout = downLayout;
        this.downLeftButton = downLeftButton;
        this.kuaKeButton = kuaKeButton;
        this.speedButton = speedButton;
    }

    @Override
    @NonNull
    public GameDetailBottomLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no LayoutParams from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater build LayoutParams suited to the
        // parent without attaching the view, and the next step attaches it only on request, so the
        // root is added at most once.
        View root = inflater.inflate(R.layout.j1, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailBottomBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a failed lookup it still holds the ID
        // that was missing.
        int id;
        // Any failed lookup falls out of this labeled block to one shared error path, while full
        // success returns from inside the nest.
        missingId: {
            id = R.id.Q8;
            TextView firstTextView = rootView.findViewById(R.id.Q8);
            if (firstTextView != null) {
                // The root must be a GameDetailBottomLayout or this cast throws
                // ClassCastException; it runs only after the first text view is found.
                GameDetailBottomLayout bottomLayout = (GameDetailBottomLayout) rootView;
                id = R.id.S8;
                TextView secondTextView = rootView.findViewById(R.id.S8);
                if (secondTextView != null) {
                    id = R.id.U8;
                    RatioColorFilterImageView iconView = rootView.findViewById(R.id.U8);
                    if (iconView != null) {
                        id = R.id.A9;
                        ConstraintLayout contentLayout = rootView.findViewById(R.id.A9);
                        if (contentLayout != null) {
                            id = R.id.B9;
                            GameDetailBottomDownLayout downLayout = rootView.findViewById(R.id.B9);
                            if (downLayout != null) {
                                id = R.id.C9;
                                GameDetailDownLeftBtn downLeftButton = rootView.findViewById(R.id.C9);
                                if (downLeftButton != null) {
                                    id = R.id.ra;
                                    GameDetailKuaKeBtn kuaKeButton = rootView.findViewById(R.id.ra);
                                    if (kuaKeButton != null) {
                                        id = R.id.sa;
                                        View speedButton = rootView.findViewById(R.id.sa);
                                        if (speedButton != null) {
                                            // The nested bind runs only after the speed button
                                            // view itself has been found under its ID.
                                            LayoutGameSpeedBtnBinding speedButtonBinding = LayoutGameSpeedBtnBinding.bind(speedButton);
                                            // bottomLayout is passed twice, once as the root and
                                            // once for the bottomLayout field.
                                            return new FragmentGameDetailBottomBinding(bottomLayout, firstTextView, bottomLayout, secondTextView, iconView, contentLayout, downLayout, downLeftButton, kuaKeButton, speedButtonBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, because every successful path has already
            // returned.
            break missingId;
        }
        // Example: if the first three lookups succeed but the view under R.id.A9 is absent, id
        // still equals R.id.A9 here, and the message names that resource instead of a bare
        // integer.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
