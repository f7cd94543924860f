/*
 * Click listener for a praise view that carries the helper, item id, showCount flag, bean and
 * view. onClick wraps the click in an AspectJ join point and asks ViewClickAspect.isClickAllowed,
 * using the target's toString. Only when that check passes does it start a PraiseClickAction
 * through BoxApplication, and any exception is printed rather than thrown.
 */
package praise;

import android.view.View;
import android.widget.TextView;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.PraiseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PraiseClickListener implements View.OnClickListener {

    /**
     * Static join-point data, built once in the static initializer before any listener exists and
     * reused by every onClick.
     */
    public static JoinPoint.StaticPart staticPart;
    public final PraiseHelper helper;
    public final String id;
    public final boolean showCount;
    public final PraiseBean bean;
    public final TextView view;

    static {
        initStaticPart();
    }

    public PraiseClickListener(PraiseHelper helper, String id, boolean showCount, PraiseBean bean, TextView view) {
        this.helper = helper;
        this.id = id;
        this.showCount = showCount;
        this.bean = bean;
        this.view = view;
    }

    // onClick 切面连接点的静态信息
    public static void initStaticPart() {
        Factory factory = new Factory("PraiseHelper.java", PraiseClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.public.switch.public.goto$try",
                        "android.view.View", "v", "", "void"), 114);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);

        // The join point's target is this listener, so the allow check in onClick_aroundBody0 is
        // keyed on this listener's toString.
        PraiseClickListener.onClick_aroundBody0(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onClick_aroundBody0(PraiseClickListener praiseClickListener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object target = proceedingJoinPoint.getTarget();
        if (ViewClickAspect.isClickAllowed(target.toString())) {
            try {
                //执行源方法的代码
                onClick_aroundBody1(praiseClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the listener to a new PraiseClickAction, whose onStart holds the praise logic, and
     * starts it through BoxApplication with the flag true.
     */
    public static final void onClick_aroundBody1(PraiseClickListener praiseClickListener, View view, JoinPoint joinPoint) {
        BoxApplication.instance.startWithFlag(new PraiseClickAction(praiseClickListener), true);

    }

}
