/*
 * Pages the emoji picker, one FaceItemFragment per page from EmojiManager, and slides the face
 * layout between an expanded position (scrollY 0) and a collapsed one (scrollY -scrollRange).
 * Status events from GameStatusDispatcher, the toggle button and collapseIfExpanded all move the
 * layout through animateLayout, which snaps scrollY to the target when the animation ends or is
 * cancelled. isDragging mirrors the last shown flag from the dispatcher, and isExpanded tracks the
 * intended position. Face picks from the pages come back through onFaceSelected and go on to
 * itemListener, and the back button calls pageCallback.
 */
package com.zenneto.app.fragment.reply;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import app.util.InputMethodHelper;
import app.ui.listeners.FaceSelectCallback;
import app.ui.listeners.GameStatusListener;
import app.ui.listeners.ReloadCallback;
import app.ui.base.pager.PagerFragment;
import app.common.service.ui.dialog.EmojiManager;
import app.common.service.ui.dialog.GameStatusDispatcher;

import com.zenneto.app.R;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.FaceItemBean;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.widget.custom.CircleFlowIndicator;
import com.zenneto.app.widget.custom.CustomFaceLayout;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class FacePagerFragment extends ViewPagerFragment<PagerFragment> implements GameStatusListener, FaceSelectCallback {

    /**
     * Passed to GameStatusDispatcher.addListener in onViewReady, so it has to be set before the
     * view is ready to take effect.
     */
    public Object animTarget;
    public FaceSelectCallback itemListener;
    public ReloadCallback pageCallback;

    public boolean isExpanded = false;
    public boolean isDragging;
    /**
     * Applied to faceLayout only in onViewReady; calling setScrollable later does not reach a
     * layout that already exists.
     */
    public boolean scrollable = true;

    public CustomFaceLayout faceLayout;
    @FindView(R.id.g8)
    public CircleFlowIndicator indicator;

    /**
     * Distance between the two positions, read once from faceLayout.getOffset() after the view is
     * ready; with 300, collapsing moves scrollY to -300.
     */
    public int scrollRange;

    @ViewClick(2131296764)
    public void onFaceToggleClick() {
        // 如果没有拖动，才能切换状态
        if (!isDragging) {
            isExpanded = !isExpanded;
            animateLayout(isExpanded);
        } else {
            // While the dispatcher reports shown, a tap only marks the panel expanded and hides
            // the soft keyboard, with no animation.
            isExpanded = true;
            InputMethodHelper.getInstance().hideKeyboard(activity);
        }
    }

    @ViewClick(2131296765)
    public void onBackClick() {
        if (pageCallback != null) {
            pageCallback.onReload();
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.R0;
    }

    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);

        faceLayout = (CustomFaceLayout) v.findViewById(R.id.d8);
        faceLayout.setScrollEnabled(scrollable);
        viewPager.setBackgroundResource(R.color.S);

        // Registers this fragment for status callbacks keyed by the activity and animTarget.
        GameStatusDispatcher.getInstance().addListener(activity, animTarget, this);

        scrollRange = faceLayout.getOffset();
    }


    @Override
    public String getPageName() {
        return "FacePagerFragment";
    }

    @Override
    public void setupPages() {
        // 每页表情加载为一个Fragment加入列表
        List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> faceList = EmojiManager.getInstance().getPages();
        for (EntityResponseBean<ArrayDataBean<FaceItemBean>> bean : faceList) {
            FaceItemFragment fragment = new FaceItemFragment();
            fragment.setListener(this);

            Bundle args = new Bundle();
            args.putSerializable("data", bean);
            args.putBoolean("has_title", false);

            fragment.setArguments(args);
            presenter.addFragment(fragment);
        }
        // One indicator dot per page; an empty page list gives a count of zero.
        indicator.setCount(faceList.size());
    }

    /**
     * Returns true only when the panel was expanded and a collapse animation was started;
     * otherwise nothing changes.
     */
    public boolean collapseIfExpanded() {
        boolean result = isExpanded;
        if (isExpanded) {
            animateLayout(false);
            isExpanded = false;
        }
        return result;
    }

    /**
     * 设置注册状态监听时传入的对象
     */
    public void setAnimTarget(Object animTarget) {
        this.animTarget = animTarget;
    }

    /**
     * 监听表情item选中回调
     */
    public void setItemListener(FaceSelectCallback itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 监听页面内按钮回调
     */
    public void setPageCallback(ReloadCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    public void animateLayout(final boolean isExpand) {
        ValueAnimator animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    Object value = animation.getAnimatedValue();
                    // getAnimatedValue returns an Object holding the Integer from setIntValues, so
                    // it is parsed through toString; a failure is printed and that frame is
                    // skipped.
                    int height = Integer.parseInt(value.toString());
                    faceLayout.setScrollY(height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Example with scrollRange 300: expanding from scrollY -300 animates -300 to 0, and
        // collapsing from 0 animates 0 to -300.
        final int endHeight = isExpand ? 0 : -scrollRange;
        final int startHeight = faceLayout.getScrollY();
        animator.setIntValues(startHeight, endHeight);
        animator.start();
        // End and cancel both snap to the exact target, so an interrupted animation does not leave
        // the layout between positions.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                applyScroll(isExpand);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                applyScroll(isExpand);
            }
        });
    }

    private void applyScroll(boolean isExpand) {
        if (isExpand) {
            faceLayout.setScrollY(0);
        } else {
            faceLayout.setScrollY(-scrollRange);
        }
    }

    @Override
    public void dispatchStatusFlags(Object panel, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // no-op
    }

    @Override
    public void dispatchStatusChanged(Object panel, boolean show, int height) {
        // When shown, isExpanded is cleared and the layout animates to scrollY 0; when hidden, it
        // animates to -scrollRange unless the panel is marked expanded, in which case it stays
        // where it is.
        isDragging = show;
        if (isDragging) {
            isExpanded = false;
            animateLayout(show);
        } else if (!isExpanded) {
            animateLayout(show);
        }
    }

    @Override
    public void onFaceSelected(FaceItemBean bean) {
        if (itemListener != null) {
            itemListener.onFaceSelected(bean);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Moves the indicator dot to the page the pager has settled on.
        indicator.setCurrentIndex(position);
    }
}
