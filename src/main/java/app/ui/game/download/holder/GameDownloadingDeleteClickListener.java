/*
 * Handles taps on the delete view of a row whose download is still running. onClick wraps the tap
 * in a join point built from the static part prepared at class load. handleClick drops the tap
 * when ViewClickAspect.isClickAllowed rejects this listener's key, and otherwise performDelete
 * hands the view to the holder's onRemoveClick.
 */
package app.ui.game.download.holder;

import android.view.View;

import com.zenneto.app.adapter.holder.manager.GameDownloadItemIngHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDownloadingDeleteClickListener implements android.view.View.OnClickListener{

    static {
        initJoinPoints();
    }

    public final GameDownloadingItemBinder binder;
    public final GameDownloadItemIngHolder holder;

    /**
     * This field is shared by every instance and assigned by initJoinPoints from the static
     * initializer. It describes the onClick method for all the join points this class builds.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public GameDownloadingDeleteClickListener(GameDownloadingItemBinder binder, GameDownloadItemIngHolder holder){
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        handleClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect lets this target through
    public static final void handleClick(GameDownloadingDeleteClickListener _this, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        if(!ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) return;
        try{
            // Any Exception from the holder is caught and printed, so the tap ends quietly instead
            // of failing the click dispatch.
            performDelete(_this, view, pjp);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static final void performDelete(final GameDownloadingDeleteClickListener _this, View view, JoinPoint joinPoint){
        _this.holder.onRemoveClick(view);
    }

    public static void initJoinPoints() {
        Factory joinPointFactory = new Factory("GameDownloadItemIngHolder_BindViewProcess.java", GameDownloadingDeleteClickListener.class);
        clickStaticPart = joinPointFactory.makeSJP(JoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("1", "onClick", "break.static.else.else.try.case.case$new", "android.view.View", "view", "", "void"), 25);
    }
}
