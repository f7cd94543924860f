/*
 * Binds the user comment header layout, which is an avatar image, a reply text view and a user
 * info view under a GameDetailCommentUserCommentLayout root. bind casts the root, looks up the
 * three children in order, and throws with the resource name of the first one that is missing. The
 * root fills both rootView and userCommentLayout.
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
import com.zenneto.app.widget.comment.CommentUserInfoItemView;
import com.zenneto.app.widget.game.detail.GameDetailCommentUserCommentLayout;
import com.zenneto.app.widget.text.ReplyContentTextView;

public final class FragmentGameDetailCommentHeaderUserCommentLayoutBinding implements ViewBinding {
    @NonNull
    public final GameDetailCommentUserCommentLayout rootView;

    /**
     * The same instance as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final GameDetailCommentUserCommentLayout userCommentLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ReplyContentTextView comment;

    @NonNull
    public final CommentUserInfoItemView itemView;

    public FragmentGameDetailCommentHeaderUserCommentLayoutBinding(
            @NonNull GameDetailCommentUserCommentLayout rootView,
            @NonNull GameDetailCommentUserCommentLayout userCommentLayout, @NonNull ImageView avatar,
            @NonNull ReplyContentTextView comment, @NonNull CommentUserInfoItemView itemView) {
        this.rootView = rootView;
        this.userCommentLayout = userCommentLayout;
        this.avatar = avatar;
        this.comment = comment;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public GameDetailCommentUserCommentLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderUserCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderUserCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams for that parent without
        // attaching; the flag decides about addView.
        View root = inflater.inflate(R.layout.o1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderUserCommentLayoutBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before children are checked.
        GameDetailCommentUserCommentLayout userCommentLayout = (GameDetailCommentUserCommentLayout) rootView;
        int id;
        missingId: {
            // id tracks the lookup in progress, so after a break it names the view that was
            // absent.
            id = R.id.n9;
            ImageView avatar = rootView.findViewById(R.id.n9);
            if (avatar != null) {
                id = R.id.o9;
                ReplyContentTextView comment = rootView.findViewById(R.id.o9);
                if (comment != null) {
                    id = R.id.p9;
                    CommentUserInfoItemView itemView = rootView.findViewById(R.id.p9);
                    if (itemView != null) {
                        // userCommentLayout is passed as both the root and the userCommentLayout
                        // argument.
                        return new FragmentGameDetailCommentHeaderUserCommentLayoutBinding(userCommentLayout, userCommentLayout, avatar, comment, itemView);
                    }
                }
            }
            break missingId;
        }
        // Example: with the avatar found but nothing under R.id.o9, id is R.id.o9 and the
        // exception message names that resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
