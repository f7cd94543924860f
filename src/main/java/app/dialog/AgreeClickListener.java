/*
 * Handles clicks on the privacy dialog's agree button. onClick wraps each click in an AspectJ join
 * point, aroundOnClick passes it on only when ViewClickAspect.isClickAllowed accepts the
 * listener's toString, and doOnClick runs the callback returned by the dialog's getCancelListener,
 * if one was set, before dismissing the dialog. The static join-point part is set once by the
 * static initializer, before any click can read it.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AgreeClickListener
  implements View.OnClickListener
{
  /**
   * Shared by every instance of this listener; filled once during class initialization and passed
   * to each makeJP call in onClick.
   */
  public static JoinPoint.StaticPart joinPointStaticPart;
  public final PrivacyAgreementDialog dialog;
  
  static
  {
    makeJoinPoints();
  }
  
  public AgreeClickListener(PrivacyAgreementDialog paramPrivacyAgreementDialog)
  {
    this.dialog = paramPrivacyAgreementDialog;
  }
  
  public static final void aroundOnClick(AgreeClickListener paramAgreeClickListener, View paramView, JoinPoint paramJoinPoint, ViewClickAspect paramViewClickAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    // The key is the listener's default Object.toString, class name plus identity hash, because no
    // override is declared here.
    if (ViewClickAspect.isClickAllowed(paramProceedingJoinPoint.getTarget().toString())) {
      try
      {
        doOnClick(paramAgreeClickListener, paramView, paramProceedingJoinPoint);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }
  
  public static void makeJoinPoints()
  {
    Factory localFactory = new Factory("DlgPrivacyAgreement.java", AgreeClickListener.class);
    joinPointStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "break.static.else.this.l$new", "android.view.View", "v", "", "void"), 63);
  }
  
  public static final void doOnClick(AgreeClickListener paramAgreeClickListener, View paramView, JoinPoint paramJoinPoint)
  {
    if (PrivacyAgreementDialog.getCancelListener(paramAgreeClickListener.dialog) != null) {
      PrivacyAgreementDialog.getCancelListener(paramAgreeClickListener.dialog).onClick(paramView);
    }
    paramAgreeClickListener.dialog.dismiss();
  }
  
  public void onClick(View paramView)
  {
    JoinPoint localJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, paramView);
    aroundOnClick(this, paramView, localJoinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
}
