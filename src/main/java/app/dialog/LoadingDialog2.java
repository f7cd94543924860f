/*
 * Non-cancelable loading dialog that shows an optional message in its text line. The message is
 * read only when the view binds, so it must be set before binding to take effect.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenneto.R;

import ken.android.view.FindView;

public class LoadingDialog2 extends BaseDialog {
    public LoadingDialog2(Context context) {
        super(context, R.style.cc_progressbar);
    }

    public String message;
    public LoadingDialog2 setMessage(String message) {
        this.message = message;
        return this;
    }

    @FindView(R.id.dlg_loading_text) public TextView loadingText;

    @Override
    public void onBindView(View view) {
        // Neither an outside touch nor the back key closes the dialog, so the calling code has to
        // dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)){
            loadingText.setText(message);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vertical_loading;
    }
}
