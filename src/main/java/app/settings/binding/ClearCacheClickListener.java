/*
 * Delivers clicks to SettingFragment.onCleanClick after ViewClickAspect.isClickAllowed approves
 * them. onClick builds an AspectJ join point from the static part set up at class load.
 * onClickAspect uses the join point's target to decide whether invokeFragmentClick runs.
 */
package app.settings.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.settings.SettingFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearCacheClickListener implements View.OnClickListener {

    public final SettingFragmentBinder binder;
	public final SettingFragment fragment;

	public ClearCacheClickListener(SettingFragmentBinder binder, SettingFragment fragment) {
        this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        // The target is this listener, so the string checked later is this instance's default
        // Object toString.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
		onClickAspect(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
	}

    public static JoinPoint.StaticPart staticPart;

	static {
		initJoinPoints();
	}

	public static void initJoinPoints() {
        Factory factory = new Factory("SettingFragment_BindViewProcess.java", ClearCacheClickListener.class);

        // Built once for the class and shared by every instance; onClick relies on it being
        // non-null.
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.super.else$try", "android.view.View",
                "view", "", "void"), 117);
	}

	public static final void onClickAspect(ClearCacheClickListener binder, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String clickInfo = proceedingJoinPoint.getTarget().toString();
		if (ViewClickAspect.isClickAllowed(clickInfo)) {
			try {
                // Any Exception thrown by onCleanClick is caught and printed, and the click has no
                // further effect.
                invokeFragmentClick(binder, v, proceedingJoinPoint);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

    public static final void invokeFragmentClick(ClearCacheClickListener binder, View v, JoinPoint joinPoint) {
        binder.fragment.onCleanClick(v);
    }
}
