/*
 * Click listener for one plain keyword view made by GameSearchHotKeywordLayout.setKeywords. Unlike
 * the hot and ad keyword listeners, it calls the ItemClickListener it was given, not the layout's
 * adapter. The click first runs through an AspectJ join point and ViewClickAspect.isClickAllowed.
 * When the click is blocked nothing happens, and exceptions from the handler are printed, not
 * thrown.
 */
package com.zenneto.app.widget.gridview;

import android.view.View;

import app.common.view.adapter.ItemClickListener;
import app.json.ListenerRegistry;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KeywordClickListener implements View.OnClickListener {
    public final GameSearchHotKeywordLayout layout;
    public final ItemClickListener listener;
    public final int position;
    public final String keyword;

	public static JoinPoint.StaticPart staticPart;

	static {
		initFactory();
	 }

    public KeywordClickListener(GameSearchHotKeywordLayout layout, ItemClickListener listener, int position,
            String keyword) {
        this.layout = layout;
        this.listener = listener;
        this.position = position;
        this.keyword = keyword;
    }

	/**
	 * Creates the static join point of onClick.
	 */
	public static void initFactory(){
		Factory factory = new Factory("GameSearchHotKeywordLayout.java",KeywordClickListener.class);
		staticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.gridview.GameSearchHotKeywordLayout$try", "android.view.View", "v", "", "void"), 75);
	}

	/**
	 * Around advice: runs the click body only when the aspect allows the click.
	 */
	public static final void onClickAround(KeywordClickListener clickListener, View view,
			JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint){

		if(!(ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString()))){
			return;
		}
		// Exceptions from onItemClick are caught here, so the click event itself always completes
		// normally.
		try {
			onClickBody(clickListener, view, proceedingJoinPoint);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static final void onClickBody(KeywordClickListener clickListener, View view,
			JoinPoint joinPoint){
		// The caller's listener is gated by ListenerRegistry.checkNull, and the item passed along
		// is the keyword string itself.
		if (ListenerRegistry.checkNull(
				clickListener.listener)) {
			clickListener.listener.onItemClick(view,
					clickListener.position, clickListener.keyword);
		}
	}

	@Override
    public void onClick(View view){
		JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
		onClickAround(this, view, jp, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) jp);
	}

}
