/*
 * Holds nine child views of layout R.layout.j and their LinearLayout root. Overloads without a
 * layout id use R.layout.j. Each overload inflates the layout and passes the result to bind, which
 * finds the root by id and then each child inside that root.
 */
package ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenneto.code_transform.R;
import com.zenneto.lib.widget.layout.CustomTextView;

public final class IconHolder extends BaseHolder2 {
    public ImageView actionIcon;
    public ImageView badgeIcon;
    public TextView descText;
    public ImageView leftIcon;
    public LinearLayout contentLayout;
    public TextView nameText;
    public CustomTextView titleView;
    public CustomTextView subtitleView;
    public ImageView rightIcon;
    public ImageView statusIcon;

    @Override
    public View getRootView() {
        return this.contentLayout;
    }

    @Override
    public IconHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot true and a non-null viewGroup, LayoutInflater returns viewGroup itself
        // rather than the new view, so bind searches from the parent.
        return inflate(layoutInflater, R.layout.j, viewGroup, true);
    }

    @Override
    public IconHolder inflate(LayoutInflater layoutInflater, int layoutId) {
        // With no parent, the inflated view is returned unattached.
        return inflate(layoutInflater, layoutId, null);
    }

    @Override
    public IconHolder inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup) {
        return inflate(layoutInflater, layoutId, viewGroup, true);
    }

    @Override
    public IconHolder inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, boolean attachToRoot) {
        // The parent goes in as fallbackView, but inflate returns a view, so bind searches the
        // inflated result.
        return bind(layoutInflater.inflate(layoutId, viewGroup, attachToRoot), viewGroup, 0);
    }

    @Override
    public IconHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.j);
    }

    @Override
    public IconHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return bind(layoutInflater.inflate(R.layout.j, viewGroup, attachToRoot), viewGroup, 0);
    }

    @Override
    public int getViewType() {
        // Fixed at 1, the same value the other holders here return.
        return 1;
    }

    @Override
    public IconHolder bind(View view, View fallbackView, int flag) {
        // view wins over fallbackView. Both null throws NullPointerException.
        View root = view != null ? view : fallbackView;
        // Every child is looked up inside contentLayout, so if R.id.e1 is not found in root the
        // next line throws NullPointerException; a child id that isn't found just leaves that
        // field null.
        this.contentLayout = (LinearLayout)root.findViewById(R.id.e1);
        this.nameText = (TextView)this.contentLayout.findViewById(R.id.g1);
        this.subtitleView = (CustomTextView)this.contentLayout.findViewById(R.id.h1);
        this.actionIcon = (ImageView)this.contentLayout.findViewById(R.id.l1);
        this.statusIcon = (ImageView)this.contentLayout.findViewById(R.id.m1);
        this.rightIcon = (ImageView)this.contentLayout.findViewById(R.id.n1);
        this.leftIcon = (ImageView)this.contentLayout.findViewById(R.id.k1);
        this.descText = (TextView)this.contentLayout.findViewById(R.id.j1);
        this.titleView = (CustomTextView)this.contentLayout.findViewById(R.id.i1);
        this.badgeIcon = (ImageView)this.contentLayout.findViewById(R.id.f1);
        return this;
    }

}
