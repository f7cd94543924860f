/*
 * Filters clicks before subclass code sees them: onClick builds an AspectJ join point,
 * onClickAspect asks ViewClickAspect whether the target may be clicked, and handleClick then drops
 * repeats of the same view id within 1500 ms before calling onSingleClick. Each listener instance
 * keeps its own per-id timestamps, while the static join-point part is created once when the class
 * loads.
 */
package app.callback;

import android.util.SparseArray;
import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class NoMultiClickListener implements View.OnClickListener {
    public static final int CLICK_INTERVAL_MS = 1500;
    public static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Last accepted click time per view id for this listener; dropped clicks do not update it, so
     * the window counts from the last accepted click, and views sharing an id, including ones with
     * no id set, share one entry.
     */
    public SparseArray<Long> lastClickTimes;

    // Forwards the click only if the same view was not clicked within the last 1500 ms.
    public static final void handleClick(NoMultiClickListener noMultiClickListener, View view, JoinPoint joinPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        // A view never seen gets -1, so its first click always passes; e.g. accepted at 10000, a
        // click at 11000 gives 1000 and is dropped, one at 11501 gives 1501 and passes.
        if (currentTimeMillis - noMultiClickListener.lastClickTimes.get(view.getId(), Long.valueOf(-1)).longValue() > 1500) {
            noMultiClickListener.lastClickTimes.put(view.getId(), currentTimeMillis);
            noMultiClickListener.onSingleClick(view);
        }
    }

    static {
        initJoinPoints();
    }

    public NoMultiClickListener() {
        this.lastClickTimes = new SparseArray<>();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("NoMultiClickListener.java", NoMultiClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.const.new", "android.view.View", "v", "", "void"), 18);
    }

    @Override
    public void onClick(View view) {
        // The listener itself is both this and target, so the target string checked below is this
        // listener's toString.
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
        onClickAspect(this, view, makeJP, ViewClickAspect.getInstance(), (ProceedingJoinPoint) makeJP);
    }

    public abstract void onSingleClick(View view);

    // Woven advice: the click proceeds only when ViewClickAspect allows it for the target.
    public static final void onClickAspect(NoMultiClickListener noMultiClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                handleClick(noMultiClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                // Exceptions from onSingleClick are printed and swallowed, so they never reach the
                // view's click dispatch.
                e.printStackTrace();
            }
        }
    }
}
