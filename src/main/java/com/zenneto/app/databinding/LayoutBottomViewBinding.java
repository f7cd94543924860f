/*
 * Binds a layout whose only view is a BottomLoadingView, exposed as both root and loadingAlias.
 * inflate builds it, and bind null-checks and casts it without any id lookup.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.text.BottomLoadingView;

/**
 * LayoutBottomViewBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class LayoutBottomViewBinding implements ViewBinding {
    @NonNull
    public final BottomLoadingView root;

    @NonNull
    public final BottomLoadingView loadingAlias;

    public LayoutBottomViewBinding(@NonNull BottomLoadingView root, @NonNull BottomLoadingView loadingAlias) {
        this.root = root;
        this.loadingAlias = loadingAlias;
    }

    @Override
    @NonNull
    public BottomLoadingView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so attaching happens only through addView below. If
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.q7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutBottomViewBinding bind(@NonNull View rootView) {
        // Without this check the cast below would accept null and yield a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields get the same view; a root of another class throws ClassCastException.
        return new LayoutBottomViewBinding((BottomLoadingView) rootView, (BottomLoadingView) rootView);
    }
}
