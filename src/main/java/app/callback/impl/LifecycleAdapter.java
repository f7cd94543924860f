/*
 * Implements LifecycleListener with empty bodies, so a subclass can override just the hooks it
 * uses.
 */
package app.callback.impl;

public class LifecycleAdapter implements LifecycleListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFinish() {
    }
}
