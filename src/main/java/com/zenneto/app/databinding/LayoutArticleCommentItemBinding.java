/*
 * Binds a comment item whose LinearLayout root holds a name text, an ExpandableTextView and a
 * footer LinearLayout. bind first casts the root, then finds the three children in that order. It
 * throws a NullPointerException naming the first id that yields nothing. inflate is the entry
 * point when no view exists yet: it creates the tree and passes it to bind.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.text.ExpandableTextView;

/**
 * LayoutArticleCommentItemBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class LayoutArticleCommentItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Same object as root; bind passes rootView for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ExpandableTextView contentText;

    @NonNull
    public final LinearLayout footerLayout;

    public LayoutArticleCommentItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull TextView nameText, @NonNull ExpandableTextView contentText, @NonNull LinearLayout footerLayout) {
        this.root = root;
        this.container = container;
        this.nameText = nameText;
        this.contentText = contentText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only provides layout params. If attachToParent is
        // true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.n7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutArticleCommentItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException before any id is checked. No id is assigned for this step because
            // it cannot produce null.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.gw;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.hw;
            // findViewById is generic, so its result is cast to ExpandableTextView on assignment.
            // A view of another class under this id throws ClassCastException instead of taking
            // the missing-id path.
            ExpandableTextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.pw;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            return new LayoutArticleCommentItemBinding((LinearLayout) rootView, container, nameText, contentText, footerLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
