/*
 * Binds a CommentBottomLayout root and five children: a divider, two CommentItemIconViews, a
 * RatioColorFilterImageView and a count text. inflate builds the tree from the layout resource
 * without attaching it, optionally adds it to parent, then calls bind. bind casts the root, then
 * finds the children in the order divider, likeIcon, commentIcon, shareIcon, countText. It throws
 * a NullPointerException naming the first id that finds nothing, so a returned binding has every
 * field set.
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
import com.zenneto.app.widget.comment.CommentBottomLayout;
import com.zenneto.app.widget.comment.CommentItemIconView;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

/**
 * LayoutCommentBottomLayoutBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class LayoutCommentBottomLayoutBinding implements ViewBinding {
    @NonNull
    public final CommentBottomLayout root;

    /**
     * Same object as root; bind passes rootView for both.
     */
    @NonNull
    public final CommentBottomLayout bottomLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final CommentItemIconView likeIcon;

    @NonNull
    public final CommentItemIconView commentIcon;

    @NonNull
    public final RatioColorFilterImageView shareIcon;

    @NonNull
    public final TextView countText;

    public LayoutCommentBottomLayoutBinding(@NonNull CommentBottomLayout root, @NonNull CommentBottomLayout bottomLayout, @NonNull View divider, @NonNull CommentItemIconView likeIcon, @NonNull CommentItemIconView commentIcon, @NonNull RatioColorFilterImageView shareIcon, @NonNull TextView countText) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.countText = countText;
    }

    @Override
    @NonNull
    public CommentBottomLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCommentBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.s7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutCommentBottomLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress. For example, if divider and likeIcon are found but
        // commentIcon is not, id holds commentIcon's id when the block breaks, and getResourceName
        // turns it into the message.
        missingId: {
            // The cast runs first and sets no id. A root of another class throws
            // ClassCastException before any child is looked up.
            CommentBottomLayout bottomLayout = (CommentBottomLayout) rootView;

            id = R.id.Tv;
            // Typed as plain View, so a view of any class under this id is accepted.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.Uv;
            CommentItemIconView likeIcon = rootView.findViewById(id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.Vv;
            CommentItemIconView commentIcon = rootView.findViewById(id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.Wv;
            // The result is cast on assignment, so a view of another class under this id throws
            // ClassCastException rather than reaching the missing-id path.
            RatioColorFilterImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.Xv;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            // rootView fills both the root and bottomLayout arguments.
            return new LayoutCommentBottomLayoutBinding((CommentBottomLayout) rootView, bottomLayout, divider, likeIcon, commentIcon, shareIcon, countText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
