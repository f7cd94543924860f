/*
 * Base list item that carries an adapter view type, which is 0 after the no-argument constructor,
 * plus event id and name.
 */
package com.zenneto.app.bean;

import app.ui.holder.ViewTyped;

public class BaseBean implements ViewTyped{
	
	public int mViewType;

	@Override
	public int getViewType() {
		return mViewType;
	}

	@Override
	public void setViewType(int viewType) {
		mViewType = viewType;
	}

	public BaseBean(){
		super();
	}
	
	public BaseBean(int viewType){
		super();
		this.mViewType = viewType;
	}

	public String eventId;
	public String eventName;
}
