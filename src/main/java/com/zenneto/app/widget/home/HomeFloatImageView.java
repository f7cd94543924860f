/*
 * Floating home-screen image with the same drag, tap and edge-snap handling as
 * HomeFloatFrameLayout, but without its close area. ACTION_DOWN records the time and raw position.
 * ACTION_MOVE shifts the view by each pointer delta, kept inside the parent size cached in
 * onWindowFocusChanged. A release fires the ImageClickCallback for a tap and then snaps the view
 * to the nearer side, using a 68 dp bottom margin.
 */
package com.zenneto.app.widget.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class HomeFloatImageView extends AppCompatImageView {

    public int downX;
    public int downY;

    public int parentWidth;
    /**
     * Zero until onWindowFocusChanged first runs, so any drag limits and snap targets before then
     * work against a zero-sized parent.
     */
    public int parentHeight;//父容器宽高
    public int lastX;
    public int lastY;
    public long pressTime;
    public ValueAnimator animator;
    public ImageClickCallback clickListener;

    public HomeFloatImageView(Context context) {
        super(context);
    }

    public HomeFloatImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFloatImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(ImageClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    public int dpToPx(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // At density 3, 68 dp gives 204.5, which truncates to 204.
        int pxValue = (int) (dpValue * scale + 0.5f); // +0.5f for rounding to nearest int
        return pxValue;
    }

    /*获取父容器的高度和宽度*/
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        parentWidth = ((View) getParent()).getWidth();
        parentHeight = ((View) getParent()).getHeight();
    }

    /*floatImageView触发的拖动事件*/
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
                // Consuming the down event is what lets the move and up events of the same gesture
                // reach this method.
                return true;
            case MotionEvent.ACTION_MOVE://当手指移动的时候
                // 获取当前手指位置
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                // 计算ImageView的偏移量
                int deltaX = currentX - lastX;
                int deltaY = currentY - lastY;
                // 计算ImageView的新位置
                float newX = getX() + deltaX;
                float newY = getY() + deltaY;
                // 避免ImageView移到容器外面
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
                // 移动ImageView到新位置
                setX(newX);
                setY(newY);

                // 更新上一次的位置
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                return true;
            case MotionEvent.ACTION_UP://当手指松开的时候
            // A cancel is handled like a release, so it fires the callback if the gesture was
            // short and still.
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
                        clickListener.onClick();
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
                int bottom = parentHeight - dpToPx(68) - getHeight();
                //确保上一次动画结束后才开始新的动画
                if (animator == null
                        || !animator.isRunning()) {
                    //initialXY、initialYY为松手时控件的位置
                    int initialXY = (int) getX();
                    // At density 3 in a 1080x2000 parent with a 150x150 view: right = 1080-12-150
                    // = 918, top = 216, bottom = 2000-204-150 = 1646. A release at x 500 (not over
                    // 540) snaps to x 12; y 1700 snaps to 1646, and y 900 keeps its height.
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
                    // Each update sets x to initial minus the distance times the fraction. For
                    // example, going from 500 to 12, x is 500-488*0.5 = 256 halfway through.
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
        return true;
    }

    /**
     * Callback for a tap that is not a drag. HomeFloatFrameLayout also takes this type through its
     * setClickListener.
     */
    public interface ImageClickCallback {
        void onClick();
    }
}
