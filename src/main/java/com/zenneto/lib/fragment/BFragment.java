/*
 * Abstract fragment base carrying a public presenter, null until assigned, and a shared key
 * string.
 */
package com.zenneto.lib.fragment;

import androidx.fragment.app.Fragment;

import app.mvp.BasePresenter;
import app.ui.fragment.FragmentHost;

public abstract class BFragment<Presenter extends BasePresenter>
    extends Fragment implements FragmentHost {

  public Presenter presenter = null;


  public static final String DATA_KEY = "_DATA";

}
