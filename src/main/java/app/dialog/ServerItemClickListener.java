/*
 * Handles a tap on one server row of GameSpeedServerDialog through an AspectJ join point. onClick
 * builds a join point from the static part prepared at class load and passes it to aroundClick.
 * aroundClick asks ViewClickAspect.isClickAllowed, keyed by the target's toString. Only when that
 * allows it does performClick dismiss the dialog and hand the bound bean to the dialog's
 * SpeedCCListener. Exceptions from that step are printed and swallowed.
 */
package app.dialog;

import android.view.View;

import app.callback.loop.SpeedCCListener;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ServerItemClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart;
    public final GameSpeedServerDialog dialog;
    public final GameSpeedCCBean bean;

    public ServerItemClickListener(GameSpeedServerDialog dialog, GameSpeedCCBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public static final void performClick(ServerItemClickListener clickListener, View view, JoinPoint point) {
        // Dismiss runs before the callback. The listener is read from the dialog at click time.
        clickListener.dialog.dismiss();
        SpeedCCListener listener = clickListener.dialog.listener;
        if (listener != null) {
            listener.onSpeedCC(clickListener.bean);
        }

    }

    public static final void aroundClick(ServerItemClickListener clickListener, View view, JoinPoint point, ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The join point's target is this listener, so the key comes from this listener's
        // toString.
        String singleClickKey = proceedingPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(singleClickKey)) {
            try {
                performClick(clickListener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    static {
        // Runs once at class load, so onClickStaticPart is set before any onClick reads it.
        initStaticParts();
    }

    public static void initStaticParts() {
        Factory factory = new Factory("DlgGameSpeedChoiceServer.java", ServerItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.interface$new", "android.view.View", "v", "", "void"), 66);
    }
}
