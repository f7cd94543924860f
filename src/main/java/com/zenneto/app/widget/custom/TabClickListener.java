/*
 * Gates each click through ViewClickAspect: onClick wraps the click in an AspectJ join point, and
 * onClickAround calls invokeTabClick only when isClickAllowed accepts the target's string,
 * printing and swallowing any exception. invokeTabClick reads the layout's notifyOnly at click
 * time, so setTabListener can switch the mode after the listeners are attached.
 */
package com.zenneto.app.widget.custom;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click handler for tabs inflated from the layout.
public class TabClickListener implements View.OnClickListener {
    public final PagerTabConstraintLayout layout;
    public final int position;

    public TabClickListener(PagerTabConstraintLayout layout, int i) {
        this.layout = layout;
        this.position =i;
    }

    // Runs the click only when the aspect lets it through.
    public static final void onClickAround(TabClickListener clickListener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String target = proceedingJoinPoint.getTarget().toString();
        if(ViewClickAspect.isClickAllowed(target)) {
            try {
                invokeTabClick(clickListener,view,proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //AspectJ引入的代码
    public static JoinPoint.StaticPart clickPointcut;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("PagerTabConstraintLayout.java", TabClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.custom.PagerTabConstraintLayout$new", "android.view.View", "v", "", "void"), 47);
    }

    public static final void invokeTabClick(TabClickListener clickListener, View view, JoinPoint joinPoint){
        if(clickListener.layout.notifyOnly){
            // In notifyOnly mode, tabListener gets the click with the position as data, while the
            // tab's selected state and selectedView stay as they were.
            clickListener.layout.onItemClick(view,clickListener.position,clickListener.position);
        }else{
            // Otherwise tabListener fires only for a new tab and reselectListener for the tab
            // already selected.
            clickListener.layout.selectTab(clickListener.position,true);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint)joinPoint);
    }
}
