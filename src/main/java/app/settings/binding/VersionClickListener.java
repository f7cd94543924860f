/*
 * Routes clicks on its row to SettingFragment.onVersionClick, filtered by
 * ViewClickAspect.isClickAllowed. onClick builds a join point with this listener as target. The
 * click then passes through the check in onClickAspect to invokeFragmentClick.
 */
package app.settings.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.settings.SettingFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VersionClickListener implements View.OnClickListener {

    public final SettingFragmentBinder binder;
	public final SettingFragment fragment;

	public VersionClickListener(SettingFragmentBinder binder, SettingFragment fragment) {
        this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        // A new join point for each click, made from the shared static part.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
		onClickAspect(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
	}

    /**
     * Shared across instances and assigned during class initialization.
     */
    public static JoinPoint.StaticPart staticPart;

	static {
		initJoinPoints();
	}

	public static void initJoinPoints() {
        Factory factory = new Factory("SettingFragment_BindViewProcess.java", VersionClickListener.class);

        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.super.else$goto", "android.view.View",
                "view", "", "void"), 138);
	}

	public static final void onClickAspect(VersionClickListener binder, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // With no toString override, the key is the class name plus this instance's hash code.
        String clickInfo = proceedingJoinPoint.getTarget().toString();
		// A false result drops the click without any callback.
		if (ViewClickAspect.isClickAllowed(clickInfo)) {
			try {
                // An Exception from onVersionClick is caught and printed; Errors still propagate.
                invokeFragmentClick(binder, v, proceedingJoinPoint);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

    public static final void invokeFragmentClick(VersionClickListener binder, View v, JoinPoint joinPoint) {
        binder.fragment.onVersionClick(v);
    }
}
