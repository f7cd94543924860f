/*
 * Handles a click on the resource download view in AspectJ join-point form. onClick builds a join
 * point from the static part prepared when the class loads and runs the around advice. The advice
 * asks ViewClickAspect.isClickAllowed, keyed by the target's string form, and only then runs the
 * body. The body passes the view's context and its current resourceFile to
 * DownloadManager2.handleClick.
 */
package com.zenneto.app.widget.game.speed;

import android.view.View;

import app.util.ViewUtils;
import app.download.task.DownloadManager2;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ResourceDownClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0;
    public final GameSpeedListResourceDownView resourceView;

    static {
        // Must run before any onClick, since makeJP reads ajc$tjp_0.
        ajc$preClinit();
    }

    public ResourceDownClickListener(GameSpeedListResourceDownView resourceView) {
        this.resourceView = resourceView;
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GameSpeedListResourceDownView.java", ResourceDownClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.speed.GameSpeedListResourceDownView$new", "android.view.View", "v", "", "void"), 130);
    }

    public static final void onClick_aroundBody0(ResourceDownClickListener listener, View view, JoinPoint joinpoint) {
        // resourceFile is read at click time, so the file bound by the latest bindSpeedItem is
        // used; it can be null after a bind with updates disabled.
        DownloadManager2.getInstance().handleClick(ViewUtils.getContext(listener.resourceView.getContext()), listener.resourceView.resourceFile, -1, "", "");
    }

    // The click aspect decides whether the click body runs.
    public static final void onClick_aroundBody1$advice(ResourceDownClickListener listener, View view, JoinPoint joinpoint, ViewClickAspect viewclickaspect, ProceedingJoinPoint proceedingjoinpoint) {
        // The target is this listener, so its toString is the key checked. An exception thrown by
        // the body is printed and swallowed rather than reaching the view.
        if (ViewClickAspect.isClickAllowed(proceedingjoinpoint.getTarget().toString())) {
            try {
                onClick_aroundBody0(listener, view, proceedingjoinpoint);
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The same join point is passed as both the plain and the proceeding join point.
        onClick_aroundBody1$advice(this, view, joinpoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinpoint);
    }
}
