/*
 * Holds an icon and two text views of layout R.layout.k under a LinearLayout root. Each inflate
 * overload inflates the layout and hands the result to bind, which finds the root by id and the
 * three children inside it. Overloads without a layout id use R.layout.k.
 */
package ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenneto.code_transform.R;
import com.zenneto.lib.widget.text.SolidTextView;

public final class SolidTextHolder extends BaseHolder2 {
    public ImageView icon;
    public LinearLayout contentLayout;
    public SolidTextView secondaryText;
    public SolidTextView primaryText;

    @Override
    public View getRootView() {
        return this.contentLayout;
    }

    @Override
    public SolidTextHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With a non-null viewGroup and attachToRoot true, the view that is returned and bound is
        // viewGroup, so the root is searched for among all of its descendants.
        return inflate(layoutInflater, R.layout.k, viewGroup, true);
    }

    @Override
    public SolidTextHolder inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    @Override
    public SolidTextHolder inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup) {
        // Defaults attachToRoot to true; with a null parent this is the same as not attaching.
        return inflate(layoutInflater, layoutId, viewGroup, true);
    }

    @Override
    public SolidTextHolder inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, boolean attachToRoot) {
        return bind(layoutInflater.inflate(layoutId, viewGroup, attachToRoot), viewGroup, 0);
    }

    @Override
    public SolidTextHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.k);
    }

    @Override
    public SolidTextHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Skips the layout-id overloads and inflates R.layout.k directly, keeping the caller's
        // attachToRoot.
        return bind(layoutInflater.inflate(R.layout.k, viewGroup, attachToRoot), viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public SolidTextHolder bind(View view, View fallbackView, int flag) {
        // fallbackView is used only when view is null.
        View root = view != null ? view : fallbackView;
        // Children are searched only inside contentLayout. A missing R.id.o1 makes the following
        // lookups throw NullPointerException, while a missing child id just leaves that field
        // null.
        this.contentLayout = (LinearLayout)root.findViewById(R.id.o1);
        this.primaryText = (SolidTextView)this.contentLayout.findViewById(R.id.q1);
        this.secondaryText = (SolidTextView)this.contentLayout.findViewById(R.id.r1);
        this.icon = (ImageView)this.contentLayout.findViewById(R.id.p1);
        return this;
    }
}
