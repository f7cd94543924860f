/*
 * Shows a notice box on the game detail page: body text with emoji, a separator image wherever the
 * text has a long run of dashes, a bold title near the top left and an optional tappable redirect
 * link near the top right. setNotice builds the spanned body and two TextLayoutInfo objects, each
 * holding a prebuilt layout plus x and y offsets in its width and height fields. onDraw paints the
 * background, then the body, then each layout at its offset. onLayout insets the background from
 * the sides and bottom, and onTouchEvent sends touches on the redirect layout to SpanTouchHandler
 * before the base view.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listeners.ClickCallback;
import app.common.service.text.link.HtmlLinkSpan;
import app.common.service.ui.dialog.EmojiManager;
import app.format.SchemeRouter;
import app.common.service.ui.stats.GameDetailEvents;
import app.common.view.drawable.PlaceholderDrawable;
import app.ui.layout.TextLayoutBuilder;
import app.ui.span.DrawableSpan;
import app.ui.span.PressableSpan;
import app.ui.span.SpanTouchHandler;
import app.config.text.TextLayoutInfo;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.detail.GameDetailNoticeBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameDetailNoticeView extends AppCompatTextView {

    /**
     * Two dashes followed by 5 to 100 more, so a run of 7 to 102 dashes becomes one separator;
     * shorter runs stay as text, and longer ones split into several matches.
     */
    public static final String separatorRegex = "---{5,100}";

    public Pattern separatorPattern = Pattern.compile(separatorRegex);
    /**
     * Its bounds are set only in onLayout, which onDraw depends on.
     */
    public Drawable backgroundDrawable = this.getResources().getDrawable(R.drawable.gh);
    public TextLayoutInfo redirectLayout;
    public TextLayoutInfo messageLayout;

    public GameDetailNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotice(GameDetailNoticeBean bean) {
        String editorRecommend = bean.editorRecommend;
        if (TextUtils.isEmpty(editorRecommend)) {
            // A later call with text makes the view visible again.
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        String messageTitle = bean.messageTitle;
        if (TextUtils.isEmpty(messageTitle)) {
            messageTitle = "温馨提示：";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = separatorPattern.matcher(editorRecommend);
        Drawable separatorDrawable = getResources().getDrawable(R.drawable.wh);
        // One drawable is shared by every separator span, sized to the full screen width and half
        // a dp high.
        separatorDrawable.setBounds(0, 0,
                BoxApplication.instance.screenWidth, DisplayHelper.getInstance().dpToPxCached(0.5f));
        int nextStart = 0;
        // Example: "A-------B" with seven dashes appends "A", a newline and the separator, then
        // "B" after the loop; nextStart always moves to the end of the last match.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Stops on an empty match, which would never move nextStart forward.
            if (end <= start) {
                break;
            }
            String notEmoji = editorRecommend.substring(nextStart, start);
            builder.append(EmojiManager.getInstance().toEmojiSpannable(notEmoji));
            builder.append("\n");
            DrawableSpan.appendSpan(builder, new DrawableSpan(separatorDrawable));
            nextStart = end;
        }
        // The text after the last separator, or the whole text when nothing matched.
        String notEmoji = editorRecommend.substring(nextStart);
        builder.append(EmojiManager.getInstance().toEmojiSpannable(notEmoji));
        this.setText(builder);

        // 文本
        float redirectWidth = 0;
        String redirectionTitle = bean.redirectionTitle;
        String redirectionType = bean.redirectionType;
        String redirectionPara = bean.redirectionPara;
        String redirectionAlertTitle = bean.redirectionAlertTitle;
        // With an empty title, no redirect link is drawn.
        redirectLayout = null;
        if (!TextUtils.isEmpty(redirectionTitle)) {
            redirectLayout = new TextLayoutInfo();
            PressableSpan redirectSpan = new HtmlLinkSpan(new ClickCallback() {
                @Override
                public void onClick() {
                    GameDetailEvents.clickWarmTipJump();
                    SchemeRouter.openScheme(GameDetailNoticeView.this.getContext(), redirectionType, redirectionPara, redirectionAlertTitle, "");
                }
            });
            // The link text is laid out either way; it is enabled only when type, parameter and
            // alert title are all non-empty.
            redirectSpan.setEnabled(!TextUtils.isEmpty(redirectionType)
                    && !TextUtils.isEmpty(redirectionPara)
                    && !TextUtils.isEmpty(redirectionAlertTitle));
            SpannableStringBuilder redirectBuilder = new SpannableStringBuilder(redirectionTitle);
            ViewUtils.setSpan(redirectBuilder, redirectSpan, 0, redirectBuilder.length());
            PlaceholderDrawable.appendPlaceholder(redirectBuilder, 5);
            DrawableSpan.appendDrawable(redirectBuilder, this.getResources().getDrawable(R.drawable.S3));
            redirectLayout.layout = new TextLayoutBuilder()
                    .setText(redirectBuilder)
                    .setWidth(BoxApplication.instance.screenWidth)
                    .setTextSize(DisplayHelper.getInstance().dpToPxCached(12))
                    .build();
            // This width is subtracted from the title's available width below, so the title cannot
            // run under the link.
            redirectWidth = redirectLayout.layout.getLineWidth(0);
            // The x offset right-aligns the first line with a 24dp margin; example: screen 1080,
            // 24dp as 72px and a 200px line give x = 808.
            redirectLayout.width = BoxApplication.instance.screenWidth - DisplayHelper.getInstance().dpToPxCached(24) - redirectLayout.layout.getLineWidth(0);
            redirectLayout.height = DisplayHelper.getInstance().dpToPxCached(20);
        }

        messageLayout = new TextLayoutInfo();
        messageLayout.layout = new TextLayoutBuilder()
                .setTextColor(this.getResources().getColor(R.color.Y0))
                .setTextSize(DisplayHelper.getInstance().dpToPxCached(14))
                .setText(messageTitle)
                .setBold(true)
                .setWidth((int) (BoxApplication.instance.screenWidth - redirectWidth - getPaddingLeft() - getPaddingRight()))
                .build();
        // width and height act as translation offsets here: x at the left padding, y at 16dp.
        messageLayout.width = getPaddingLeft();
        messageLayout.height = DisplayHelper.getInstance().dpToPxCached(16);

        if (redirectLayout != null) {
            // Moves the link by half the ascent difference between the 14dp title and the 12dp
            // link; example: offset 48, title ascent -40, link ascent -34 gives 48 + (-6)/2 = 45.
            redirectLayout.height = (messageLayout.height + (messageLayout.layout.getPaint().ascent() - redirectLayout.layout.getPaint().ascent()) / 2f);
        }

        // Lets spans inside the body text receive taps.
        this.setMovementMethod(SpanTouchHandler.getInstance());
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Drawn in order background, body text, title, then link, each layout translated
            // inside save and restore so the offsets do not add up.
            backgroundDrawable.draw(canvas);
            super.onDraw(canvas);
            if (messageLayout != null) {
                canvas.save();
                canvas.translate(messageLayout.width, messageLayout.height);
                messageLayout.layout.draw(canvas);
                canvas.restore();
            }
            if (redirectLayout != null) {
                canvas.save();
                canvas.translate(redirectLayout.width, redirectLayout.height);
                redirectLayout.layout.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (backgroundDrawable != null) {
            // Inset 13dp from both sides and 16dp from the bottom, starting at the top edge.
            int backLeft = DisplayHelper.getInstance().dpToPxCached(13);
            int backRight = this.getWidth() - DisplayHelper.getInstance().dpToPxCached(13);
            int backBottom = this.getHeight() - DisplayHelper.getInstance().dpToPxCached(16);
            backgroundDrawable.setBounds(backLeft, 0, backRight, backBottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The redirect layout is drawn apart from the TextView's own text, so touches are mapped
        // with its x and y offsets; anything it leaves unhandled goes to the base view.
        if (redirectLayout != null) {
            SpanTouchHandler utils = SpanTouchHandler.getInstance();
            boolean handleResult = utils.handleTouch(this, redirectLayout.layout,
                    redirectLayout.width,
                    redirectLayout.height, (Spannable) redirectLayout.layout.getText(), event);
            if (handleResult) {
                return handleResult;
            }
        }
        return super.onTouchEvent(event);
    }
}
