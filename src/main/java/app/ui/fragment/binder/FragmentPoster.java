/*
 * Gives a fragment helper its fragment, root view, context and the fragment's handler, and runs
 * posted work on that handler.
 */
package app.ui.fragment.binder;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.util.HandlerUtils;

import com.zenneto.app.fragment.base.BaseFragment;

import app.binding.HolderBinder;

public class FragmentPoster {
    public Handler handler;
    public Context context;
    public View view;
    public BaseFragment fragment;

    public FragmentPoster(BaseFragment fragment, View view, Context context) {
        this.context = context;
        this.fragment = fragment;
        this.view = view;
        // Read once here, so a handler the fragment assigns later is not used.
        this.handler = fragment.handler;

        HolderBinder.getInstance().bind(this, view);
        // bindView runs inside this constructor, after HolderBinder binds the view. A subclass
        // override therefore runs before the subclass's own field initializers.
        bindView(view);
    }

    public void release() {
    }

    public void bindView(View view) {
    }

    public void post(Runnable runnable) {
        HandlerUtils.post(handler, runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        HandlerUtils.postDelayed(handler, runnable, delayMillis);
    }
}
