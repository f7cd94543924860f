/*
 * Sends a click on a tab to PagerTabConstraintLayout.selectTab with callbacks on, behind a
 * ViewClickAspect gate. onClick builds an AspectJ join point from clickPointcut, and onClickAround
 * runs invokeReselect only if ViewClickAspect.isClickAllowed accepts the string form of the join
 * point's target. An exception from the selection is printed and swallowed.
 */
package com.zenneto.app.widget.custom;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click handler for tabs added at runtime.
public class ReselectClickListener implements View.OnClickListener {
    public final PagerTabConstraintLayout layout;
    /**
     * Captured at creation and final, so it does not follow the tab if children are later
     * reordered or removed.
     */
    public final int position;

    public ReselectClickListener(PagerTabConstraintLayout layout, int i) {
        this.layout = layout;
        this.position =i;
    }

    // Runs the click only when the aspect lets it through.
    public static final void onClickAround(ReselectClickListener clickListener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // onClick passes this listener as the target, so the gate receives this listener's
        // toString.
        String target = proceedingJoinPoint.getTarget().toString();
        if(ViewClickAspect.isClickAllowed(target)) {
            try {
                invokeReselect(clickListener,view,proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //AspectJ引入的代码
    public static JoinPoint.StaticPart clickPointcut;

    static {
        // Fills clickPointcut when the class loads, before any onClick can pass it to makeJP.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("PagerTabConstraintLayout.java", ReselectClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.custom.PagerTabConstraintLayout$try", "android.view.View", "v", "", "void"), 63);
    }

    public static final void invokeReselect(ReselectClickListener clickListener, View view, JoinPoint joinPoint){
        clickListener.layout.selectTab(clickListener.position,true);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint)joinPoint);
    }
}
