/*
 * Binds a CommentDeviceInfoItemLayout root holding a divider, a title text, three
 * ReverseTextColorView values and a footer text. inflate creates the tree from the layout resource
 * and passes it to bind. bind casts the root and then finds the six children in declaration order.
 * It throws a NullPointerException naming the first id that finds nothing, so bind never returns a
 * binding with a null child.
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
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.lib.views.text.ReverseTextColorView;

/**
 * LayoutCommentInfoBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class LayoutCommentInfoBinding implements ViewBinding {
    @NonNull
    public final CommentDeviceInfoItemLayout root;

    /**
     * Same object as root; bind passes rootView for both.
     */
    @NonNull
    public final CommentDeviceInfoItemLayout infoLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ReverseTextColorView cpuValue;

    @NonNull
    public final ReverseTextColorView memoryValue;

    @NonNull
    public final ReverseTextColorView storageValue;

    @NonNull
    public final TextView footerText;

    public LayoutCommentInfoBinding(@NonNull CommentDeviceInfoItemLayout root, @NonNull CommentDeviceInfoItemLayout infoLayout, @NonNull View divider, @NonNull TextView titleText, @NonNull ReverseTextColorView cpuValue, @NonNull ReverseTextColorView memoryValue, @NonNull ReverseTextColorView storageValue, @NonNull TextView footerText) {
        this.root = root;
        this.infoLayout = infoLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.cpuValue = cpuValue;
        this.memoryValue = memoryValue;
        this.storageValue = storageValue;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public CommentDeviceInfoItemLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCommentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params. With attachToParent
        // true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.t7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutCommentInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break reports the view that failed. For
        // example, if divider, titleText and cpuValue are found but memoryValue is not, id holds
        // memoryValue's id and the message names it.
        missingId: {
            // The cast sets no id and cannot yield null. A root of another class throws
            // ClassCastException before any lookup.
            CommentDeviceInfoItemLayout infoLayout = (CommentDeviceInfoItemLayout) rootView;

            id = R.id.Zv;
            // Typed as plain View, so any view class under this id is accepted.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.aw;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bw;
            // The three value lookups run cpuValue, memoryValue, storageValue. A view of another
            // class under one of their ids throws ClassCastException instead of the missing-id
            // NullPointerException.
            ReverseTextColorView cpuValue = rootView.findViewById(id);
            if (cpuValue == null) {
                break missingId;
            }

            id = R.id.cw;
            ReverseTextColorView memoryValue = rootView.findViewById(id);
            if (memoryValue == null) {
                break missingId;
            }

            id = R.id.dw;
            ReverseTextColorView storageValue = rootView.findViewById(id);
            if (storageValue == null) {
                break missingId;
            }

            id = R.id.ew;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // rootView fills both the root and infoLayout arguments.
            return new LayoutCommentInfoBinding((CommentDeviceInfoItemLayout) rootView, infoLayout, divider, titleText, cpuValue, memoryValue, storageValue, footerText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
