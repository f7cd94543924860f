/*
 * Click listener for one level-1 category row in the left list, holding the row's holder and the
 * position captured at bind time. A click builds an AspectJ join point and passes
 * ViewClickAspect's gate. It then selects the row: it logs the event, moves the adapter's
 * selectedIndex, refreshes the old and new rows, and reports the click to the holder's item
 * listener. Any exception on that path is printed and dropped.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import app.common.service.ui.stats.GameCategoryEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.tag.GameTagAllBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameCategoryLeftLabelHolder$new implements View.OnClickListener {
	public static JoinPoint.StaticPart $AjcJoinPoint;
	
	public GameCategoryLeftLabelHolder$new(GameCategoryLeftLabelHolder holder, int position) {
		this.holder = holder;
		this.position = position;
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
		Factory factory = new Factory("GameCategoryLeftLabelHolder.java", GameCategoryLeftLabelHolder$new.class);
		$AjcJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.GameCategoryLeftLabelHolder$new", "android.view.View", "v", "", "void"), 58);
	}
	
	public static final void aroundOnClick(GameCategoryLeftLabelHolder$new holderBinding, View v, JoinPoint jp,
								   ViewClickAspect viewClickAspect, ProceedingJoinPoint pjp) {
		if(ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
			try {
				invokeItemClick(holderBinding,v,pjp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static final void invokeItemClick(GameCategoryLeftLabelHolder$new holderBinding, View v, JoinPoint jp) {
		// Clicking the row that is already selected returns early, with no event, refresh or
		// listener call.
		if (holderBinding.position == GameCategoryLeftLabelHolder.getAdapter(holderBinding.holder).selectedIndex) {
			return;
		}
		GameCategoryEvents.clickLevel1Category();
		GameCategoryLeftLabelHolder.getAdapter(holderBinding.holder).selectedIndex = holderBinding.position;
		// selectedTagId still holds the previously selected position, because bind copies
		// selectedIndex into it for the selected row, so this redraws the old row. For example,
		// moving from 2 to 5 refreshes row 2 here and row 5 next.
		GameCategoryLeftLabelHolder.getRecyclerAdapter(holderBinding.holder).notifyItemChanged(GameCategoryLeftLabelHolder.getAdapter(holderBinding.holder).selectedTagId);
		GameCategoryLeftLabelHolder.getListAdapter(holderBinding.holder).notifyItemChanged(GameCategoryLeftLabelHolder.getAdapter(holderBinding.holder).selectedIndex);
		// The bound data is cast to GameTagAllBean; a null item listener throws here and is
		// printed by aroundOnClick's catch.
		GameCategoryLeftLabelHolder.getItemClickListener(holderBinding.holder).onItemClick(v, holderBinding.position, (GameTagAllBean)GameCategoryLeftLabelHolder.getBoundData(holderBinding.holder));
	}

	public final GameCategoryLeftLabelHolder holder; 
	public final int position; 

    static {
        initJoinPoints();
    }
}
