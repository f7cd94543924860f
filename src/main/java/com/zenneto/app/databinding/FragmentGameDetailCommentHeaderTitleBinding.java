/*
 * Binds the comment header title layout, whose root is a GameDetailCommentOrderLayout holding five
 * text views and two divider views. The inflate overloads load the layout resource and pass the
 * root to bind. bind casts the root first, then looks up the children in layout order, from the
 * first text to the fifth, with the dividers between them. The first missing child stops the
 * lookup and is reported by resource name. The root is stored as both rootView and orderLayout.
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
import com.zenneto.app.widget.game.detail.GameDetailCommentOrderLayout;

public final class FragmentGameDetailCommentHeaderTitleBinding implements ViewBinding {
    @NonNull
    public final GameDetailCommentOrderLayout rootView;

    /**
     * Refers to the same view as rootView, because both constructor arguments come from one cast
     * in bind.
     */
    @NonNull
    public final GameDetailCommentOrderLayout orderLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The dividers are typed as plain View, so any view class under these IDs satisfies the
     * lookup.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    /**
     * Stores the references without checking them; bind performs the lookups that guarantee each
     * one is present.
     */
    public FragmentGameDetailCommentHeaderTitleBinding(@NonNull GameDetailCommentOrderLayout rootView,
            @NonNull GameDetailCommentOrderLayout orderLayout, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull View firstDivider, @NonNull TextView thirdText,
            @NonNull View secondDivider, @NonNull TextView fourthText, @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.orderLayout = orderLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstDivider = firstDivider;
        this.thirdText = thirdText;
        this.secondDivider = secondDivider;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public GameDetailCommentOrderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields parent-suited LayoutParams without attaching the view,
        // so attaching stays under the control of the flag.
        View root = inflater.inflate(R.layout.n1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailCommentHeaderTitleBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
        // even if every child exists.
        GameDetailCommentOrderLayout orderLayout = (GameDetailCommentOrderLayout) rootView;
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the ID that was
        // not found.
        missingId: {
            id = R.id.f9;
            TextView firstText = rootView.findViewById(R.id.f9);
            if (firstText != null) {
                id = R.id.g9;
                TextView secondText = rootView.findViewById(R.id.g9);
                if (secondText != null) {
                    id = R.id.h9;
                    // Found as a plain View, since only its presence and reference are needed.
                    View firstDivider = rootView.findViewById(R.id.h9);
                    if (firstDivider != null) {
                        id = R.id.i9;
                        TextView thirdText = rootView.findViewById(R.id.i9);
                        if (thirdText != null) {
                            id = R.id.j9;
                            View secondDivider = rootView.findViewById(R.id.j9);
                            if (secondDivider != null) {
                                id = R.id.k9;
                                TextView fourthText = rootView.findViewById(R.id.k9);
                                if (fourthText != null) {
                                    id = R.id.l9;
                                    TextView fifthText = rootView.findViewById(R.id.l9);
                                    if (fifthText != null) {
                                        // orderLayout is passed as both the root and the
                                        // orderLayout argument.
                                        return new FragmentGameDetailCommentHeaderTitleBinding(orderLayout, orderLayout, firstText, secondText, firstDivider, thirdText, secondDivider, fourthText, fifthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached when one of the seven lookups returned null.
            break missingId;
        }
        // Example: if everything up to the second divider is found but the lookup under R.id.k9
        // fails, id is R.id.k9 and the message carries its resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
