/*
 * Click listener for a comment row on the game detail page, keeping the holder and the comment
 * bean bound with it. onClick builds an AspectJ join point, and ViewClickAspect's gate decides
 * whether it proceeds. An allowed click logs a reply-review event and opens the comment's detail
 * page. Exceptions from either step are printed and dropped.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.comment.CommentItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailCommentItemHolder$new implements View.OnClickListener {
	public static JoinPoint.StaticPart $AjcJoinPoint;
	
	public GameDetailCommentItemHolder$new(GameDetailCommentItemHolder holder, CommentItemBean bean) {
		this.holder = holder;
		this.bean = bean;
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
		Factory factory = new Factory("GameDetailCommentItemHolder.java", GameDetailCommentItemHolder$new.class);
		$AjcJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.GameDetailCommentItemHolder$new", "android.view.View", "v", "", "void"), 100);
	}
	
	public static final void aroundOnClick(GameDetailCommentItemHolder$new holderBinding, View v, JoinPoint jp,
								   ViewClickAspect viewClickAspect, ProceedingJoinPoint pjp) {
		if(ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
			try {
				invokeClick(holderBinding,v,pjp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static final void invokeClick(GameDetailCommentItemHolder$new holderBinding, View v, JoinPoint jp) {
		GameDetailEvents.replyReview();
		// gameInfo is read from the holder at click time, so a later setGameInfo is seen and the
		// value is null if it was never set; the bean is the one captured at bind.
		GameNavigator.openCommentInfo(holderBinding.holder.getContext(), holderBinding.bean, holderBinding.holder.gameInfo, false, 1);
	}

	public final GameDetailCommentItemHolder holder; 
	public final CommentItemBean bean; 

    static {
        initJoinPoints();
    }
}
