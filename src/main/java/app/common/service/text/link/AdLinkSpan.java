/*
 * Builds clickable link text for either an ad item or a URL, with its own size, bold and underline
 * on top of HtmlLinkSpan's pressed colour handling. AdLinkBuilder gathers the values and build
 * wraps the whole text in one AdLinkSpan. The span's click callback reads the builder's adItem and
 * url when tapped, not when build is called.
 */
package app.common.service.text.link;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;

import app.common.service.ui.AppUtils;
import app.ui.listeners.ClickCallback;
import app.util.ViewUtils;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.ad.AdItemBean;

/**
 * * 支持广告条目和url
 */
public class AdLinkSpan extends HtmlLinkSpan {
    public float textSize;
    public boolean bold;
    public boolean underline;

    public AdLinkSpan(ClickCallback mStyleClickListener) {
        super(mStyleClickListener);
    }

    public static class AdLinkBuilder {
        public int color;
        public float textSize;
        public String text;
        public boolean bold;
        public boolean underline;
        public String url;
        public AdItemBean adItem;


        /**
         * Text must be non-null; the span covers the full text from 0 to its length.
         */
        public CharSequence build() {

            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            int end = text.length();
            AdLinkSpan pushVh = new AdLinkSpan(new ClickCallback() {
                @Override
                public void onClick() {
                    // An ad item takes priority over a URL; if neither is set, a tap does nothing.
                    if (null != adItem) {
                        AdItemBean.checkAdItemAction(BoxApplication.instance, adItem);
                    } else if (!TextUtils.isEmpty(url)) {
                        AppUtils.getInstance().openUrl(url);
                    }
                }
            });
            // Overwrites the resource colours the HtmlLinkSpan constructor loaded, so the
            // builder's colour, 0 unless setColor was called, is what gets drawn.
            pushVh.mainColor = color;
            // The pressed colour is the same colour forced to full alpha, for example 0x00336699
            // becomes 0xFF336699.
            pushVh.mainColorAlpha = color|(0xFF000000);
            pushVh.textSize = textSize;
            pushVh.bold = bold;
            pushVh.underline = underline;
            ViewUtils.setSpan(ssb, pushVh, 0, end);
            return ssb;
        }


        public AdLinkBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public AdLinkBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public AdLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public AdLinkBuilder setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public AdLinkBuilder setAdItem(AdItemBean adItem) {
            this.adItem = adItem;
            return this;
        }

        public AdLinkBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public AdLinkBuilder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent picks the normal or pressed colour first; size is then applied only when
        // positive, and underline and bold are always written.
        super.updateDrawState(ds);
        if (0 < textSize) {
            ds.setTextSize(textSize);
        }
        ds.setUnderlineText(underline);
        ds.setFakeBoldText(bold);
    }
}
