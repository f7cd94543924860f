/*
 * Contract for view holders that inflate a layout and keep references to its child views. Each
 * inflate overload in the subclasses ends in bind, which finds the child views inside the inflated
 * view. getRootView then returns the container that bind stored.
 */
package ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHolder2 {
    public int layoutFlag = 0;

    public abstract View getRootView();

    public abstract <T> T inflate(LayoutInflater layoutInflater);

    public abstract <T> T inflate(LayoutInflater layoutInflater, int layoutId);

    public abstract <T> T inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent);

    public abstract <T> T inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToRoot);

    public abstract <T> T inflate(LayoutInflater layoutInflater, ViewGroup parent);

    public abstract <T> T inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot);

    /**
     * Binds with no fallback view and flag 0, then returns this holder cast to the caller's type.
     * The cast is unchecked, so a wrong T fails only where the result is used.
     */
    public <T> T bind(View rootView) {
        bind(rootView, null, 0);
        return (T) this;
    }

    public abstract <T> T bind(View view, View fallbackView, int flag);

    public abstract int getViewType();

    public abstract static class Binding {
        public int layoutFlag;

        public abstract <T> T bind(View view, View fallbackView, int flag);

        public abstract View getRootView();
    }
}
