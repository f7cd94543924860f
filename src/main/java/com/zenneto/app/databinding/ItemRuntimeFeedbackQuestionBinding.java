/*
 * Wraps a layout whose root is a single RadioButton, so binding needs no id lookups: inflate
 * builds the view, and bind only checks it for null and casts it.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

/**
 * ItemRuntimeFeedbackQuestionBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class ItemRuntimeFeedbackQuestionBinding implements ViewBinding {
    @NonNull
    public final RadioButton root;

    public ItemRuntimeFeedbackQuestionBinding(@NonNull RadioButton root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return root;
    }

    @NonNull
    public static ItemRuntimeFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRuntimeFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below; when attachToParent is true, parent must be
        // non-null.
        View view = inflater.inflate(R.layout.M3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRuntimeFeedbackQuestionBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check bind would build a binding whose
        // root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated root is not a RadioButton.
        return new ItemRuntimeFeedbackQuestionBinding((RadioButton) rootView);
    }
}
