/*
 * Handles taps on the phone-clear view. ViewClickAspect decides whether the tap may pass before
 * the fragment's clearPhone runs. onClick wraps the call in an AspectJ join point built from a
 * static part made once at class load. This listener serves as both caller and target, and the
 * clicked view is the single argument.
 */
package break_.static_.else_.class_.userinfo;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.user.UserInfoEditFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearPhoneClickListener implements View.OnClickListener {

    /**
     * Kept for the binder that built this listener; only fragment is read when handling a click.
     */
    public final UserInfoEditViewBinder binder;
    public final UserInfoEditFragment fragment;

    public ClearPhoneClickListener(UserInfoEditViewBinder binder, UserInfoEditFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //点击先交给 ViewClickAspect 判断是否放行
        final JoinPoint jp = Factory.makeJP(S_JOIN_POINT, this, this, view);
        // The instance is passed through unused by the check, which goes through the static
        // isClickAllowed.
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        ClearPhoneClickListener.onClickAspect(this, view, jp, aspect, (ProceedingJoinPoint) jp);
    }

    /**
     * Assigned by the static block at class initialization, ahead of any constructor or onClick
     * call.
     */
    public static JoinPoint.StaticPart S_JOIN_POINT;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        //生成 onClick 的静态连接点
        final Factory factory = new Factory("UserInfoEditFragment_BindViewProcess.java", ClearPhoneClickListener.class);
        S_JOIN_POINT = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1"
                        , "onClick"
                        , "break.static.else.class.while.try$try"
                        , "android.view.View"
                        , "view"
                        , ""
                        , "void"
                ), 36);
    }

    /**
     * The gate is keyed by the target's toString, which is this listener. Without its own
     * toString, that is Object's class-name-plus-hash form, unique per instance. A refusal simply
     * returns.
     */
    public static final void onClickAspect(ClearPhoneClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect clickAspect, ProceedingJoinPoint pdj) {
        if (!ViewClickAspect.isClickAllowed(pdj.getTarget().toString())) {
            return;
        }
        // Exceptions from clearPhone are caught and printed rather than thrown back to the view.
        try {
        invokeClick(listener, view, pdj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void invokeClick(ClearPhoneClickListener listener, View view, JoinPoint jp) {
        //原本写的 点击此View时的操作
        listener.fragment.clearPhone(view);
    }
}
