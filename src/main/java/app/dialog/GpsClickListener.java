/*
 * Reacts to a click on the GPS row of the location permission dialog. onClick creates an AspectJ
 * join point, aroundOnClick forwards it only when ViewClickAspect.isClickAllowed accepts this
 * listener's toString, and doOnClick asks the dialog to launch LocationPermissionFragment, whose
 * completion callbacks refresh the dialog's rows. The static join-point part is prepared by the
 * static initializer.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GpsClickListener
  implements View.OnClickListener
{
  /**
   * Set once when the class initializes and shared by every click this class handles.
   */
  public static JoinPoint.StaticPart joinPointStaticPart;
  public final LocationPermissionDialog dialog;
  
  static
  {
    makeJoinPoints();
  }
  
  public GpsClickListener(LocationPermissionDialog paramLocationPermissionDialog)
  {
    this.dialog = paramLocationPermissionDialog;
  }
  
  public static final void aroundOnClick(GpsClickListener paramGpsClickListener, View paramView, JoinPoint paramJoinPoint, ViewClickAspect paramViewClickAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    if (ViewClickAspect.isClickAllowed(paramProceedingJoinPoint.getTarget().toString())) {
      try
      {
        doOnClick(paramGpsClickListener, paramView, paramProceedingJoinPoint);
      }
      catch (Exception localException)
      {
        // Failures while launching are printed and swallowed so the click never propagates an
        // exception.
        localException.printStackTrace();
      }
    }
  }
  
  public static void makeJoinPoints()
  {
    Factory localFactory = new Factory("DlgReqLocationPermission.java", GpsClickListener.class);
    joinPointStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "break.static.else.this.n$try", "android.view.View", "v", "", "void"), 46);
  }
  
  public static final void doOnClick(GpsClickListener paramGpsClickListener, View paramView, JoinPoint paramJoinPoint)
  {
    // Always sends the flags true, false; LocationClickListener sends the same pair when fine
    // location is already granted.
    LocationPermissionDialog.updateLocationPermission(paramGpsClickListener.dialog, true, false);
  }
  
  public void onClick(View paramView)
  {
    JoinPoint localJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, paramView);
    aroundOnClick(this, paramView, localJoinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
}
