package app.config.floating.listener;

import android.view.View;

/**
 * 视图触摸事件监听器
 */
public interface ViewTouchListener {

    /**
     * 当视图被按下时调用
     *
     * @param view 被按下的视图实例
     * @param x    触摸点的 X 坐标
     * @param y    触摸点的 Y 坐标
     */
    void onTouchDown(View view, int x, int y);

    /**
     * 当视图被抬起时调用
     *
     * @param view 被抬起的视图实例
     * @param x    触摸点的 X 坐标
     * @param y    触摸点的 Y 坐标
     */
    void onTouchUp(View view, int x, int y);
}
