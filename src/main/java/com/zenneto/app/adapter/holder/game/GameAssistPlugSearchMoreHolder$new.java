/*
 * Click listener for the plugin-search "more" row that forwards an allowed click to the owning
 * holder's callback. Each click is wrapped in an AspectJ join point, passed through
 * ViewClickAspect's click gate, and then forwarded. The static join-point part is built once in
 * the static initializer before any onClick can run. A click then flows through onClick,
 * aroundOnClick and invokeCallback in that order.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameAssistPlugSearchMoreHolder$new implements View.OnClickListener {
	/**
	 * Built once in the static initializer and shared by every instance of this listener.
	 */
	public static JoinPoint.StaticPart $AjcJoinPoint;
	
	public GameAssistPlugSearchMoreHolder$new(GameAssistPlugSearchMoreHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		JoinPoint jp = Factory.makeJP($AjcJoinPoint, this, this, v);
		aroundOnClick(this, v,
				jp,
				ViewClickAspect.getInstance(),
				(ProceedingJoinPoint) jp);
	}

	public static void initJoinPoints() {
		Factory factory = new Factory("GameAssistPlugSearchMoreHolder.java", GameAssistPlugSearchMoreHolder$new.class);
		$AjcJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.GameAssistPlugSearchMoreHolder$new", "android.view.View", "v", "", "void"), 23);
	}
	
	public static final void aroundOnClick(GameAssistPlugSearchMoreHolder$new holderBinding, View v, JoinPoint jp,
								   ViewClickAspect viewClickAspect, ProceedingJoinPoint pjp) {
		// The gate key is this listener's own Object toString (class name plus identity hash), so
		// each listener instance has its own key.
		if(ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
			try {
				invokeCallback(holderBinding,v,pjp);
			} catch (Exception e) {
				// Exceptions from the callback are printed and swallowed here, so they never reach
				// the view's click dispatch.
				e.printStackTrace();
			}
		}
	}
	
	public static final void invokeCallback(GameAssistPlugSearchMoreHolder$new holderBinding, View v, JoinPoint jp) {
		// The callback is read through the holder at click time, so a setCallback made after bind
		// still applies, and a null callback makes the click do nothing.
		if (GameAssistPlugSearchMoreHolder.getCallback(holderBinding.holder) != null) {
			GameAssistPlugSearchMoreHolder.getCallback(holderBinding.holder).onMoreClick();
		}
	}

	public final GameAssistPlugSearchMoreHolder holder; 

    static {
        initJoinPoints();
    }
}
