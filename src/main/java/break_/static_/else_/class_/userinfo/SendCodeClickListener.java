/*
 * Handles taps on the send-code view. The click goes first to ViewClickAspect, and the fragment's
 * onSendCodeClick runs only if the click is allowed. Each click makes a fresh AspectJ join point
 * from the static part built at class load. This listener is both caller and target, and the view
 * is the argument.
 */
package break_.static_.else_.class_.userinfo;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.user.UserInfoEditFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SendCodeClickListener implements View.OnClickListener {

    /**
     * Only fragment is used on a click; binder just records which binder made this listener.
     */
    public final UserInfoEditViewBinder binder;
    public final UserInfoEditFragment fragment;

    public SendCodeClickListener(UserInfoEditViewBinder binder, UserInfoEditFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //点击先交给 ViewClickAspect 判断是否放行
        final JoinPoint jp = Factory.makeJP(S_JOIN_POINT, this, this, view);
        // Handed on to onClickAspect, where the check itself uses the static isClickAllowed.
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        SendCodeClickListener.onClickAspect(this, view, jp, aspect, (ProceedingJoinPoint) jp);
    }

    /**
     * Filled in by the static block when the class initializes, so it is ready before any click.
     */
    public static JoinPoint.StaticPart S_JOIN_POINT;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        //生成 onClick 的静态连接点
        final Factory factory = new Factory("UserInfoEditFragment_BindViewProcess.java", SendCodeClickListener.class);
        S_JOIN_POINT = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1"
                        , "onClick"
                        , "break.static.else.class.while.try$case"
                        , "android.view.View"
                        , "view"
                        , ""
                        , "void"
                ), 43);
    }

    /**
     * Uses the listener's toString as the gate key. Since Object's default form includes the
     * identity hash, separate listener instances are checked separately. A false result drops the
     * click.
     */
    public static final void onClickAspect(SendCodeClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect clickAspect, ProceedingJoinPoint pdj) {
        if (!ViewClickAspect.isClickAllowed(pdj.getTarget().toString())) {
            return;
        }
        // A failing onSendCodeClick is caught and its stack trace printed, so the click handler
        // itself does not throw.
        try {
        invokeClick(listener, view, pdj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void invokeClick(SendCodeClickListener listener, View view, JoinPoint jp) {
        //原本写的 点击此View时的操作
        listener.fragment.onSendCodeClick(view);
    }
}
