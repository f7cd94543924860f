/*
 * Binds layout R.layout.K2, a LinearLayout root containing an included section at R.id.b0, and
 * exposes that section as a nested LayoutSearchGameBinding. The inflate overloads lead to bind.
 * bind finds the included view and passes it to LayoutSearchGameBinding.bind, so the nested
 * binding's own lookups run as part of this one.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentHomePagerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LayoutSearchGameBinding searchGame;

    public FragmentHomePagerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LayoutSearchGameBinding searchGame) {
        this.rootView = rootView;
        this.searchGame = searchGame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomePagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the root to parent only when asked. Passing a null parent
        // together with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.K2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePagerLayoutBinding bind(@NonNull View rootView) {
        // There is only one lookup, so no id variable is tracked and R.id.b0 is used directly in
        // the error message below.
        View searchGame = rootView.findViewById(R.id.b0);
        if (searchGame != null) {
            // The found view is passed to LayoutSearchGameBinding.bind, and the binding it returns
            // is stored as searchGame.
            return new FragmentHomePagerLayoutBinding((LinearLayout) rootView, LayoutSearchGameBinding.bind(searchGame));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.b0)));
    }
}
