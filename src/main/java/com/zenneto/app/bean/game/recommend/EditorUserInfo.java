/*
 * Builds, once at construction, a styled one-line caption from an editor's time, view count and
 * optional tag, and keeps it with the user info.
 */
package com.zenneto.app.bean.game.recommend;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.format.DisplayUtils;
import app.time.TimeFormatter;
import app.ui.span.DrawableSpan;
import app.common.view.drawable.PlaceholderDrawable;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.user.UserInfoBean;

public class EditorUserInfo {

    public CharSequence mSequence;
    public UserInfoBean userInfo;

    /**
     * Each segment is an icon, a 4-unit gap and its text, and segments are separated by 24-unit
     * gaps. Resources come from BoxApplication.instance, which must be set before this runs.
     */
    public EditorUserInfo(UserInfoBean userInfo, long createTime, int viewCount, String tagName) {
        this.userInfo = userInfo;
        SpannableStringBuilder b = new SpannableStringBuilder();
        DrawableSpan.appendDrawable(b, BoxApplication.instance.getResources().getDrawable(R.drawable.ic_editor_time));
        PlaceholderDrawable.appendPlaceholder(b, 4.0F);
        b.append(TimeFormatter.getInstance().formatTimeAgoShort(createTime));
        PlaceholderDrawable.appendPlaceholder(b, 24.0F);

        DrawableSpan.appendDrawable(b, BoxApplication.instance.getResources().getDrawable(R.drawable.ic_editor_view_count));
        PlaceholderDrawable.appendPlaceholder(b, 4.0F);
        b.append(DisplayUtils.getInstance().formatCount(viewCount));
        PlaceholderDrawable.appendPlaceholder(b, 24.0F);

        // With no tag the caption ends after the view count and its trailing 24-unit gap.
        if (!TextUtils.isEmpty(tagName)) {
            DrawableSpan.appendDrawable(b, BoxApplication.instance.getResources().getDrawable(R.drawable.ic_editor_tag));
            PlaceholderDrawable.appendPlaceholder(b, 4.0F);
            b.append(tagName);
        }

        mSequence = b;
    }
}
