/*
 * Abstract base for plug item lists: a recycler fragment fixed to AssistPlugItemBean rows, with a
 * presenter that is an AssistPlugPresenter, and no members of its own.
 */
package com.zenneto.app.fragment.main.home;

import app.speed.support.AssistPlugPresenter;
import app.ui.game.home.AssistPlugItemCallback;

import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.fragment.base.RecycleFragment;

public abstract class HomePlugListFragment<Presenter extends AssistPlugPresenter> extends RecycleFragment<Presenter, AssistPlugItemBean> implements AssistPlugItemCallback {


}
