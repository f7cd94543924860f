/*
 * Shows a loading indicator with an optional message. setText writes straight to the label once
 * onBindView has found it. Before that, the text is held in pendingText and applied during
 * binding.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenneto.R;

public class LoadingDialog extends BaseDialog {

    /**
     * Null until onBindView runs; setText uses that to decide whether to buffer.
     */
    public TextView textView;

    /** 预留文本用于初始化提示显示 */
    public String pendingText;

    public LoadingDialog(Context context) {
        super(context, R.style.cc_progressbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_loading_android;
    }

    @Override
    public void onBindView(View view) {
        textView = view.findViewById(R.id.dlg_loading_text);
        // A null or empty pending text leaves the layout's default label.
        if (TextUtils.isEmpty(pendingText)) {
            return ;
        }
        textView.setText(pendingText);
    }

    public void setText(String text) {
        // Before binding only the last text set is kept, since each call overwrites pendingText.
        if (null != textView) {
            textView.setText(text);
        } else {
            this.pendingText = text;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
