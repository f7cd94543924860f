/*
 * Reacts to a click on the location-permission row of the location permission dialog. onClick
 * creates an AspectJ join point, aroundOnClick forwards it only when
 * ViewClickAspect.isClickAllowed accepts this listener's toString, and doOnClick picks two flags
 * from the saved permission state and asks the dialog to launch LocationPermissionFragment with
 * them. The fragment's callbacks then refresh the dialog, which may dismiss itself.
 */
package app.dialog;

import android.view.View;

import app.common.service.ui.state.PermissionPrefs;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocationClickListener
  implements View.OnClickListener
{
  /**
   * Created once by the static initializer and reused for every click.
   */
  public static JoinPoint.StaticPart joinPointStaticPart;
  public final LocationPermissionDialog dialog;
  
  static
  {
    makeJoinPoints();
  }
  
  public LocationClickListener(LocationPermissionDialog paramLocationPermissionDialog)
  {
    this.dialog = paramLocationPermissionDialog;
  }
  
  public static final void aroundOnClick(LocationClickListener paramLocationClickListener, View paramView, JoinPoint paramJoinPoint, ViewClickAspect paramViewClickAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    if (ViewClickAspect.isClickAllowed(paramProceedingJoinPoint.getTarget().toString())) {
      try
      {
        doOnClick(paramLocationClickListener, paramView, paramProceedingJoinPoint);
      }
      catch (Exception localException)
      {
        // Any exception from the permission lookup or launch is printed and dropped.
        localException.printStackTrace();
      }
    }
  }
  
  public static void makeJoinPoints()
  {
    Factory localFactory = new Factory("DlgReqLocationPermission.java", LocationClickListener.class);
    joinPointStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "break.static.else.this.n$case", "android.view.View", "v", "", "void"), 53);
  }
  
  public static final void doOnClick(LocationClickListener paramLocationClickListener, View paramView, JoinPoint paramJoinPoint)
  {
    // Example: when PermissionPrefs reports ACCESS_FINE_LOCATION, the flags are true, false,
    // matching the GPS row; otherwise they are false, true.
    if (PermissionPrefs.getInstance().hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
      LocationPermissionDialog.updateLocationPermission(paramLocationClickListener.dialog, true, false);
    } else {
      LocationPermissionDialog.updateLocationPermission(paramLocationClickListener.dialog, false, true);
    }
  }
  
  public void onClick(View paramView)
  {
    JoinPoint localJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, paramView);
    aroundOnClick(this, paramView, localJoinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
}
