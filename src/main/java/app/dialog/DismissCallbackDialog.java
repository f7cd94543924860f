/*
 * Dialog that exposes its dismissal to a DismissListener and shows itself for a given Activity
 * through showIfAlive, reporting its simple class name as its identity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import break_.static_.else_.this_.window.Displayable;
import break_.static_.else_.this_.window.DismissListener;

/**
 * <b>消失监听弹窗</b>
 * <p>
 * 监听弹窗发生的消失事件
 *
 */
public class DismissCallbackDialog extends NoticeDialog implements Displayable {

  public DismissCallbackDialog(Context context) {
    super(context);
  }

  @Override
  public String getClassName() {
    return DismissCallbackDialog.class.getSimpleName();
  }

  /**
   * 对外暴露的弹窗消失事件监听接口
   */
  @Override
  public void setDismissListener(final DismissListener listener) {
    // Each call replaces the single OnDismissListener a Dialog holds; a null listener only fails,
    // with a NullPointerException, when the dialog is later dismissed.
    setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        listener.onDismiss();
      }
    });
  }

  @Override
  public void show(Activity activity) {
    showIfAlive(activity);
  }
}
