/*
 * Handles the update dialog's confirm click once ViewClickAspect allows it. On a self-signed
 * install the click only dismisses the dialog, and only when the update is not forced. Otherwise
 * it opens the update info's download URL as an outer link through SchemeRouter. After either
 * branch it clears the button's status listener.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

import app.format.SchemeRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the update confirm button; each click is routed through {@link ViewClickAspect}.
 */
public class UpdateSureClickListener implements View.OnClickListener {

    public final AppUpdateDialog dialog;
    /**
     * Whether the installed app is self-signed, as checked in AppUpdateDialog.onBindView.
     */
    public final boolean selfSigned;
    /**
     * Receives AppUpdateDialog's isForced value; true keeps the dialog open after a self-signed
     * confirm click.
     */
    public final boolean constView;
    public final GameDownloadHorizontalIBtn sureButton;

    public UpdateSureClickListener(AppUpdateDialog dialog, boolean selfSigned,
            boolean constView, GameDownloadHorizontalIBtn sureButton) {
        this.dialog = dialog;
        this.selfSigned = selfSigned;
        this.constView = constView;
        this.sureButton = sureButton;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onClickAdvice(UpdateSureClickListener host, View v, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The join point's target is this listener, so the click check uses its string form as the
        // key.
        String id = pjp.getTarget().toString();
        boolean result = ViewClickAspect.isClickAllowed(id);
        if (result) {
            try {
                handleUpdateAction(host, v, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Runs in the static block, so clickJoinPoint is ready before the first confirm click.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("GameBoxUpdateDialog.java", UpdateSureClickListener.class);
        clickJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                        "break.static.else.this.b0$try", "android.view.View", "v", "", "void"), 69);
    }

    static {
        initJoinPoints();
    }

    /**
     * Example: selfSigned true with constView false dismisses; selfSigned true with constView true
     * leaves the dialog open; selfSigned false ignores constView and passes goDownloadUrl to the
     * router both as the link and as the last argument.
     */
    public static final void handleUpdateAction(
            UpdateSureClickListener host, View view, JoinPoint joinPoint) {
        if (host.selfSigned) {
            if (!host.constView) {
                host.dialog.dismiss();
            }
        } else {
            AppUpdateDialog updateDialog = host.dialog;
            String downLoadUrl = updateDialog.updateInfo.goDownloadUrl;
            SchemeRouter.handleScheme(updateDialog.getContext(), "outer_link", downLoadUrl,
                    "", "", downLoadUrl);
        }
        // Reached after either branch completes; if the router throws, this is skipped because
        // onClickAdvice catches the exception.
        host.sureButton.setStatusListener(null);
    }
}
