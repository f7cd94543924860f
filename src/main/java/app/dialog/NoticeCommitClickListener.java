/*
 * Handles a click on the commit notice button of a CommitNoticeDialog. onClick builds a join point
 * from the static part, this listener and the clicked view, and onClickAdvice lets the click
 * through only when ViewClickAspect allows it. An allowed click calls dismissOnClick on the
 * dialog; any exception from that call is printed and swallowed, so the dialog may stay open.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the commit notice button; each click is routed through {@link ViewClickAspect}.
 */
public class NoticeCommitClickListener implements View.OnClickListener {

    public final NoticeCommitViewHolder holder;
    public final CommitNoticeDialog dialog;

    public NoticeCommitClickListener(NoticeCommitViewHolder holder, CommitNoticeDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onClickAdvice(NoticeCommitClickListener host, View v, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The target passed to makeJP is this listener, so its string form is the key the click
        // check uses.
        String id = pjp.getTarget().toString();
        boolean result = ViewClickAspect.isClickAllowed(id);
        if (result) {
            try {
                invokeDismissCallback(host, v, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Called only from the static initializer, which sets clickJoinPoint when the class loads and
     * before any onClick.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("DlgGameBtInfoCommitNotice_BindViewProcess.java",
                NoticeCommitClickListener.class);
        clickJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                        "break.static.else.this.abstract$new", "android.view.View", "view", "", "void"), 18);
    }

    static {
        initJoinPoints();
    }

    public static final void invokeDismissCallback(NoticeCommitClickListener host,
            View v, JoinPoint joinPoint) {
        // What the click does beyond this call is decided by the dialog's dismissOnClick.
        host.dialog.dismissOnClick();
    }
}
