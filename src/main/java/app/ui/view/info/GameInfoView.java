/*
 * View that prepares an anti-aliased paint, a bounds rectangle and a content padding of 13dp left
 * and 12dp top; setGameInfo does nothing with its argument and onDraw only calls the base View
 * draw.
 */
package app.ui.view.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.DisplayHelper;

import com.zenneto.app.bean.game.GameInfo;

public class GameInfoView extends View {

    public Paint textPaint;
    public Rect bounds;
    public Rect contentPadding;
    public int margin = 0;

    public GameInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.contentPadding = new Rect();
        this.bounds = new Rect();

        this.contentPadding.left = DisplayHelper.getInstance().dpToPxCached(13.0f);
        // Right and bottom of contentPadding stay 0.
        this.contentPadding.top = DisplayHelper.getInstance().dpToPxCached(12.0f);
    }

    public void setGameInfo(GameInfo gameInfo) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
