/*
 * Forwards taps on the search layout to an OnKeywordSelectedListener once setSearchClickListener
 * has disabled its input. The path mirrors ClearClickListener: onClick builds a join point from
 * the class-level static part, and aspectOnClick lets ViewClickAspect refuse the click by target.
 * invokeCallback then reports the layout's selectedKeywordIndex. A null listener is tolerated, and
 * an exception from the callback is printed, not rethrown.
 */
package com.zenneto.app.widget.toolbar;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KeywordSelectedClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static JoinPoint.StaticPart CLICK_JOIN_POINT;

    public final ActionBarSearchLayout layout;
    public final ActionBarSearchLayout.OnKeywordSelectedListener listener;

    public KeywordSelectedClickListener(ActionBarSearchLayout layout, ActionBarSearchLayout.OnKeywordSelectedListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
        aspectOnClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        initPointcut();
    }

    public static void initPointcut() {
        Factory factory = new Factory("ActionBarSearchLayout.java", KeywordSelectedClickListener.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.toolbar.ActionBarSearchLayout$this", "android.view.View", "v", "", "void"), 330);
    }

    public static final void aspectOnClick(KeywordSelectedClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect checkClickAspect, ProceedingJoinPoint boundedJoinPoint) {
        // A refused click neither calls the listener nor logs anything.
        if (ViewClickAspect.isClickAllowed(boundedJoinPoint.getTarget().toString())) {
            try {
                invokeCallback(listener, v, boundedJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void invokeCallback(KeywordSelectedClickListener listener, View v, JoinPoint joinPoint) {
        ActionBarSearchLayout.OnKeywordSelectedListener callback = listener.listener;
        if (callback != null) {
            // The value is the id of the hot keyword shown at tap time; before any keyword has
            // rotated in it is 0, the int default.
            callback.onKeywordSelected(ActionBarSearchLayout.getSelectedKeywordIndex(listener.layout));
        }
    }
}
