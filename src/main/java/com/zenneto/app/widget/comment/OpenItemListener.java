/*
 * Click listener for the action view of a comment info row, gated by the app's click aspect.
 * onClick builds a join point from a static part created when the class loads and passes it to
 * aroundClick. aroundClick checks ViewClickAspect.isClickAllowed and then calls openItemPage. That
 * method reads the row's current item at click time, so a single listener serves every rebind of
 * the row.
 */
package com.zenneto.app.widget.comment;

import android.view.View;

import app.common.service.ui.dialog.DialogManager;
import app.util.ToastUtil;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OpenItemListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickPoint;
    public final CommentDeviceInfoItemLayout layout;

    static {
        initJoinPoint();
    }

    public OpenItemListener(CommentDeviceInfoItemLayout layout) {
        this.layout = layout;
    }

    // runs the click only when the click aspect lets it through
    public static final void aroundClick(OpenItemListener container, View view, JoinPoint point, ViewClickAspect aspect, ProceedingJoinPoint join) {
        // The listener's toString is the key the aspect checks, and exceptions from opening the
        // dialog are printed instead of propagating.
        if (ViewClickAspect.isClickAllowed(join.getTarget().toString())) {
            try {
                openItemPage(container, view, join);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

    }

    public static void initJoinPoint() {
        Factory factory = new Factory("CommentDeviceInfoItemLayout.java", OpenItemListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout$new", "android.view.View", "v", "", "void"), 51);
    }

    public static final void openItemPage(OpenItemListener container, View view, JoinPoint aj) {
        // If the row has never been bound, a toast is shown and no dialog opens.
        if (CommentDeviceInfoItemLayout.getItem(container.layout) == null) {
            ToastUtil.getInstance().show2("举报对象不存在");
            return;
        }
        // The dialog receives the row's context and its currently bound comment item.
        DialogManager.getInstance().showCommentDialog(container.layout.getContext(), CommentDeviceInfoItemLayout.getItem(container.layout));
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }
}
