/*
 * Binds the header variant that shows an avatar, a circular photo view and a rating bar under a
 * GameDetailCommentUserCommentNoneLayout root. The inflate overloads load the layout resource and
 * hand the root to bind. bind looks up the children in order, throws with the resource name of the
 * first one missing, and stores the root as both rootView and userCommentNoneLayout.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.CustomRatingBar;
import com.zenneto.app.widget.game.detail.GameDetailCommentUserCommentNoneLayout;
import com.zenneto.lib.widget.CircleImageView;

public final class FragmentGameDetailCommentHeaderUserCommentNoLayoutBinding implements ViewBinding {
    @NonNull
    public final GameDetailCommentUserCommentNoneLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * A CircleImageView looked up separately from avatar; each field refers to the view under its
     * own ID.
     */
    @NonNull
    public final CircleImageView photoView;

    /**
     * Same object as rootView; bind passes the cast root for both arguments.
     */
    @NonNull
    public final GameDetailCommentUserCommentNoneLayout userCommentNoneLayout;

    @NonNull
    public final CustomRatingBar ratingBar;

    public FragmentGameDetailCommentHeaderUserCommentNoLayoutBinding(
            @NonNull GameDetailCommentUserCommentNoneLayout rootView, @NonNull ImageView avatar,
            @NonNull CircleImageView photoView, @NonNull GameDetailCommentUserCommentNoneLayout userCommentNoneLayout,
            @NonNull CustomRatingBar ratingBar) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.photoView = photoView;
        this.userCommentNoneLayout = userCommentNoneLayout;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public GameDetailCommentUserCommentNoneLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderUserCommentNoLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderUserCommentNoLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives parent-suited LayoutParams without attaching the root,
        // and addView follows only when the flag is set.
        View root = inflater.inflate(R.layout.p1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderUserCommentNoLayoutBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.q9;
            ImageView avatar = rootView.findViewById(R.id.q9);
            if (avatar != null) {
                id = R.id.r9;
                CircleImageView photoView = rootView.findViewById(R.id.r9);
                if (photoView != null) {
                    // The cast comes after the avatar and photo lookups, so either of them being
                    // missing is reported before a wrong root type could throw ClassCastException.
                    GameDetailCommentUserCommentNoneLayout userCommentNoneLayout = (GameDetailCommentUserCommentNoneLayout) rootView;
                    id = R.id.t9;
                    CustomRatingBar ratingBar = rootView.findViewById(R.id.t9);
                    if (ratingBar != null) {
                        // Arguments go in the order root, avatar, photoView, the root again, then
                        // the rating bar, matching the constructor.
                        return new FragmentGameDetailCommentHeaderUserCommentNoLayoutBinding(userCommentNoneLayout, avatar, photoView, userCommentNoneLayout, ratingBar);
                    }
                }
            }
            break missingId;
        }
        // Example: if both images are found but the lookup under R.id.t9 returns null, id is
        // R.id.t9 and its resource name goes into the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
