/*
 * Provides a character style that sets an optional colour, an optional text size and fake bold,
 * plus a builder that turns a template and an optional highlight into styled text.
 * StyleBuilder.build formats the text, puts one StyleSpan2 over either the whole text or only the
 * highlight, and can append an HTML link suffix. buildLinkText uses the builder to add an 11dp
 * white description after a given link text.
 */
package app.common.service.text;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import app.common.service.text.link.HtmlLinkSpan;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

public class StyleSpan2 extends CharacterStyle {

    public int color;
    public float textSize;
    public boolean bold;

    /**
     * The link text is appended as given, so any spans it already carries are kept; only the
     * description gets the new style.
     */
    public static SpannableStringBuilder buildLinkText(String link, String desc) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        //头部插入连接
        ssb.append(link);

        //加入拼接文本
        CharSequence sequence = new StyleBuilder().setText(desc)
                .setTextSize(DisplayHelper.getInstance().dpToPxCached(11))
                .setBold(false)
                .setColorRes(R.color.color_common_white)
                .build();
        ssb.append(sequence);
        return ssb;
    }

    public StyleSpan2 setColor(int color) {
        this.color = color;
        return this;
    }

    public StyleSpan2 setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public StyleSpan2 setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // A colour of 0 means "not set" and leaves the paint colour alone, so fully transparent
        // black cannot be applied this way.
        if(0!= color){
            ds.setColor(color);
        }
        // Text size is in pixels and is applied only when positive; the builder passes sizes
        // already converted from dp.
        if(textSize>0){
            ds.setTextSize(textSize);
        }
        // Bold is always written, so a span with bold false turns off fake bold set by an earlier
        // style.
        ds.setFakeBoldText(bold);
    }

    /**
     * Collects style values and text; text must be set before build, either directly or from a
     * string resource.
     */
    public static class StyleBuilder {

        public int color;
        public float textSize;
        public String text;
        public boolean bold;
        public String suffix;
        public String highlight;

        public StyleBuilder setColorRes(int res){
            this.color = BoxApplication.instance.getResources().getColor(res);
            return this;
        }

        public StyleBuilder setBold(boolean bold){
            this.bold = bold;
            return this;
        }

        public StyleBuilder setTextRes(int res){
            this.text = BoxApplication.instance.getResources().getString(res);
            return this;
        }


        public StyleBuilder setTextSize(float size) {
            this.textSize = size;
            return this;
        }

        public StyleBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public StyleBuilder setHighlight(String highlight) {
            this.highlight = highlight;
            return this;
        }


        public CharSequence build() {

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int start = 0;
            int end = 0;
            CharSequence source = null;
            // With no highlight the whole text is styled, so text must not be null.
            if(TextUtils.isEmpty(highlight)){
                source = this.text;
                end = source.length();
            }else{
                // The text is a format template: "Found %s games" with highlight "12" gives "Found
                // 12 games", and the span covers positions 6 to 8.
                source = String.format(text,highlight);
                // indexOf finds the first match, so if the highlight value also appears earlier in
                // the template, the style lands there.
                start = source.toString().indexOf(highlight);
                end = start + highlight.length();
            }
            ssb.append(source);

            StyleSpan2 styleSpan = new StyleSpan2();
            styleSpan.setColor(color);
            styleSpan.setTextSize(textSize);
            styleSpan.setBold(bold);
            ViewUtils.setSpan(ssb,styleSpan,start,end);

            // The suffix is parsed as HTML and appended after the styled range, so it keeps its
            // own link styling and not this span's.
            if(!TextUtils.isEmpty(suffix)){
                ssb.append(new HtmlLinkSpan.HtmlBuilder().setSource(suffix).build());
            }
            return ssb;
        }

        public StyleBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public StyleBuilder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }
    }
}
