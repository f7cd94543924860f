/*
 * Floating home-screen frame that the user can drag, tap or close. onTouchEvent records the press
 * on ACTION_DOWN and moves the view by each pointer delta on ACTION_MOVE, keeping it inside the
 * parent size cached in onWindowFocusChanged. On release, a short, small gesture counts as a tap.
 * A tap in the top 16 dp of the right half hides the view and reports a close event, and any other
 * tap goes to the callback. After any release the view animates to the nearer side edge.
 */
package com.zenneto.app.widget.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.service.ui.stats.HomeEvents;

public class HomeFloatFrameLayout extends FrameLayout {

    public int downX;
    public int downY;

    /**
     * Both are zero until the first window focus change, and the drag limits and edge targets use
     * these values.
     */
    public int parentWidth;
    public int parentHeight;
    public int lastX;
    public int lastY;
    public long pressTime;
    public ValueAnimator animator;
    public HomeFloatImageView.ImageClickCallback clickListener;

    public HomeFloatFrameLayout(@NonNull Context context) {
        super(context);
    }
    public HomeFloatFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFloatFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(HomeFloatImageView.ImageClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    public int dpToPx(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // For example, 4 dp at density 2.75 gives 11.5, which truncates to 11.
        int pxValue = (int) (dpValue * scale + 0.5f); // +0.5f for rounding to nearest int
        return pxValue;
    }

    /*获取父容器的高度和宽度*/
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // This runs on every focus change, so the cached parent size is refreshed only at those
        // moments.
        parentWidth = ((View) getParent()).getWidth();
        parentHeight = ((View) getParent()).getHeight();
    }

    /*拖动事件*/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://在手指按下的瞬间
                //为了获取一次点击事件所消耗的时间
                pressTime = System.currentTimeMillis();
                //为了获取当时手指所在的位置
                downX = (int) event.getRawX();
                //为了获知当前所在的位置
                lastX = downX;
                downY = (int) event.getRawY();
                //为了获知当前所在的位置
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE://当手指移动的时候
                // 获取当前手指位置
                int currentX = (int) event.getRawX();
                // Raw screen coordinates are used because event coordinates relative to this view
                // would shift as the view moves. Deltas come from the previous event, not from the
                // down point.
                int currentY = (int) event.getRawY();
                // 计算控件的偏移量
                int deltaX = currentX - lastX;
                int deltaY = currentY - lastY;
                // 计算控件的新位置
                float newX = getX() + deltaX;
                float newY = getY() + deltaY;
                // 避免控件移到容器外面
                if (newX <= 0) {
                    newX = 0;
                }
                if (newY <= 0) {
                    newY = 0;
                }
                if (newX >= parentWidth - getWidth()) {
                    newX = parentWidth - getWidth();
                }
                if (newY >= parentHeight - getHeight()) {
                    newY = parentHeight - getHeight();
                }
                // 移动控件到新位置
                setX(newX);
                setY(newY);

                // 更新上一次的位置
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                return true;
            case MotionEvent.ACTION_UP://当手指松开的时候
            // ACTION_CANCEL takes the release path, so a cancelled gesture that stayed short and
            // still also counts as a tap and still snaps to an edge.
            case MotionEvent.ACTION_CANCEL:
                int upX = (int) event.getRawX();
                //记录手指松开的时候在Y轴上的位置
                int upY = (int) event.getRawY();
                int disX = upX - downX;
                int disY = upY - downY;
                //如果点击事件所消耗的时间在500ms之内，移动的距离在5px之内
                if (Math.abs(disX) < 5 && Math.abs(disY) < 5 && System.currentTimeMillis() - pressTime < 500) {
                    // 处理点击事件
                    if (clickListener != null) {
                        // The close area uses view-local getX/getY: the right half of the view,
                        // within 16 dp of its top. A tap there hides the view instead of calling
                        // the callback.
                        if(event.getX() >= getWidth() / 2 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= dpToPx(16)){
                            setVisibility(View.GONE);// 点击关闭按钮
                            HomeEvents.reportHomeActivityIconClose();
                        } else {
                            clickListener.onClick();
                        }
                    }
                }
                // 处理自动移动至边沿的动画
                //左右预留边距
                int marginPx = dpToPx(4);
                //拖动靠右方的最大位置
                int right = parentWidth - marginPx - getWidth();
                //拖动靠上方的最大位置
                int top = dpToPx(72);
                //拖动靠下方的最大位置
                int bottom = parentHeight - dpToPx(100) - getHeight();
                //确保上一次动画结束后才开始新的动画
                if (animator == null
                        || !animator.isRunning()) {
                    //initialXY、initialYY为松手时控件的位置
                    int initialXY = (int) getX();
                    // Example at density 3 with a 1080x2000 parent and a 200x200 view: right =
                    // 1080-12-200 = 868, top = 216, bottom = 2000-300-200 = 1500. A release at x
                    // 600 snaps to 868 and one at x 300 to 12; y 100 goes to 216, y 800 stays, and
                    // y 1700 goes to 1500.
                    int initialYY = (int) getY();
                    //startXY、startYY为吸附的目标位置
                    int startXY = initialXY > parentWidth / 2 ? right : marginPx;

                    int startYY;
                    if (initialYY >= bottom) {
                        startYY = bottom;
                    } else if (initialYY > top) {
                        startYY = initialYY;
                    } else {
                        startYY = top;
                    }
                    // This block is skipped while an earlier snap is still running, so the view
                    // then stays where it was dropped. Otherwise the value goes from 0 to 1 over
                    // 400 ms and moves the view that fraction of the way to the target.
                    animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(400);
                    animator.addUpdateListener(animation -> {
                        float fraction =
                                (float) animation.getAnimatedValue();
                        setX(initialXY - (initialXY - startXY) * fraction);
                        setY(initialYY - (initialYY - startYY) * fraction);
                    });
                    animator.start();
                }
        }
        // Every path returns true, so this view consumes all touches it receives.
        return true;
    }
    public interface FrameClickCallback {
        void onClick();
    }
}
