/*
 * Binds layout R.layout.N2, whose root is a LinearLayout, to four SolidTextView tabs and a
 * PagerTabConstraintLayout, exposing the root again as linearLayout. Both inflate overloads end in
 * bind. bind looks up the tabs in order 1 to 4 and the PagerTabConstraintLayout last, creating the
 * binding only when all five are found. A missing view ends the walk with an exception naming its
 * id.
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
import com.zenneto.app.widget.custom.PagerTabConstraintLayout;
import com.zenneto.lib.widget.text.SolidTextView;

public final class FragmentHomeRankingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final PagerTabConstraintLayout ctlTab;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final SolidTextView tab1;
    @NonNull
    public final SolidTextView tab2;
    @NonNull
    public final SolidTextView tab3;
    @NonNull
    public final SolidTextView tab4;

    /**
     * The parameters follow bind's lookup order, with ctlTab last, even though ctlTab is declared
     * as the first child field. The root arrives twice, as rootView and linearLayout.
     */
    public FragmentHomeRankingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull SolidTextView tab1, @NonNull SolidTextView tab2, @NonNull SolidTextView tab3, @NonNull SolidTextView tab4, @NonNull PagerTabConstraintLayout ctlTab) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.ctlTab = ctlTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeRankingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root is what bind receives. Attaching happens
        // afterwards, only when requested and with a non-null parent.
        View root = inflater.inflate(R.layout.N2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeRankingLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so that the exception names the first absent view.
        // If tab3 is missing, the message names R.id.qe and R.id.re and R.id.se are never looked
        // up.
        int id;
        // The root is cast to LinearLayout and reused as both rootView and linearLayout, so the
        // two fields always refer to the same object.
        LinearLayout linearLayout = (LinearLayout) rootView;
        id = R.id.oe;
        SolidTextView tab1 = (SolidTextView) rootView.findViewById(R.id.oe);
        if (tab1 != null) {
            id = R.id.pe;
            SolidTextView tab2 = (SolidTextView) rootView.findViewById(R.id.pe);
            if (tab2 != null) {
                id = R.id.qe;
                SolidTextView tab3 = (SolidTextView) rootView.findViewById(R.id.qe);
                if (tab3 != null) {
                    id = R.id.re;
                    SolidTextView tab4 = (SolidTextView) rootView.findViewById(R.id.re);
                    if (tab4 != null) {
                        id = R.id.se;
                        // Looked up only after all four tabs were found, so a layout missing both
                        // a tab and R.id.se reports only the tab.
                        PagerTabConstraintLayout ctlTab = (PagerTabConstraintLayout) rootView.findViewById(R.id.se);
                        if (ctlTab != null) {
                            return new FragmentHomeRankingLayoutBinding(linearLayout, linearLayout, tab1, tab2, tab3, tab4, ctlTab);
                        }
                    }
                }
            }
        }
        // getResourceName resolves the tracked id through the root's resources to build the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
