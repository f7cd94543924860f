/*
 * A callback contract with three no-argument hooks for resume, pause and destroy.
 */
package app.config.floating.listener;

/**
 * 生命周期监听器
 */
public interface LifecycleListener {
    void onResume();

    void onPause();

    void onDestroy();
}
