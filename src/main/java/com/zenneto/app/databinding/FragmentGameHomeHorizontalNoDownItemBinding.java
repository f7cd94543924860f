/*
 * Binds a layout whose LinearLayout root holds a GameIconLayout and a TextView. bind casts the
 * root first, then looks up the icon layout and the text in that order. It returns a binding only
 * if both exist and otherwise throws for the first missing id. The root is stored twice, as
 * rootView and as container.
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
import com.zenneto.app.widget.game.GameIconLayout;

public final class FragmentGameHomeHorizontalNoDownItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final GameIconLayout iconLayout;

    @NonNull
    public final TextView text;

    public FragmentGameHomeHorizontalNoDownItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull GameIconLayout iconLayout, @NonNull TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.iconLayout = iconLayout;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameHomeHorizontalNoDownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameHomeHorizontalNoDownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.c2, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentGameHomeHorizontalNoDownItemBinding bind(@NonNull View rootView) {
        // Receives the id of the failed lookup; it is never read on the success path.
        int id;
        // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
        // before a missing child could be reported.
        LinearLayout container = (LinearLayout) rootView;
        GameIconLayout iconLayout = (GameIconLayout) rootView.findViewById(R.id.sb);
        if (iconLayout != null) {
            TextView text = (TextView) rootView.findViewById(R.id.tb);
            if (text != null) {
                return new FragmentGameHomeHorizontalNoDownItemBinding(container, container, iconLayout, text);
            }
            // Example: the icon layout is found but the text lookup returns null, so id becomes
            // the text view's id and the message names it.
            id = R.id.tb;
        } else {
            id = R.id.sb;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
