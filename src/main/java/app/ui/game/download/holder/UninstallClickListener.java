/*
 * Routes taps on an uninstall button to the holder's onUninstallClick, gated by ViewClickAspect.
 * The static initializer builds the single onClick static part. Each onClick wraps the tap in a
 * join point, and handleClick returns early when the listener's key is not allowed. Otherwise
 * performDelete runs the holder call inside a catch that prints any Exception.
 */
package app.ui.game.download.holder;

import android.view.View;

import com.zenneto.app.adapter.holder.manager.GameAppUninstallItemHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UninstallClickListener implements android.view.View.OnClickListener {

    static {
        initJoinPoints();
    }

    public final AppUninstallItemBinder binder;
    public final GameAppUninstallItemHolder holder;

    public static JoinPoint.StaticPart clickStaticPart;

    public UninstallClickListener(AppUninstallItemBinder binder, GameAppUninstallItemHolder holder){
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View view) {
        // Both this and target are the listener itself, so pjp.getTarget() in handleClick returns
        // this instance.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        handleClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect lets this target through
    public static final void handleClick(UninstallClickListener _this, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // When the check fails, the tap is dropped with no call to the holder and nothing logged.
        if(!ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) return;
        try{
            performDelete(_this, view, pjp);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static final void performDelete(final UninstallClickListener _this, View view, JoinPoint joinPoint){
        _this.holder.onUninstallClick(view);
    }

    public static void initJoinPoints() {
        Factory joinPointFactory = new Factory("GameAppUninstallItemHolder_BindViewProcess.java", UninstallClickListener.class);
        clickStaticPart = joinPointFactory.makeSJP(JoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("1", "onClick", "break.static.else.else.try.case.try$new", "android.view.View", "view", "", "void"), 23);
    }

}
