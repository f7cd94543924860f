package com.zenneto.app.model.pager;

/**
 * 主界面显示模型
 */
public interface IMainModel extends IViewPagerModel {

}
