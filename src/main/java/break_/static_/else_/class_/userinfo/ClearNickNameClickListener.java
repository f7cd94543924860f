/*
 * Handles taps on the nickname-clear view by first asking ViewClickAspect whether the click may
 * pass. Only then does it call the fragment's clearNickName. onClick builds an AspectJ join point
 * from the static part set up at class load, with this listener as both caller and target. The
 * static helpers then check the gate and run the action.
 */
package break_.static_.else_.class_.userinfo;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.user.UserInfoEditFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearNickNameClickListener implements View.OnClickListener {

    /**
     * Stored for the binder that created this listener; only fragment is used when a click runs.
     */
    public final UserInfoEditViewBinder binder;
    public final UserInfoEditFragment fragment;

    public ClearNickNameClickListener(UserInfoEditViewBinder binder, UserInfoEditFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //点击先交给 ViewClickAspect 判断是否放行
        final JoinPoint jp = Factory.makeJP(S_JOIN_POINT, this, this, view);
        // The aspect instance is only passed along. The gate check below calls the static
        // isClickAllowed.
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        ClearNickNameClickListener.onClickAspect(this, view, jp, aspect, (ProceedingJoinPoint) jp);
    }

    /**
     * Set once by the static block below, before any instance can exist, so onClick never sees it
     * unset.
     */
    public static JoinPoint.StaticPart S_JOIN_POINT;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        //生成 onClick 的静态连接点
        final Factory factory = new Factory("UserInfoEditFragment_BindViewProcess.java", ClearNickNameClickListener.class);
        S_JOIN_POINT = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1"
                        , "onClick"
                        , "break.static.else.class.while.try$new"
                        , "android.view.View"
                        , "view"
                        , ""
                        , "void"
                ), 29);
    }

    /**
     * Returns silently when the gate refuses. The key is the target's toString, and the target is
     * this listener. It does not override toString, so Object's class-name-plus-hash string is
     * used, giving each listener instance its own key.
     */
    public static final void onClickAspect(ClearNickNameClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect clickAspect, ProceedingJoinPoint pdj) {
        if (!ViewClickAspect.isClickAllowed(pdj.getTarget().toString())) {
            return;
        }
        // Any Exception thrown by the fragment action is caught and printed here, so it never
        // reaches the click dispatch.
        try {
        invokeClick(listener, view, pdj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void invokeClick(ClearNickNameClickListener listener, View view, JoinPoint jp) {
        //原本写的 点击此View时的操作
        listener.fragment.clearNickName(view);
    }
}
