/*
 * Binds layout R.layout.H2, a LinearLayout root holding a RecyclerView and a TextView, to typed
 * fields. The inflate overloads inflate without attaching, add the root to parent only on request,
 * and then call bind. bind finds the RecyclerView first and the TextView second, building the
 * binding only if both exist.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentGoogleFrameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvSelections;
    @NonNull
    public final TextView tvConfirm;

    public FragmentGoogleFrameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSelections, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.rvSelections = rvSelections;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGoogleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoogleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the returned view is
        // always this layout's root. A null parent combined with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.H2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoogleFrameBinding bind(@NonNull View rootView) {
        // Holds whichever id was looked up last, so the exception reports the first missing child.
        // If R.id.CB is found but R.id.sG is not, the message names R.id.sG.
        int id;
        id = R.id.CB;
        RecyclerView rvSelections = (RecyclerView) rootView.findViewById(R.id.CB);
        if (rvSelections != null) {
            id = R.id.sG;
            TextView tvConfirm = (TextView) rootView.findViewById(R.id.sG);
            if (tvConfirm != null) {
                // rootView doubles as the LinearLayout root and is cast without a check.
                return new FragmentGoogleFrameBinding((LinearLayout) rootView, rvSelections, tvConfirm);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
