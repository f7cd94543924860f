/*
 * Handles clicks on an ExpandableTextView2 by building an AspectJ join point and asking
 * ViewClickAspect whether the click is allowed before toggling the owner's expanded state. The
 * static join point part is created once when the class loads and is reused for every click. Any
 * exception thrown while toggling is caught and printed.
 */
package app.gamedetail.view;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpandableTextView2ClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart;
    public final ExpandableTextView2 owner;

    public ExpandableTextView2ClickListener(ExpandableTextView2 owner) {
        this.owner = owner;
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ViewClickAspect aspectOf = ViewClickAspect.getInstance();
        ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
        aspectOnClick(this, v, joinPoint, aspectOf, linkClosureAndJoinPoint);
    }

    public static final void aspectOnClick(ExpandableTextView2ClickListener _this, View v, JoinPoint joinPoint, ViewClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The check is keyed on the string form of the join point's target, which is this
        // listener. A disallowed click does nothing.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                runExpand(_this, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameDetailInfoMoreView.java", ExpandableTextView2ClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.return.try.new.case$new", "android.view.View", "v", "", "void"), 39);
    }

    public static final void runExpand(ExpandableTextView2ClickListener _this, View v, JoinPoint joinPoint) {
        _this.owner.toggleExpanded();
    }
}
