/*
 * Binds a layout whose root is a CustomScrollUpDownArticle containing a ViewFlipper. bind casts
 * the root, looks up the flipper by id, and throws a NullPointerException naming that id if it is
 * absent. There is no separate root field, so getRoot returns articleView.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.CustomScrollUpDownArticle;

/**
 * LayoutArticleScrollUpDownBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class LayoutArticleScrollUpDownBinding implements ViewBinding {
    @NonNull
    public final CustomScrollUpDownArticle articleView;

    /**
     * bind passes the root here too, so articleAlias and articleView refer to the same view.
     */
    @NonNull
    public final CustomScrollUpDownArticle articleAlias;

    @NonNull
    public final ViewFlipper flipper;

    public LayoutArticleScrollUpDownBinding(@NonNull CustomScrollUpDownArticle articleView, @NonNull CustomScrollUpDownArticle articleAlias, @NonNull ViewFlipper flipper) {
        this.articleView = articleView;
        this.articleAlias = articleAlias;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public CustomScrollUpDownArticle getRoot() {
        return articleView;
    }

    @NonNull
    public static LayoutArticleScrollUpDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArticleScrollUpDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches through addView only when asked; parent must then be
        // non-null.
        View view = inflater.inflate(R.layout.o7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutArticleScrollUpDownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A cast cannot return null, so only the flipper lookup can reach the missing-id
            // exception. A root of another type throws ClassCastException here instead.
            CustomScrollUpDownArticle articleView = (CustomScrollUpDownArticle) rootView;

            id = R.id.SI;
            ViewFlipper flipper = rootView.findViewById(id);
            if (flipper == null) {
                break missingId;
            }

            // rootView fills both the articleView and articleAlias arguments.
            return new LayoutArticleScrollUpDownBinding((CustomScrollUpDownArticle) rootView, articleView, flipper);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
