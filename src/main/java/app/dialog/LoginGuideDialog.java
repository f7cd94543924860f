/*
 * Shows a login guide whose thanks text has a highlighted span, with a close icon wired through
 * LoginGuideCloseListener. Closing with that icon only dismisses the dialog. onCloseClick opens
 * the login page and then dismisses; it is tied to a view by its ViewClick annotation rather than
 * in onBindView. As a Displayable it shows through showIfAlive and forwards dismissal to a
 * DismissListener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.common.service.ui.nav.UserPageNavigator;
import break_.static_.else_.this_.window.Displayable;
import break_.static_.else_.this_.window.DismissListener;

import com.zenneto.R;

import ken.android.view.ViewClick;

/**
 *  登录引导弹窗
 */
public class LoginGuideDialog extends BaseDialog implements Displayable  {

    public TextView tvThanks;

    public LoginGuideDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_login_guide;
    }

    @Override
    public String getClassName() {
        return LoginGuideDialog.class.getSimpleName();
    }

    @Override
    public void onBindView(View view) {
        tvThanks = view.findViewById(R.id.dlg_login_guide_thanks);
        // The loaded string is colour-spanned before display by highlightText.
        tvThanks.setText(highlightText(getString2(R.string.thanks_for_cc_speed)));
        // The lookup goes through the dialog's findViewById rather than the passed view.
        findViewById(R.id.dlg_iv_login_guide_close).setOnClickListener(new LoginGuideCloseListener(this));

    }

    /**
     * Opens the login page before dismissing, unlike the close listener, which only dismisses.
     */
    @ViewClick(2131296606)
    public void onCloseClick() {
        UserPageNavigator.openLogin(getContext());
        dismiss();
    }

    @Override
    public void setDismissListener(DismissListener listener) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The listener is called directly, so a null listener throws here at dismiss time,
                // unlike DismissListenerWrapper.
                listener.onDismiss();
            }
        });
    }

    private SpannableString highlightText(CharSequence text) {
        SpannableString string = new SpannableString(text);
        // Colours characters 4 and 5 (end index exclusive); the text needs at least 6 characters
        // or setSpan throws IndexOutOfBoundsException.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD548")), 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    public void show(Activity activity) {
        // Delegates to BaseDialog's showIfAlive with the given activity.
        showIfAlive(activity);
    }
}
