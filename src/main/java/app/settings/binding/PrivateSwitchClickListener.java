/*
 * Delivers clicks on its switch row to SettingFragment.onPrivateSwitchClick, gated by
 * ViewClickAspect.isClickAllowed. The AspectJ static part is built once at class load. Each
 * onClick makes a join point from it and hands it to onClickAspect, which decides whether
 * invokeFragmentClick runs.
 */
package app.settings.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.settings.SettingFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PrivateSwitchClickListener implements View.OnClickListener {

    public final SettingFragmentBinder binder;
	public final SettingFragment fragment;

	public PrivateSwitchClickListener(SettingFragmentBinder binder, SettingFragment fragment) {
        this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
		onClickAspect(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
	}

    public static JoinPoint.StaticPart staticPart;

	static {
		initJoinPoints();
	}

	/**
	 * Builds the class-wide descriptor; the static block calls it so the descriptor is ready
	 * before the first click.
	 */
	public static void initJoinPoints() {
        Factory factory = new Factory("SettingFragment_BindViewProcess.java", PrivateSwitchClickListener.class);

        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.super.else$class", "android.view.View",
                "view", "", "void"), 54);
	}

	public static final void onClickAspect(PrivateSwitchClickListener binder, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String clickInfo = proceedingJoinPoint.getTarget().toString();
		// Checked with this listener's default toString; false means the click is ignored.
		if (ViewClickAspect.isClickAllowed(clickInfo)) {
			try {
                invokeFragmentClick(binder, v, proceedingJoinPoint);
			} catch (Exception e) {
				// Printed and swallowed, so an exception from the handler does not leave onClick.
				e.printStackTrace();
			}
		}
		
	}

    public static final void invokeFragmentClick(PrivateSwitchClickListener binder, View v, JoinPoint joinPoint) {
        binder.fragment.onPrivateSwitchClick(v);
    }
}
