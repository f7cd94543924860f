/*
 * Holds sixteen child views of layout R.layout.l under a LinearLayout root: three panels, an icon,
 * a GameSpeedDetailProgressView, eight text views and three custom text views. Each inflate
 * overload inflates the layout and passes the result to bind, which finds the root by id and then
 * each child inside it. Overloads without a layout id use R.layout.l, and attachToRoot defaults to
 * true. getRootView returns the root found by the last bind.
 */
package ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenneto.code_transform.R;
import com.zenneto.code_transform.widget.GameSpeedDetailProgressView;
import com.zenneto.lib.widget.layout.CustomTextView;

public final class SpeedDetailHolder extends BaseHolder2 {
    public LinearLayout contentLayout;
    public LinearLayout footerPanel;
    public LinearLayout headerPanel;
    public ImageView icon;
    public TextView labelText;
    public LinearLayout leftPanel;
    public GameSpeedDetailProgressView progressView;
    public TextView countText;
    public TextView dateText;
    public TextView statusText;
    public TextView subtitleText;
    public TextView timeText;
    public CustomTextView noteView;
    public CustomTextView actionView;
    public CustomTextView titleView;
    public TextView unitText;
    public TextView valueText;

    @Override
    public View getRootView() {
        return this.contentLayout;
    }

    @Override
    public SpeedDetailHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A non-null viewGroup with attachToRoot true makes inflate return viewGroup, so bind's
        // root lookup runs over the whole parent.
        return inflate(layoutInflater, R.layout.l, viewGroup, true);
    }

    @Override
    public SpeedDetailHolder inflate(LayoutInflater layoutInflater, int layoutId) {
        // Passing a null parent inflates the layout unattached.
        return inflate(layoutInflater, layoutId, null);
    }

    @Override
    public SpeedDetailHolder inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup) {
        return inflate(layoutInflater, layoutId, viewGroup, true);
    }

    @Override
    public SpeedDetailHolder inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup goes in as fallbackView; because inflate returns a view, bind uses that result
        // and not the fallback.
        return bind(layoutInflater.inflate(layoutId, viewGroup, attachToRoot), viewGroup, 0);
    }

    @Override
    public SpeedDetailHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.l);
    }

    @Override
    public SpeedDetailHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return bind(layoutInflater.inflate(R.layout.l, viewGroup, attachToRoot), viewGroup, 0);
    }

    @Override
    public int getViewType() {
        // Returns the same fixed value 1 as IconHolder and SolidTextHolder, so this value alone
        // cannot tell these holders apart.
        return 1;
    }

    @Override
    public SpeedDetailHolder bind(View view, View fallbackView, int flag) {
        // view is used first and fallbackView only when view is null. If both are null, the lookup throws
        // NullPointerException.
        View root = view != null ? view : fallbackView;
        // Every child below is searched inside contentLayout. If R.id.W1 is missing from root the
        // next line throws NullPointerException, and a view of the wrong type at any id throws
        // ClassCastException.
        this.contentLayout = (LinearLayout)root.findViewById(R.id.W1);
        this.icon = (ImageView)this.contentLayout.findViewById(R.id.c2);
        this.titleView = (CustomTextView)this.contentLayout.findViewById(R.id.e2);
        this.progressView = (GameSpeedDetailProgressView)this.contentLayout.findViewById(R.id.f2);
        this.statusText = (TextView)this.contentLayout.findViewById(R.id.m2);
        this.subtitleText = (TextView)this.contentLayout.findViewById(R.id.k2);
        this.valueText = (TextView)this.contentLayout.findViewById(R.id.j2);
        this.unitText = (TextView)this.contentLayout.findViewById(R.id.i2);
        // The panels are looked up from contentLayout like every other child, not from one
        // another, and findViewById searches all descendants.
        this.leftPanel = (LinearLayout)this.contentLayout.findViewById(R.id.Y1);
        this.headerPanel = (LinearLayout)this.contentLayout.findViewById(R.id.X1);
        this.timeText = (TextView)this.contentLayout.findViewById(R.id.g2);
        this.dateText = (TextView)this.contentLayout.findViewById(R.id.b2);
        this.countText = (TextView)this.contentLayout.findViewById(R.id.d2);
        this.footerPanel = (LinearLayout)this.contentLayout.findViewById(R.id.Z1);
        this.actionView = (CustomTextView)this.contentLayout.findViewById(R.id.l2);
        this.noteView = (CustomTextView)this.contentLayout.findViewById(R.id.h2);
        this.labelText = (TextView)this.contentLayout.findViewById(R.id.a2);
        return this;
    }
}
