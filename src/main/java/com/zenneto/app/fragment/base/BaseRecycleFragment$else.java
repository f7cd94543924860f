/*
 * Forwards clicks on the load-more footer to BaseRecycleFragment.startLoadMoreIfNeeded, but only
 * when ViewClickAspect allows the click. onClick builds a JoinPoint from the static part that
 * initFactory prepares when the class loads, then onClickAdvice checks the target's string form
 * before calling performLoadMore.
 */
package com.zenneto.app.fragment.base;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click handler of the load-more footer, routed through ViewClickAspect.
public class BaseRecycleFragment$else
    implements View.OnClickListener {

  /**
   * Prepared once by the static initializer and shared by every instance's onClick.
   */
  public static JoinPoint.StaticPart clickJoinPoint;

  public final BaseRecycleFragment fragment;

  public BaseRecycleFragment$else(
      BaseRecycleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    JoinPoint cutPoint =
        Factory.makeJP(clickJoinPoint, this, this, v);
    onClickAdvice(this, v, cutPoint, ViewClickAspect.getInstance(),
        (ProceedingJoinPoint) cutPoint);
  }


  public static final void performLoadMore(BaseRecycleFragment$else listener, View view, JoinPoint joinPoint) {
    listener.fragment.startLoadMoreIfNeeded();
  }

  public static final void onClickAdvice(BaseRecycleFragment$else listener, View view, JoinPoint point, ViewClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    // A refused click is dropped without any action; an exception from loading more is printed and
    // not rethrown.
    if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
      try {
        performLoadMore(listener, view, proceedingJoinPoint);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  static {
    initFactory();
  }

  public static void initFactory() {
    Factory factory = new Factory("BaseRecycleFragment.java", BaseRecycleFragment$else.class);
    clickJoinPoint = factory
      .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.base.BaseRecycleFragment$else", "android.view.View", "v", "", "void"), 311);
  }
}
