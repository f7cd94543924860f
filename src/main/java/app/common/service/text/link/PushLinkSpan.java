/*
 * Clickable text span with a custom colour, a half-transparent pressed state, optional pixel size
 * and bold, which passes clicks to a RankingCallback. buildPushText wraps a push item's text in
 * one such span. Only types 2 (open URL) and 3 (search games by id) are enabled.
 */
package app.common.service.text.link;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;

import app.common.service.ui.AppUtils;
import app.common.service.ui.nav.GameNavigator;
import app.ui.listeners.RankingCallback;
import app.ui.span.PressableSpan;
import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.PushObjectBean;

/**
 * * 设置连接
 */
public class PushLinkSpan extends PressableSpan {

    public boolean bold;
    public float textSize;
    /**
     * Defaults are read from application resources each time a span is created.
     */
    public int textColor = BoxApplication.instance.getResources().getColor(R.color.color_text);
    public int translucentColor = BoxApplication.instance.getResources().getColor(R.color.color_translucence);

    public RankingCallback listener;

    public static CharSequence buildPushText(PushObjectBean pushObjectBean) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(pushObjectBean.value);

        final int length = ssb.length();
        PushLinkSpan linkSpan = new PushLinkSpan();
        // Other types get a disabled span, which keeps the normal colour when pressed.
        linkSpan.setEnabled(pushObjectBean.type == 2 || pushObjectBean.type == 3);
        linkSpan.listener = new RankingCallback() {
            @Override
            public void onSelect(PushLinkSpan span) {
                // Types other than 2 and 3 have no case, so the callback does nothing for them.
                switch (pushObjectBean.type) {
                    case 2:
                        AppUtils.getInstance().openUrl(pushObjectBean.url);
                        break;
                    case 3:
                        GameNavigator.openGameSearchByQuery(BoxApplication.instance, String.valueOf(pushObjectBean.id));
                        break;
                }
            }
        };
        linkSpan.textColor = pushObjectBean.getTextColor();
        linkSpan.bold = pushObjectBean.bold == 1;
        ViewUtils.setSpan(ssb, linkSpan, 0, length);

        return ssb;
    }


    @Override
    public void onClick(View widget) {
        // Redraws before calling the listener so the pressed colour is cleared even if the
        // listener starts another screen.
        widget.invalidate();
        if(null != listener){
            listener.onSelect(this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //设置颜色
        if(0!= textColor){
            if (pressed && enabled) {
                // 按下时改为半透明
                int mainColor = (textColor | 0x80000000) & 0x80ffffff;
                ds.setColor(mainColor);
            } else {
                ds.setColor(textColor);
            }
        }
        // textSize is applied as raw px, and only when positive.
        if(textSize >0){
            ds.setTextSize(textSize);
        }
        // Always written, so bold false turns off fake bold from earlier styles.
        ds.setFakeBoldText(bold);
    }
}
