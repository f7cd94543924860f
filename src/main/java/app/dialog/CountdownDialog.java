/*
 * Notice dialog that counts down from five and then acts as if the confirm button were pressed.
 * onBindView draws the first text and schedules a tick on the dialog's own handler. Each tick, one
 * second apart, lowers countdown and then either refreshes the text and schedules the next tick
 * or, at zero, calls sureCallback with sureButton. dismiss removes pending ticks so that none fire
 * once the dialog is gone.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.zenneto.R;

import app.common.service.text.StyleSpan2;
import app.util.HandlerUtils;
import app.util.ViewUtils;

public class CountdownDialog extends NoticeDialog {

    public Handler handler = new Handler();

    public SpannableStringBuilder countdownText = new SpannableStringBuilder();

    /**
     * Seconds left; starting from 5, the fifth tick brings it to zero, about five seconds after
     * binding.
     */
    public int countdown = 5;

    public int noticeColor = 0;

    public CountdownDialog(Context context) {
        super(context);
        title = this.context.getResources().getString(R.string.dlg_notice);
        noticeColor = this.context.getResources().getColor(R.color.color_blue);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        updateCountdownText();
        tickCountdown();
    }

    private void tickCountdown() {
        HandlerUtils.postDelayed(handler, new Runnable() {

            @Override
            public void run() {
                countdown--;
                // Zero ends the chain because nothing is rescheduled; sureCallback must be set by
                // then, since it is called without a null check.
                if (countdown == 0) {
                    NoticeDialog dialog = CountdownDialog.this;
                    dialog.sureCallback.onButtonClick(dialog.sureButton, dialog);
                } else {
                    updateCountdownText();
                    tickCountdown();
                }
            }
        }, 1000L);
    }

    public void updateCountdownText() {
        // Clearing drops both the old text and its spans, so highlights from the previous count do
        // not pile up.
        countdownText.clear();
        countdownText.append(
                context.getResources().getString(R.string.dlg_down_wandoujia_notice, countdown));
        StyleSpan2 style1 = new StyleSpan2().setColor(noticeColor);
        // The fixed character ranges 7 to 10 and 17 to 19 of the formatted text are colored, so
        // they rely on where the string resource places the parts to highlight.
        ViewUtils.setSpan(countdownText, style1, 7, 10);
        StyleSpan2 style2 = new StyleSpan2().setColor(noticeColor);
        ViewUtils.setSpan(countdownText, style2, 17, 19);
        contentView.setText(countdownText);
        sureButton.setText(
                context.getResources().getString(R.string.dlg_down_wandoujia_now, countdown));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing callbacks after dismissing stops an already queued tick from later calling
        // sureCallback.
        HandlerUtils.clearAllCallbacks(handler);
    }
}
