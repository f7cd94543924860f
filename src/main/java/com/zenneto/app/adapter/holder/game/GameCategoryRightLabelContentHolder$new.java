/*
 * Click listener for one level-2 tag chip in the right-hand category grid, holding the chip's
 * holder and its GameTagInfo. Once the AspectJ join point passes ViewClickAspect's gate, the click
 * logs an event and opens the category page for that tag. When the adapter is in expanded mode, it
 * also finishes the current activity. Exceptions along the way are printed and dropped.
 */
package com.zenneto.app.adapter.holder.game;

import android.app.Activity;
import android.view.View;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameCategoryEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.tag.GameTagInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameCategoryRightLabelContentHolder$new implements View.OnClickListener {
	public static JoinPoint.StaticPart $AjcJoinPoint;
	
	public GameCategoryRightLabelContentHolder$new(GameCategoryRightLabelContentHolder holder, GameTagInfo info) {
		this.holder = holder;
		this.info = info;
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
		Factory factory = new Factory("GameCategoryRightLabelContentHolder.java", GameCategoryRightLabelContentHolder$new.class);
		$AjcJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.GameCategoryRightLabelContentHolder$new", "android.view.View", "v", "", "void"), 48);
	}
	
	public static final void aroundOnClick(GameCategoryRightLabelContentHolder$new holderBinding, View v, JoinPoint jp,
								   ViewClickAspect viewClickAspect, ProceedingJoinPoint pjp) {
		if(ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
			try {
				invokeTagClick(holderBinding,v,pjp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Uses the tag captured at bind time rather than the holder's current data, so each chip opens
	 * its own tag.
	 */
	public static final void invokeTagClick(GameCategoryRightLabelContentHolder$new holderBinding, View v, JoinPoint jp) {
		GameCategoryEvents.clickLevel2Category();
		GameNavigator.openCategoryNewPaper(holderBinding.holder.getContext(), holderBinding.info);
		// expanded is read at click time; when it is true, the holder's context must be an
		// Activity, because it is cast before finish is called.
		if (GameCategoryRightLabelContentHolder.getAdapter(holderBinding.holder).expanded) {
			((Activity) holderBinding.holder.getContext()).finish();
		}
	}

	public final GameCategoryRightLabelContentHolder holder; 
	public final GameTagInfo info; 

    static {
        initJoinPoints();
    }
}
