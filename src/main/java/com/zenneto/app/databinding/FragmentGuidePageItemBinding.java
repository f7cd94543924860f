/*
 * Binds layout R.layout.J2, whose whole content is a single ImageView root, so the binding holds
 * nothing but that root. Inflation optionally attaches the view to a parent and then calls bind,
 * which wraps the view after a null check.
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

public final class FragmentGuidePageItemBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public FragmentGuidePageItemBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGuidePageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuidePageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so its own ImageView is returned. It is added
        // to parent afterwards only when attachToParent is true, and that requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.J2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuidePageItemBinding bind(@NonNull View rootView) {
        // There are no children to look up, so the only check is on the root itself. A null root
        // throws NullPointerException with the message "rootView", and a non-ImageView root throws
        // ClassCastException on the cast.
        if (rootView != null) {
            return new FragmentGuidePageItemBinding((ImageView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
