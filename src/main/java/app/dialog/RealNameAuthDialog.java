/*
 * Dialog that asks the user to complete real-name authentication, with title and content text
 * chosen by mode from RealNameAuthUtils' config bean. Cancel dismisses and reports through the
 * optional FlagListener whether real-name is not forced; agree dismisses and opens
 * RealNameAuthDialog2 with this dialog's mode, type and callback through DialogManager. setMode,
 * setType and setCallback chain and should be called before the dialog is bound, since onBindView
 * reads mode once.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callback.FlagListener;
import app.common.service.ui.dialog.DialogManager;
import app.format.RealNameAuthUtils;

import com.zenneto.R;
import com.zenneto.app.bean.settings.RealNameAuthConfigBean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <b>实名弹窗窗口</b>
 *
 */
public final class RealNameAuthDialog extends BaseDialog {

  public TextView degreeButton;
  public TextView titleView;
  public TextView contentText;
  public TextView cancelButton;

  /**
   * May stay null if setCallback is never called; both click paths check for null before calling
   * it.
   */
  public FlagListener callback;


  /**
   * Defaults to 0; only passed on to RealNameAuthDialog2 when agree is clicked.
   */
  public int type;
  /**
   * Defaults to 1, which falls into the default branch of onBindView's switch.
   */
  public int mode = 1;

  public RealNameAuthDialog(@NotNull Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  /**
   * Static accessors let the anonymous click listeners read the current values at click time.
   */
  public static final int getType(RealNameAuthDialog dialog) {
    return dialog.type;
  }

  public static final FlagListener getCallback(RealNameAuthDialog dialog) {
    return dialog.callback;
  }

  public static final int getMode(RealNameAuthDialog dialog) {
    return dialog.mode;
  }


  @Override
  public void onBindView(@Nullable View view) {

    // 适配宽度
    adjustWidth();
    // 点击外部禁止取消
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    View titleFound = findViewById(R.id.dlg_tv_title);
    Intrinsics.checkExpressionValueIsNotNull(titleFound, "findViewById(R.id.dlg_tv_title)");
    titleView = (TextView) titleFound;
    View contentFound = findViewById(R.id.dlg_tv_content);
    Intrinsics.checkExpressionValueIsNotNull(contentFound, "findViewById(R.id.dlg_tv_content)");
    contentText = (TextView) contentFound;
    View agreeFound = findViewById(R.id.dlg_agree);
    Intrinsics.checkExpressionValueIsNotNull(agreeFound, "findViewById(R.id.dlg_agree)");
    degreeButton = (TextView) agreeFound;
    View cancelFound = findViewById(R.id.dlg_cancel);
    Intrinsics.checkExpressionValueIsNotNull(cancelFound, "findViewById(R.id.dlg_cancel)");
    cancelButton = (TextView) cancelFound;

    RealNameAuthUtils realNameAuthUtils = RealNameAuthUtils.getInstance();
    Intrinsics.checkExpressionValueIsNotNull(realNameAuthUtils, "RealNameAuthUtils.getIns()");
    RealNameAuthConfigBean bean = realNameAuthUtils.getRealNameAuthConfigBean();

    // Example: mode 6 shows the comment-reply title and content, mode 4 the nickname and head-icon
    // texts, and any other value, such as the default 1, the generic real-name popup texts.
    switch (this.mode) {
      case 6: {
        TextView textView = this.titleView;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        }
        textView.setText(bean.commentReplyRealNameAuthTitle);
        textView = this.contentText;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mContent");
        }
        textView.setText(bean.commentReplyRealNameAuthContent);
        break;
      }
      case 4: {
        TextView textView = this.titleView;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        }
        textView.setText(bean.nicknameHeadiconRealNameAuthTitle);
        textView = this.contentText;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mContent");
        }
        textView.setText(bean.nicknameHeadiconRealNameAuthContent);
        break;
      }
      default: {
        TextView textView = this.titleView;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        }
        textView.setText(bean.realNamePopupTitle);
        textView = this.contentText;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mContent");
        }
        textView.setText(bean.realNamePopupContent);
      }
    }


    TextView cancel = this.cancelButton;
    if (cancel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mCancel");
    }
    // Cancel dismisses first, then reports to the callback whether real-name is not forced.
    cancel.setOnClickListener((new View.OnClickListener() {
      public final void onClick(View it) {
        RealNameAuthDialog.this.dismiss();
        RealNameAuthUtils realNameAuthUtils = RealNameAuthUtils.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(realNameAuthUtils, "RealNameAuthUtils.getIns()");
        // Example: when isRealNameNotForced2 returns true the callback gets true; when it returns
        // false the callback gets false, so the flag passes straight through.
        if (realNameAuthUtils.isRealNameNotForced2()) {
          FlagListener resultCallback = RealNameAuthDialog.getCallback(RealNameAuthDialog.this);
          if (resultCallback != null) {
            resultCallback.onFlag(true);
          }
        } else {
          FlagListener resultCallback = RealNameAuthDialog.getCallback(RealNameAuthDialog.this);
          if (resultCallback != null) {
            resultCallback.onFlag(false);
          }
        }
      }
    }));


    TextView accept = this.degreeButton;
    if (accept == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mDegree");
    }

    accept.setOnClickListener((new View.OnClickListener() {
      public final void onClick(View it) {
        RealNameAuthDialog.this.dismiss();
        Context mContext = RealNameAuthDialog.this.context;
        Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
        // Mode, type and callback are read when agree is clicked, so setters called after binding
        // still reach the follow-up dialog.
        RealNameAuthDialog2 realNameAuthDialog2 = new RealNameAuthDialog2(mContext)
            .withAuthMode(RealNameAuthDialog.getMode(RealNameAuthDialog.this))
            .withUserType(RealNameAuthDialog.getType(RealNameAuthDialog.this))
            .withResultCallback(RealNameAuthDialog.getCallback(RealNameAuthDialog.this));
        DialogManager.getInstance().showDialogInItsContext(realNameAuthDialog2);
      }
    }));
  }

  @NotNull
  public final RealNameAuthDialog setMode(int mode) {
    this.mode = mode;
    return this;
  }

  @NotNull
  public final RealNameAuthDialog setCallback(@NotNull FlagListener accelerateListener) {
    // A null listener is rejected here, so null callback only means setCallback was never called.
    Intrinsics.checkParameterIsNotNull(accelerateListener, "accelerateListener");
    this.callback = accelerateListener;
    return this;
  }

  @NotNull
  public final RealNameAuthDialog setType(int type) {
    this.type = type;
    return this;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dlg_cert_authentication;
  }

}
