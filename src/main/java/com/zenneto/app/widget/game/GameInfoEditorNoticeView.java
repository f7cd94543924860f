/*
 * Draws a notice as an icon followed by a fixed bold 12dp text, painted over whatever the text
 * view itself draws. The text layout is built once in the constructor at the full screen width,
 * with the view's current text color. `onLayout` places the icon and the text side by side 11dp
 * from the top and vertically centres the shorter of the two against the taller. `onDraw` paints
 * the icon and then the layout at that offset.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import app.ui.layout.TextLayoutBuilder;
import app.util.DisplayHelper;

public class GameInfoEditorNoticeView extends AppCompatTextView {

    public Drawable icon;
    public Layout textLayout;
    public PointF textOffset;
    public int topMargin;

    public GameInfoEditorNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textOffset = new PointF();
        icon = getResources().getDrawable(R.drawable.t5);
        textLayout = new TextLayoutBuilder()
                .setWidth(BoxApplication.instance.screenWidth)
                .setTextSize(DisplayHelper.getInstance().dpToPxCached(12))
                .setBold(true)
                .setTextColor(getCurrentTextColor())
                .setText(getResources().getString(R.string.F8))
                .setUseStaticLayout(true)
                .build();
        topMargin = DisplayHelper.getInstance().dpToPxCached(11);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            icon.draw(canvas);
            // The translation is undone by restore, so nothing drawn afterwards is shifted by the
            // text offset.
            canvas.save();
            canvas.translate(textOffset.x, textOffset.y);
            textLayout.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int iconHeight = icon.getIntrinsicHeight();
        int textHeight = textLayout.getHeight();
        int l = getPaddingLeft();
        int t = topMargin;
        // Only one of the two gets an extra shift. For example, an icon 30px high next to text
        // 20px high leaves the icon at 11 and moves the text to 11 + 5 = 16.
        if (iconHeight <= textHeight) {
            t += (textHeight - iconHeight) / 2;
        }
        int r = l + icon.getIntrinsicWidth();
        int b = t + icon.getIntrinsicHeight();
        icon.setBounds(l, t, r, b);
        // The text begins 4dp to the right of the icon's right edge.
        textOffset.x = r + DisplayHelper.getInstance().dpToPxCached(4);
        textOffset.y = topMargin;
        if (iconHeight > textHeight) {
            textOffset.y += (iconHeight - textHeight) / 2;
        }
    }
}
