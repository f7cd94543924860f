/*
 * Binds views that the layout adds straight into a caller's container. inflate attaches the
 * layout's views to parent and then binds parent itself. As a result, getRoot returns the caller's
 * view, and the image and icon are found beneath it. bind throws a NullPointerException naming the
 * first id that finds nothing.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

/**
 * LayoutChosePictureBinding 控件绑定类。
 * 用于访问对应布局中的控件。
 */
public final class LayoutChosePictureBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RoundedCornersIconView iconView;

    public LayoutChosePictureBinding(@NonNull View root, @NonNull ImageView imageView, @NonNull RoundedCornersIconView iconView) {
        this.root = root;
        this.imageView = imageView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Unlike the other bindings, there is no overload without parent, because the binding's root
     * is the parent itself.
     */
    @NonNull
    public static LayoutChosePictureBinding inflate(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null. Its return value
        // is not needed, since parent is bound directly.
        inflater.inflate(R.layout.r7, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutChosePictureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.Qv;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Rv;
            RoundedCornersIconView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type works as root.
            return new LayoutChosePictureBinding(rootView, imageView, iconView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
