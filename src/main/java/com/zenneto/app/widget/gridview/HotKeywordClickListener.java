/*
 * Click listener for one hot-keyword view made by GameSearchHotKeywordLayout.setHotKeywords.
 * onClick wraps the click in an AspectJ join point and lets ViewClickAspect block it, keyed on
 * this listener's toString. Otherwise it passes the view, index and GameSearchHotKeywordBean to
 * the layout's adapter, and any exception raised there is printed and dropped.
 */
package com.zenneto.app.widget.gridview;

import android.view.View;

import app.json.ListenerRegistry;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HotKeywordClickListener implements View.OnClickListener {
    public final GameSearchHotKeywordBean bean;
    public final int position;
    public final GameSearchHotKeywordLayout layout;

	/**
	 * Built once in the static initializer and reused for every click on any instance.
	 */
	public static JoinPoint.StaticPart staticPart;

	static {
		initFactory();
	 }

    public HotKeywordClickListener(GameSearchHotKeywordLayout location,
            int number, GameSearchHotKeywordBean bean) {
        this.layout = location;
        this.position = number;
        this.bean = bean;
    }

	/**
	 * Creates the static join point of onClick.
	 */
	public static void initFactory(){
		Factory eleFactory = new Factory("GameSearchHotKeywordLayout.java", HotKeywordClickListener.class);
		staticPart = eleFactory.makeSJP("method-execution",eleFactory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.gridview.GameSearchHotKeywordLayout$new", "android.view.View", "v", "", "void"), 48);
	}

	/**
	 * Around advice: runs the click body only when the aspect allows the click.
	 */
	public static final void onClickAround(HotKeywordClickListener listener, View view,
			JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint){

		if(!(ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString()))){
			return;
		}
		try {
			onClickBody(listener, view, proceedingJoinPoint);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static final void onClickBody(HotKeywordClickListener listener, View view,
			JoinPoint joinPoint){
		// Nothing is dispatched unless ListenerRegistry.checkNull returns true for the adapter.
		// Both accessors used here return the same adapter field.
		if (ListenerRegistry.checkNull(GameSearchHotKeywordLayout.getDispatchHost(
				listener.layout))) {
			GameSearchHotKeywordLayout.getDispatchRoot(
					listener.layout).onItemClick(view, listener.position,
					listener.bean);
		}
	}

    @Override
    public void onClick(View view){
		// This listener is passed as both this and target, with the view as the only argument, so
		// getTarget() in the advice returns this listener.
		JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
        onClickAround(this, view, jp, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) jp);
	}
}
