/*
 * Builds text with clickable, coloured parts for agreement notices and tips. Most builders format
 * a template, find the inserted part, and cover it with an AgreementSpans whose inherited click
 * handler passes the span to a RankingCallback. buildAgreementText instead builds a consent line
 * whose links open fixed or configured web pages through PageNavigator.
 */
package app.common.service.text.link;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.service.ui.nav.PageNavigator;
import app.format.ConfigManager;
import app.ui.listeners.RankingCallback;
import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

/**
 * * 构建可点击的高亮文本
 */
public class AgreementSpans extends PushLinkSpan {

    /**
     * mainColor in these builders is a colour resource id, resolved later in buildLinkSpan.
     */
    public static CharSequence buildMainLinkText(String text, String desc, RankingCallback listener) {
        return buildLinkSpan(text, desc, R.color.color_main, listener);
    }

    public static CharSequence buildColoredLinkText(String text, String desc, int mainColor, RankingCallback listener) {
        return buildLinkSpan(text, desc, mainColor, listener);
    }

    /**
     * Highlights the fixed character range 10 to 14 of the resource string, so the coloured part
     * moves if the string's wording or translation changes.
     */
    public static CharSequence buildSearchNoneTip(RankingCallback listener) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int colorRes = R.color.color_main;
        String tipText = BoxApplication.instance.getString(R.string.text_search_none);
        ssb.append(tipText);
        AgreementSpans span = new AgreementSpans();
        span.setEnabled(true);
        span.listener = listener;
        span.textColor = BoxApplication.instance.getResources().getColor(colorRes);
        int start = 10;
        int end = 14;
        ViewUtils.setSpan(ssb, span, start, end);

        return ssb;
    }

    /**
     * Same fixed-range approach as the search tip, here covering characters 8 to 14 of the
     * resource string.
     */
    public static CharSequence buildReportTip(RankingCallback listener) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int colorRes = R.color.color_main;
        String tipText = BoxApplication.instance.getString(R.string.text_game_search_report_tip);
        ssb.append(tipText);
        AgreementSpans span = new AgreementSpans();
        span.setEnabled(true);
        span.listener = listener;
        span.textColor = BoxApplication.instance.getResources().getColor(colorRes);
        int start = 8;
        int end = 14;
        ViewUtils.setSpan(ssb, span, start, end);

        return ssb;
    }


    public static CharSequence buildHighlightText(String text, String desc, RankingCallback listener) {

        return buildLinkSpan(text, desc, R.color.color_main, listener);

    }


    public static CharSequence buildAgreementText(Context context) {

        String to_content = "我已阅读并同意";
        String to_service = "《示例应用用户协议》";
        String to_private = "《隐私政策》";
        String manual = ConfigManager.getInstance().getServicePrivacyAgreement();
        String host = "";
        String manualName = "";

        // The extra agreement is used only when one-click login is enabled and the value splits
        // into at least two parts; further parts are ignored.
        if (!TextUtils.isEmpty(manual) && ConfigManager.getInstance().isOneClickLoginEnabled()) {
            String[] strings = manual.split(",");
            if (strings.length >= 2) {
                manualName = strings[0];
                host = strings[1];
            }
        }
        if (!TextUtils.isEmpty(manualName)) {
            // The configured agreement goes before the two fixed ones, separated by "、".
            to_content += ("《"+manualName+"》" + "、");
        }
        to_content += (to_service + "、" + to_private);
        int color = context.getResources().getColor(R.color.color_main);
        SpannableString spannableString = new SpannableString(to_content);

        if (!TextUtils.isEmpty(manualName)) {
            // The +2 in the range below covers the two book-title brackets around the name.
            int currentStartIndex = to_content.indexOf((("《"+manualName+"》")));
            spannableString.setSpan(new ForegroundColorSpan(color),
                    currentStartIndex, currentStartIndex + manualName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//指字局部文本字体颜色修改
            // Copied into local variables so the click handler reads fixed values.
            String finalUrl = host;
            String finalName = manualName;
            spannableString.setSpan(new ClickableSpan() { // 可点击字体类

                // 重写点击事件
                @Override
                public void onClick(@NonNull View widget) {
                    PageNavigator.openWebPageSimple(context, finalUrl ,finalName);
                }

                // 重写更新绘制状态，去掉下划线
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only removes the underline; the colour comes from the separate
                    // ForegroundColorSpan over the same range.
                    ds.setUnderlineText(false);
                }
            }, currentStartIndex, currentStartIndex + manualName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Located with indexOf in the final string, so the offset stays correct when a configured
        // agreement comes first.
        int selectTextStartIndex = to_content.indexOf(to_service);
        spannableString.setSpan(new ForegroundColorSpan(color),
                selectTextStartIndex, selectTextStartIndex + to_service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//指字局部文本字体颜色修改
        spannableString.setSpan(new ClickableSpan() { // 可点击字体类
            // 重写点击事件
            @Override
            public void onClick(View widget) {
                PageNavigator.openWebPageSimple(context, "http://resource.demo.example/h5/htmls/service.html", context.getString(R.string.text_manager_user_agreement));
            }

            // 重写更新绘制状态，去掉下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, selectTextStartIndex, selectTextStartIndex + to_service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        int selectTextEndIndex = to_content.indexOf(to_private);
        spannableString.setSpan(new ForegroundColorSpan(color),
                selectTextEndIndex, selectTextEndIndex + to_private.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//指字局部文本字体颜色修改
        spannableString.setSpan(new ClickableSpan() { // 可点击字体类
            // 重写点击事件
            @Override
            public void onClick(View widget) {
                PageNavigator.openWebPageSimple(context, "http://resource.demo.example/h5/htmls/private.html", context.getString(R.string.text_manager_privacy_agreement));
            }

            // 重写更新绘制状态，去掉下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, selectTextEndIndex, selectTextEndIndex + to_private.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * * 构建一个连接的文本段落
     *
     * @param text     :巴拉巴拉%s巴拉巴拉
     * @param desc     ：高亮的内容
     * @param listener ：点击监听
     */
    public static CharSequence buildLinkSpan(String text, String desc, int mainColor, RankingCallback listener) {

        // Example: text "Read %s" with desc "Rules" gives "Read Rules", and the span covers
        // positions 5 to 10.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        CharSequence source = null;
        int start = 0;
        int end = 0;
        if (!TextUtils.isEmpty(desc)) {
            source = String.format(text, desc);
            start = source.toString().indexOf(desc);
            end = start + desc.length();
        } else {
            // With no desc the text is used as is and the span has zero length, so nothing shows
            // as a link.
            source = text;
            start = 0;
            end = 0;
        }
        ssb.append(source);
        AgreementSpans span = null;
        // If desc is not found in the formatted text, for example because the template has no %s,
        // plain text is returned with no span.
        if (start < 0) {
            return ssb;
        }
        span = new AgreementSpans();
        span.setEnabled(true);
        span.listener = listener;
        // Resolves the colour resource id to a colour value, which the inherited updateDrawState
        // applies.
        span.textColor = BoxApplication.instance.getResources().getColor(mainColor);
        ViewUtils.setSpan(ssb, span, start, end);

        return ssb;
    }


}
