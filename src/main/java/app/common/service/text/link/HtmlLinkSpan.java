/*
 * Turns HTML strings into styled text whose links use the app's own clickable spans. HtmlBuilder
 * turns line breaks into <br>, parses the markup with Html.fromHtml, and adds an HtmlLinkSpan for
 * each URL link. If includeImages is set, it also adds an IconSpan for each image. Links starting
 * with "sbapp:" go to SchemeActivity and all others go to AppUtils.openUrl. setHtmlText installs
 * the touch handler that lets the TextView deliver these clicks.
 */
package app.common.service.text.link;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.common.service.text.IconSpan;
import app.common.service.ui.AppUtils;
import app.ui.listeners.ClickCallback;
import app.ui.span.PressableSpan;
import app.ui.span.SpanTouchHandler;
import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.activity.SchemeActivity;
import com.zenneto.app.application.BoxApplication;

/**
 * * html 里 sbapp: 开头的链接交给 SchemeActivity 处理，其余链接交给 AppUtils 打开
 */
public class HtmlLinkSpan extends PressableSpan {

    public ClickCallback clickListener;

    public int mainColor;
    /**
     * Colour used while the span is pressed and enabled; mainColor is used otherwise.
     */
    public int mainColorAlpha;


    public HtmlLinkSpan(ClickCallback mStyleClickListener) {
        super();
        this.clickListener = mStyleClickListener;
        this.enabled = true;
        this.mainColor = BoxApplication.instance.getResources().getColor(R.color.color_main);
        this.mainColorAlpha = BoxApplication.instance.getResources().getColor(R.color.color_main_80);
    }

    public static CharSequence buildLinkText(String source) {

        return new HtmlLinkSpan.HtmlBuilder()
                .setSource(source)
                .build();
    }

    public static void setHtmlText(TextView textView, String content) {
        textView.setText(buildLinkText(content));
        // Without this movement method the TextView does not route taps to the spans.
        textView.setMovementMethod(SpanTouchHandler.getInstance());
    }

    @Override
    public void onClick(View widget) {
        // A disabled span ignores taps and does not redraw.
        if (!enabled) {
            return;
        }
        if (null != clickListener) {
            clickListener.onClick();
        }

        // Redraws so the pressed colour is cleared after the click.
        widget.invalidate();
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (pressed && enabled) {
            ds.setColor(mainColorAlpha);
        } else {
            ds.setColor(mainColor);
        }
    }

    public static class HtmlBuilder {

        public CharSequence source;
        /**
         * Newline conversion is on by default, since Html.fromHtml would otherwise fold line
         * breaks into spaces.
         */
        public boolean convertNewlines = true;
        public boolean includeImages = false;


        /**
         * Target TextView for image spans; IconSpan reads its padding, so it must be set when
         * images are included.
         */
        public TextView view;

        public HtmlBuilder setView(TextView view) {
            this.view = view;
            return this;
        }

        public CharSequence build() {

            SpannableStringBuilder ssb;
            // source must be set before build.
            String result = source.toString();
            if (convertNewlines) {
                // "\r\n" is replaced first so "a\r\nb" becomes "a<br>b" and not two breaks.
                result = result.replace("\r\n", "<br>");
                result = result.replace("\r", "<br>");
                result = result.replace("\n", "<br>");
            }

            Spanned spanned = Html.fromHtml(result);
            ssb = new SpannableStringBuilder(spanned);
            CharacterStyle[] spans = ssb.getSpans(0, result.length(),
                    CharacterStyle.class);
            for (int i = spans.length - 1; i >= 0; i--) {
                CharacterStyle span = spans[i];
                int start = ssb.getSpanStart(span);
                int end = ssb.getSpanEnd(span);
                // Stays null for spans that are neither links nor images (when images are
                // included), such as bold from <b>.
                CharacterStyle pushVh = null;

                if (span instanceof URLSpan) {
                    URLSpan urlSpan = (URLSpan) span;
                    final String url = urlSpan.getURL();
                    pushVh = new HtmlLinkSpan(new ClickCallback() {
                        @Override
                        public void onClick() {
                            // The URL is read from the parsed link when the builder runs, and the
                            // prefix is checked on each tap.
                            if (url.startsWith("sbapp:")) {
                                SchemeActivity.openBrowser(url);
                            } else {
                                AppUtils.getInstance().openUrl(url);
                            }
                        }
                    });
                } else if (includeImages && span instanceof ImageSpan) {
                    ImageSpan imageSpan = (ImageSpan) span;
                    String url = imageSpan.getSource();
                    // Images use the application context and the builder's view, which sets the
                    // icon's width.
                    pushVh = new IconSpan(BoxApplication.instance, view, url);
                }
                ViewUtils.setSpan(ssb, pushVh, start, end);
            }
            return ssb;
        }

        public HtmlBuilder setSource(CharSequence source) {
            this.source = source;
            return this;
        }
    }
}
