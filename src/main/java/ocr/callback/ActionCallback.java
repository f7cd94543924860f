/*
 * Lets a caller signal its implementer to reset or to finish.
 */
package ocr.callback;

/**
 * 动作回调
 */
public interface ActionCallback {
    void onReset();
    void onFinish();
}
