/*
 * Calls the fragment's onPlayButtonClick for each click that ViewClickAspect.isClickAllowed lets
 * through. onClick builds a join point from the static clickPoint, with this listener as target
 * and the view as argument. wrapWithAspect performs the check, and performClick calls the
 * fragment.
 */
package app.video.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.video.VideoPlayFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlayButtonClickListener implements View.OnClickListener {

    public PlayButtonClickListener(VideoPlayFragmentBinder binder, VideoPlayFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Assigned by the static initializer before any instance is made. Each click reuses it and
     * only builds the dynamic join point.
     */
    public static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }
    public static void initJoinPoints() {
        Factory factory = new Factory("VideoPlayFragment_BindViewProcess.java", PlayButtonClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "break.static.else.class.import.new$new", "android.view.View", "view", "", "void"), 33);
    }

    public static final void performClick(PlayButtonClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onPlayButtonClick();
    }

    // Runs the click only when the aspect lets it through for this target
    public static final void wrapWithAspect(PlayButtonClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect,
            ProceedingJoinPoint pjp) {
        // The key is the listener's toString, since onClick makes the listener the target. Without
        // an override this is Object's per-instance string.
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            // Exceptions from onPlayButtonClick are printed and swallowed, keeping them out of the
            // view's click handling; Errors still propagate.
            try {
                performClick(listener, v, pjp);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final VideoPlayFragment fragment;

    public final VideoPlayFragmentBinder binder;

    @Override
    public void onClick(View view) {
        JoinPoint click = Factory.makeJP(clickPoint, this, this, view);
        // Depends on the join point from Factory.makeJP also implementing ProceedingJoinPoint;
        // otherwise the cast throws ClassCastException.
        wrapWithAspect(this, view, click, ViewClickAspect.getInstance(), (ProceedingJoinPoint)click);
    }
}
