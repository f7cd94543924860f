/*
 * Click listener that FoldTextView installs to fold or unfold its bound target view. onClick wraps
 * the call in an AspectJ join point and passes it to aroundOnClick. aroundOnClick toggles only
 * when ViewClickAspect.isClickAllowed approves the key. toggleFold reads the Boolean tag that
 * FoldTextView keeps on the target and applies the opposite state.
 */
package com.zenneto.app.widget.text;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FoldTextView$new implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once in the static initializer. It must
     * exist before any onClick, because makeJP uses it.
     */
    public static JoinPoint.StaticPart joinPoint;
    public final FoldTextView foldTextView;

    static {
        initJoinPoints();
    }

    public FoldTextView$new(FoldTextView foldTextView) {
        this.foldTextView = foldTextView;
    }

    public static final void aroundOnClick(FoldTextView$new listener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's target is this listener, so the key is the listener's own toString.
        String key = proceedingJoinPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(key)) {
            try {
                toggleFold(listener, view, proceedingJoinPoint);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("FoldTextView.java", FoldTextView$new.class);
        // The modifier string "1" is the public modifier flag in java.lang.reflect.Modifier.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.text.FoldTextView$new", "android.view.View", "view", "", "void"), 33);
    }

    public static final void toggleFold(FoldTextView$new listener, View view, JoinPoint joinPoint) {
        // Nothing happens while no target is bound, or while the target has no tag yet because
        // bindTargetView's posted check has not folded it.
        if (FoldTextView.getTargetView(listener.foldTextView) != null) {
            Object tag = FoldTextView.getTargetView(listener.foldTextView).getTag();
            if (tag != null) {
                // The tag is expected to be the Boolean written by updateFoldState, and its
                // inverse becomes the new fold state.
                FoldTextView.applyFoldState(listener.foldTextView, !(boolean) tag);
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
        aroundOnClick(this, view, makeJP, ViewClickAspect.getInstance(), (ProceedingJoinPoint) makeJP);
    }
}
