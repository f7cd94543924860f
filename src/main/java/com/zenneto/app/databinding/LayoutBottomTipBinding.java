/*
 * Binds a layout made of a single TextView, which serves as both root and tipText, so bind only
 * null-checks and casts it.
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

/**
 * LayoutBottomTipBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class LayoutBottomTipBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView tipText;

    public LayoutBottomTipBinding(@NonNull TextView root, @NonNull TextView tipText) {
        this.root = root;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; with attachToParent true, it must be non-null
        // for addView.
        View view = inflater.inflate(R.layout.p7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutBottomTipBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check keeps a null root from producing a binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // One view fills both fields; a root that is not a TextView throws ClassCastException.
        return new LayoutBottomTipBinding((TextView) rootView, (TextView) rootView);
    }
}
