/*
 * Binds the comment score header layout: a score text, a count text and five star widgets under a
 * CustomConstraintLayout root. The inflate overloads load the layout resource and pass the root to
 * bind. bind looks up each child in a fixed order, stops at the first one missing, and reports it
 * by resource name. The root is stored twice, as rootView and as scoreLayout.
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
import com.zenneto.app.widget.game.detail.GameDetailCommentStar;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameDetailCommentHeaderScoreBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final TextView scoreView;

    /**
     * Same object as rootView; bind passes the cast root for both arguments.
     */
    @NonNull
    public final CustomConstraintLayout scoreLayout;

    /**
     * The five star fields are filled in the order of their lookups, star1 first, so each field
     * matches one star position in the layout.
     */
    @NonNull
    public final GameDetailCommentStar star1;

    @NonNull
    public final GameDetailCommentStar star2;

    @NonNull
    public final GameDetailCommentStar star3;

    @NonNull
    public final GameDetailCommentStar star4;

    @NonNull
    public final GameDetailCommentStar star5;

    @NonNull
    public final TextView countView;

    public FragmentGameDetailCommentHeaderScoreBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull TextView scoreView, @NonNull CustomConstraintLayout scoreLayout,
            @NonNull GameDetailCommentStar star1, @NonNull GameDetailCommentStar star2,
            @NonNull GameDetailCommentStar star3, @NonNull GameDetailCommentStar star4,
            @NonNull GameDetailCommentStar star5, @NonNull TextView countView) {
        this.rootView = rootView;
        this.scoreView = scoreView;
        this.scoreLayout = scoreLayout;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.countView = countView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root for the parent without
        // attaching it; addView below attaches it only when requested.
        View root = inflater.inflate(R.layout.l1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderScoreBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that it names the failing ID once control leaves the
        // block.
        int id;
        missingId: {
            id = R.id.V8;
            TextView scoreView = rootView.findViewById(R.id.V8);
            if (scoreView != null) {
                // The cast happens only after scoreView is found, so a missing score view is
                // reported before a wrong root type would surface as ClassCastException.
                CustomConstraintLayout scoreLayout = (CustomConstraintLayout) rootView;
                id = R.id.Y8;
                // The stars are checked from first to fifth, so a missing later star is reported
                // only when all earlier ones exist.
                GameDetailCommentStar star1 = rootView.findViewById(R.id.Y8);
                if (star1 != null) {
                    id = R.id.Z8;
                    GameDetailCommentStar star2 = rootView.findViewById(R.id.Z8);
                    if (star2 != null) {
                        id = R.id.a9;
                        GameDetailCommentStar star3 = rootView.findViewById(R.id.a9);
                        if (star3 != null) {
                            id = R.id.b9;
                            GameDetailCommentStar star4 = rootView.findViewById(R.id.b9);
                            if (star4 != null) {
                                id = R.id.c9;
                                GameDetailCommentStar star5 = rootView.findViewById(R.id.c9);
                                if (star5 != null) {
                                    id = R.id.d9;
                                    TextView countView = rootView.findViewById(R.id.d9);
                                    if (countView != null) {
                                        // scoreLayout fills both the root and the scoreLayout
                                        // parameter.
                                        return new FragmentGameDetailCommentHeaderScoreBinding(scoreLayout, scoreView, scoreLayout, star1, star2, star3, star4, star5, countView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null.
            break missingId;
        }
        // Example: if stars one to three are found but the lookup under R.id.b9 returns null, id
        // is R.id.b9 and the message carries that resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
