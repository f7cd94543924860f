/*
 * Routes clicks on the tell-us item's button to the holder's report handler and passes along the
 * clicked view. The static join-point part is built once when the class loads. On every click the
 * call is wrapped in a new join point and handed to aroundClick, where ViewClickAspect decides
 * from this listener's target string whether the handler runs.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.app.adapter.holder.game.GameSpeedTellUsItemHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TellUsClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final GameSpeedTellUsItemBinder binder;
    public final GameSpeedTellUsItemHolder holder;

    static {
        initStaticPart();
    }

    public TellUsClickListener(GameSpeedTellUsItemBinder binder, GameSpeedTellUsItemHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Woven around-advice: the click only runs when ViewClickAspect allows it for this target.
    public static final void aroundClick(TellUsClickListener target, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // proceedingJoinPoint is the object built in onClick with this listener as its target, so
        // the allow check sees this listener's own toString().
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                runTellUsAction(target, view, proceedingJoinPoint);
            } catch (Exception e) {
                // An Exception thrown by the report handler is printed here and goes no further,
                // and the click is dropped without other handling.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameSpeedTellUsItemHolder_BindViewProcess.java", TellUsClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.else.try.try.switch$new", "android.view.View",
                        "view", "", "void"), 23);
    }

    public static final void runTellUsAction(TellUsClickListener target, View view, JoinPoint joinPoint) {
        target.holder.onReportClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
