/*
 * Binds layout R.layout.L2, a LinearLayout root with two FrameLayout children, to typed fields.
 * The root is exposed twice, as rootView and as vPlugBannerView. inflate leads to bind, which
 * finds R.id.Kg and then R.id.Lg and throws naming the first one missing.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;

public final class FragmentHomePlugBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout vPlugBanner;
    @NonNull
    public final LinearLayout vPlugBannerView;
    @NonNull
    public final FrameLayout vPlugProductInfo;

    /**
     * The parameter order differs from the field order: the second argument is vPlugBannerView and
     * the third is vPlugBanner. Swapping them at a call site would still compile only if the types
     * matched, and they do not, so the LinearLayout and FrameLayout must go in these positions.
     */
    public FragmentHomePlugBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vPlugBannerView, @NonNull FrameLayout vPlugBanner, @NonNull FrameLayout vPlugProductInfo) {
        this.rootView = rootView;
        this.vPlugBanner = vPlugBanner;
        this.vPlugBannerView = vPlugBannerView;
        this.vPlugProductInfo = vPlugProductInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomePlugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.L2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePlugBinding bind(@NonNull View rootView) {
        int id;
        // The root itself serves as vPlugBannerView, so this field and rootView always refer to
        // the same object.
        LinearLayout vPlugBannerView = (LinearLayout) rootView;
        id = R.id.Kg;
        FrameLayout vPlugBanner = (FrameLayout) rootView.findViewById(R.id.Kg);
        if (vPlugBanner != null) {
            id = R.id.Lg;
            FrameLayout vPlugProductInfo = (FrameLayout) rootView.findViewById(R.id.Lg);
            if (vPlugProductInfo != null) {
                // vPlugBannerView is passed twice, once as rootView and once as the field of that
                // name.
                return new FragmentHomePlugBinding(vPlugBannerView, vPlugBannerView, vPlugBanner, vPlugProductInfo);
            }
        }
        // Reports the id held when the nested checks failed. For example, if R.id.Kg is found but
        // R.id.Lg is missing, the message names R.id.Lg.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
