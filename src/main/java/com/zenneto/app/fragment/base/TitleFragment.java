/*
 * Base for presenter-driven pages. It wraps the content view in a toolbar container and an
 * optional loading, error and empty status layer, and it wires up swipe-to-refresh. onViewReady
 * does this wrapping once: the toolbar layout, title and placement come from the presenter, and
 * the optional parts come from overridable hooks that default to off. The show and hide methods
 * then switch the status layer, and the four click listener classes send back, title, error and
 * empty taps to handleBackPressed, scrollToTop, refreshContent and onEmptyClick.
 */
package com.zenneto.app.fragment.base;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.picker.MediaPickerFragment;
import app.util.LogUtils;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.widget.recycler.CustomSwipeRefreshLayout;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;

public abstract class TitleFragment<Presenter extends MediaPickerFragment> extends BaseFragment<Presenter> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These view fields stay null until onViewReady fills them, and each is filled only when its
     * hook enables that part.
     */
    public TextView emptyText = null;
    public ImageView emptyImage = null;
    public ActionBasicLayout actionToolbar = null;
    public View statusView = null;
    public CustomSwipeRefreshLayout swipeRefreshLayout = null;


    @Override
    public void onViewReady(View girlView) {
        super.onViewReady(girlView);
        if (getToolbarLayoutId() > 0) {
            setHasOptionsMenu(getMenuRes() > 0);
            View toolBarView = ViewUtils.inflateView(activity, getToolbarLayoutId());

            // The root of the toolbar layout must be an ActionBasicLayout, or this cast throws
            // ClassCastException.
            actionToolbar = (ActionBasicLayout) toolBarView;
            ViewGroup.LayoutParams frameParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // On-top mode stacks the toolbar above the content in a vertical LinearLayout.
            // Otherwise the content fills a FrameLayout and the toolbar, added second, is drawn
            // over it; its background alpha can then follow onToolbarScrolled.
            if (isToolbarOnTop()) {
                LinearLayout container = new LinearLayout(activity);
                container.setOrientation(LinearLayout.VERTICAL);
                container.addView(actionToolbar);

                container.addView(girlView, frameParams);
                // The wrapper replaces rootView and gives girlView a parent, which the
                // status-layer swap below relies on.
                rootView = container;
            } else {
                actionToolbar.clearBackgroundAlpha();
                FrameLayout container = new FrameLayout(activity);
                container.addView(girlView, frameParams);
                container.addView(actionToolbar);

                rootView = container;
            }

            // The toolbar becomes the activity's support action bar only when the presenter's
            // isUseMainActionBar returns false.
            if (!isPresenterReady()) {
                setupToolbar();
            }
        }

        if (hasStatusView()) {
            ViewGroup errorAndEmptyLayout = (ViewGroup) ViewUtils.inflateView(activity, R.layout.L7);
            emptyText = (TextView) errorAndEmptyLayout.findViewById(R.id.Zw);
            statusView = errorAndEmptyLayout.findViewById(R.id.Yw);
            if (actionToolbar != null) {
                int topMargin = getStatusTopMargin();
                // An overlaid toolbar covers the top of the content, so its height is added. For
                // example, a margin of 0 and a 56 px bar give 56. The cast below needs
                // statusView's parent in that layout to be a FrameLayout.
                if (!isToolbarOnTop()) {
                    topMargin += actionToolbar.getBarHeight();
                }
                if (topMargin > 0) {
                    ((FrameLayout.LayoutParams) statusView.getLayoutParams()).topMargin = topMargin;
                }
            }
            emptyImage = (ImageView) errorAndEmptyLayout.findViewById(R.id.Xw);
            View captionView = getContentViewId() > 0 ? girlView.findViewById(getContentViewId()) : girlView;
            ViewParent parent = captionView.getParent();
            if (parent != null) {
                ViewGroup groupView = (ViewGroup) parent;
                int count = groupView.getChildCount();
                // Swaps the status layout into captionView's slot. It is inserted at the same
                // index with captionView's layout params before captionView is removed, so index i
                // still points at the right slot.
                for (int i = 0; i < count; i++) {
                    View child = groupView.getChildAt(i);
                    if (child.equals(captionView)) {
                        groupView.addView(errorAndEmptyLayout, i, captionView.getLayoutParams());
                        groupView.removeView(captionView);
                        break;
                    }
                }
            } else {
                // This happens when captionView is girlView itself and no toolbar wrapper gave it
                // a parent.
                rootView = errorAndEmptyLayout;
            }

            // captionView must already be detached from its old parent, because adding a view that
            // still has a parent throws IllegalStateException. Index 0 places it beneath the
            // status views.
            errorAndEmptyLayout.addView(captionView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (getSwipeRefreshId() > 0) {
            View refreshView = girlView.findViewById(getSwipeRefreshId());
            // Only the SwipeRefreshLayout type is checked before the narrower cast, so the view
            // must really be a CustomSwipeRefreshLayout. A pull then calls onRefresh.
            if (refreshView instanceof SwipeRefreshLayout) {
                swipeRefreshLayout = (CustomSwipeRefreshLayout) refreshView;
                swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.H));
                swipeRefreshLayout.setOnRefreshListener(this);
            }
        }
    }


    private boolean isPresenterReady() {
        return presenter.isUseMainActionBar();
    }

    @Override
    public void loadDefaultData() {
        showLoading();
        super.loadDefaultData();
    }

    public int getToolbarLayoutId() {
        return presenter.getLayoutRes();
    }

    public CharSequence getTitleText() {
        return presenter.getTitle();
    }

    public int getNavigationIcon() {
        return R.drawable.C8;
    }

    /**
     * Requires a non-null actionToolbar and an AppCompatActivity host. The back arrow runs
     * BackClickListener and a title tap runs RetryClickListener.
     */
    public void setupToolbar() {
        setHasOptionsMenu(getMenuRes() > 0);

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(actionToolbar);
        appCompatActivity.getSupportActionBar().setTitle(getTitleText());
        // 0 means the page has no navigation icon.
        if (getNavigationIcon() != 0) {
            actionToolbar.setNavigationIcon(getNavigationIcon());
        }
        actionToolbar.setNavigationOnClickListener(new BackClickListener(this));
        actionToolbar.setTitleClickListener(new RetryClickListener(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // With no menu resource, nothing is inflated and super is not called. The menu is cleared
        // first, and when a toolbar exists the items go into the toolbar's own menu rather than
        // the one passed in.
        if (getMenuRes() > 0) {
            menu.clear();
            if (actionToolbar != null) {
                actionToolbar.inflateMenu(getMenuRes());
            } else {
                inflater.inflate(getMenuRes(), menu);
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    public void handleBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.notifyPendingTasks();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (actionToolbar != null) {
            actionToolbar.clearSelection();
        }
    }

    @Override
    public void onRefresh() {
        presenter.notifyPendingTasks();
        presenter.submitUpload();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (actionToolbar != null) {
            actionToolbar.clearActions();
        }
    }

    public int getMenuRes() {
        return 0;
    }

    public boolean isToolbarOnTop() {
        return presenter.isTitleLinear();
    }

    public void onToolbarScrolled(ActionBasicLayout actionToolbar, int totalScroll, int adjust) {
        if (totalScroll <= 0) {
            return;
        }

        // Alpha grows with scroll up to fully opaque. totalScroll 200 and adjust 50 give factor
        // 0.25 and alpha 63; adjust 300 is capped at 1.0, giving alpha 255, which is reported as
        // solid. The early return above avoids dividing by zero.
        float factor = Math.min((1.0f * adjust) / totalScroll, 1.0f);

        int alpha = (int) (255 * factor);

        LogUtils.logInfo("onActionToolBarScrolled", totalScroll, adjust, factor, alpha);
        if (actionToolbar.getBackground() != null) {
            actionToolbar.getBackground().setAlpha(alpha);
        }
        onToolbarAlphaChanged(alpha == 255);
    }

    public void onToolbarAlphaChanged(boolean isSolid) {
        //DO nothing now
    }

    @Override
    public void showLoading() {
        // emptyImage acts as the loading indicator: showLoading shows it and hides the status
        // view, while hideLoading hides both.
        if (hasStatusView()) {
            emptyImage.setVisibility(View.VISIBLE);
            setStatusViewVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (hasStatusView()) {
            emptyImage.setVisibility(View.GONE);
            setStatusViewVisibility(View.GONE);
        }
    }

    public void refreshContent() {
        loadDefaultData();
    }

    public void onEmptyClick() {
    }

    public boolean isRetryable() {
        return false;
    }

    public void setActionToolbar(ActionBasicLayout actionToolbar) {
        this.actionToolbar = actionToolbar;
    }

    public boolean hasStatusView() {
        return false;
    }

    public int getContentViewId() {
        return 0;
    }

    public void showError() {
        if (hasStatusView()) {
            emptyImage.setVisibility(View.GONE);
            // The error state shows the status view with the error icon and text, and
            // ReloadClickListener turns the text into a reload button.
            setStatusViewVisibility(View.VISIBLE);
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.L6, 0, 0);
            emptyText.setText(R.string.g);
            emptyText.setOnClickListener(new ReloadClickListener(this));
        }
    }

    public void showEmpty(CharSequence emptyMsg) {
        if (hasStatusView()) {
            emptyText.setOnClickListener(new EmptyClickListener(this));
            // This must come after setOnClickListener, which makes the view clickable again.
            emptyText.setClickable(false);
            emptyImage.setVisibility(View.GONE);
            setStatusViewVisibility(View.VISIBLE);
            int empty_icon = getEmptyIcon();
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, empty_icon, 0, 0);
            // TextUtils.isEmpty covers both null and zero-length text; in either case the default
            // empty-message resource is shown.
            if (TextUtils.isEmpty(emptyMsg)) {
                emptyText.setText(R.string.m);
            } else {
                emptyText.setText(emptyMsg);
            }
        }
    }

    public int getEmptyIcon() {
        return R.drawable.N6;
    }

    /**
     * statusView is null unless hasStatusView is true, so callers check that hook first.
     */
    public void setStatusViewVisibility(int visibility) {
        statusView.setVisibility(visibility);
    }

    public int getSwipeRefreshId() {
        return 0;
    }

    public int getStatusTopMargin() {
        return 0;
    }

}
