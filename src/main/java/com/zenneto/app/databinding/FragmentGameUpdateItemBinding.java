/*
 * Binds layout R.layout.G2, whose root is a CustomConstraintLayout, to typed fields for eight
 * children: five TextViews, two ImageViews and one GameDownloadHorizontalIBtn. Both inflate
 * overloads funnel into bind. bind looks up the children one at a time in a fixed order, nesting
 * each check inside the previous one, so the binding is built only when every lookup succeeds. The
 * first missing child stops the walk and is reported by its resource name. Fields are final and
 * assigned once, so the binding keeps no other state.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public final class FragmentGameUpdateItemBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final GameDownloadHorizontalIBtn vPgDownload;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final ImageView ivAddGame;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvRemarkName;
    @NonNull
    public final TextView tvVersion;

    /**
     * The constructor stores each reference as given and checks nothing. bind is the path that
     * guarantees every argument is non-null, so calling this directly bypasses that guarantee.
     */
    public FragmentGameUpdateItemBinding(@NonNull CustomConstraintLayout rootView, @NonNull TextView tvName, @NonNull GameDownloadHorizontalIBtn vPgDownload, @NonNull TextView tvSize, @NonNull ImageView ivAddGame, @NonNull ImageView ivState, @NonNull TextView tvDate, @NonNull TextView tvRemarkName, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.vPgDownload = vPgDownload;
        this.tvSize = tvSize;
        this.ivAddGame = ivAddGame;
        this.ivState = ivState;
        this.tvDate = tvDate;
        this.tvRemarkName = tvRemarkName;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent is null and nothing is attached, so the inflated root gets no layout params from
        // a container and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameUpdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always receives the layout's own root. With
        // attachToRoot true, inflate would return parent instead.
        View root = inflater.inflate(R.layout.G2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameUpdateItemBinding bind(@NonNull View rootView) {
        // Records the id of each lookup before it is made, so the exception below names the first
        // child that was not found.
        int id;
        id = R.id.Sd;
        TextView tvName = (TextView) rootView.findViewById(R.id.Sd);
        if (tvName != null) {
            id = R.id.Td;
            // The result is cast straight to GameDownloadHorizontalIBtn. A view with this id of
            // another class fails with ClassCastException, not with the missing-view exception.
            GameDownloadHorizontalIBtn vPgDownload = (GameDownloadHorizontalIBtn) rootView.findViewById(R.id.Td);
            if (vPgDownload != null) {
                id = R.id.Ud;
                TextView tvSize = (TextView) rootView.findViewById(R.id.Ud);
                if (tvSize != null) {
                    id = R.id.Vd;
                    ImageView ivAddGame = (ImageView) rootView.findViewById(R.id.Vd);
                    if (ivAddGame != null) {
                        id = R.id.Wd;
                        ImageView ivState = (ImageView) rootView.findViewById(R.id.Wd);
                        if (ivState != null) {
                            id = R.id.Xd;
                            TextView tvDate = (TextView) rootView.findViewById(R.id.Xd);
                            if (tvDate != null) {
                                id = R.id.Yd;
                                TextView tvRemarkName = (TextView) rootView.findViewById(R.id.Yd);
                                if (tvRemarkName != null) {
                                    id = R.id.Zd;
                                    // This is the last of eight lookups. Only when it also
                                    // succeeds is the binding created.
                                    TextView tvVersion = (TextView) rootView.findViewById(R.id.Zd);
                                    if (tvVersion != null) {
                                        // The root itself is cast to CustomConstraintLayout, which
                                        // requires the layout's top element to be that class.
                                        return new FragmentGameUpdateItemBinding((CustomConstraintLayout) rootView, tvName, vPgDownload, tvSize, ivAddGame, ivState, tvDate, tvRemarkName, tvVersion);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails. id still holds the id that produced the null, and
        // getResourceName turns it into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
