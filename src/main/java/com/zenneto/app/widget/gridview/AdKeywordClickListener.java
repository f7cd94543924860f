/*
 * Click listener for one ad keyword view made by GameSearchHotKeywordLayout.setAdKeywords. A click
 * builds an AspectJ join point from the shared static part and asks ViewClickAspect whether the
 * click may go through. If it may, it passes the view, the item's index and its AdItemBean to the
 * layout's adapter through the layout's static accessors. Exceptions from that hand-off are
 * printed and swallowed, so a failing handler does not end the click with a crash.
 */
package com.zenneto.app.widget.gridview;

import android.view.View;

import app.json.ListenerRegistry;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.ad.AdItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdKeywordClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set once by the static initializer, so it is ready before any
     * onClick runs.
     */
    public static JoinPoint.StaticPart staticPart;
    public final GameSearchHotKeywordLayout layout;
    public final int position;
    public final AdItemBean bean;

	static {
		initFactory();
	 }

    public AdKeywordClickListener(GameSearchHotKeywordLayout location, int number,
            AdItemBean bean) {
        this.layout = location;
        this.position = number;
        this.bean = bean;
    }

	/**
	 * Creates the static join point of onClick.
	 */
	public static void initFactory(){
		Factory factory = new Factory("GameSearchHotKeywordLayout.java", AdKeywordClickListener.class);
		staticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.gridview.GameSearchHotKeywordLayout$case", "android.view.View", "v", "", "void"), 101);
	}

	/**
	 * Around advice: runs the click body only when the aspect allows the click.
	 */
	public static final void onClickAround(AdKeywordClickListener listener, View view,
			JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint){

		// The key is the target's toString. Here the target is this listener, which has no
		// toString override, so the key is its class name plus identity hash and each listener is
		// keyed on its own.
		if(!(ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString()))){
			return;
		}
		try {
			onClickBody(listener, view, proceedingJoinPoint);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static final void onClickBody(AdKeywordClickListener listener, View view,
			JoinPoint joinPoint){
		if (ListenerRegistry.checkNull(GameSearchHotKeywordLayout.getDispatchParent(
				listener.layout))) {
			GameSearchHotKeywordLayout.getDispatchTarget(listener.layout).onItemClick(
					view, listener.position, listener.bean);
		}
	}

    @Override
    public void onClick(View view){
		JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
        onClickAround(this, view, jp, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) jp);
	}
}
