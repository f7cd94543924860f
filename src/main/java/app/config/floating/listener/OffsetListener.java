/*
 * A callback contract that reports new horizontal and vertical integer offsets.
 */
package app.config.floating.listener;

/**
 * 位置偏移监听器
 */
public interface OffsetListener {
    void onOffsetChanged(int offsetX, int offsetY);
}
