/*
 * Closes the location permission dialog when its close control is clicked. onClick builds an
 * AspectJ join point for the click, aroundOnClick forwards it only when
 * ViewClickAspect.isClickAllowed accepts this listener's toString, and doOnClick dismisses the
 * dialog. The static join-point part is created by the static initializer when the class loads.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseClickListener
  implements View.OnClickListener
{
  /**
   * Built once by makeJoinPoints and shared across instances; every onClick passes it to makeJP.
   */
  public static JoinPoint.StaticPart joinPointStaticPart;
  public final LocationPermissionDialog dialog;
  
  static
  {
    makeJoinPoints();
  }
  
  public CloseClickListener(LocationPermissionDialog paramLocationPermissionDialog)
  {
    this.dialog = paramLocationPermissionDialog;
  }
  
  public static final void aroundOnClick(CloseClickListener paramCloseClickListener, View paramView, JoinPoint paramJoinPoint, ViewClickAspect paramViewClickAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    // The check is keyed by this listener's default toString, so each listener instance has its
    // own key.
    if (ViewClickAspect.isClickAllowed(paramProceedingJoinPoint.getTarget().toString())) {
      try
      {
        doOnClick(paramCloseClickListener, paramView, paramProceedingJoinPoint);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }
  
  public static void makeJoinPoints()
  {
    Factory localFactory = new Factory("DlgReqLocationPermission.java", CloseClickListener.class);
    joinPointStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "break.static.else.this.n$new", "android.view.View", "v", "", "void"), 39);
  }
  
  public static final void doOnClick(CloseClickListener paramCloseClickListener, View paramView, JoinPoint paramJoinPoint)
  {
    // Only dismisses; nothing is reported back to whoever opened the dialog, and a refused click
    // leaves it open.
    paramCloseClickListener.dialog.dismiss();
  }
  
  public void onClick(View paramView)
  {
    JoinPoint localJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, paramView);
    aroundOnClick(this, paramView, localJoinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
}
