/*
 * Draws a game-review card on top of a banner image. Most of it is drawn in onDraw: a bold game
 * name with its comment count beside it, up to three lines of comment text, the reviewer's head
 * icon, nickname and star rating along the bottom, and a version icon on the right. bind stores
 * the item, clears the cached text layouts and starts three image loads; their callbacks store
 * drawables and invalidate. Text layouts are built lazily while drawing and kept until the next
 * bind. The draw order matters because later pieces read sizes and positions that earlier ones
 * record in shared fields. onLayout sizes the scrim rectangle and crops and rounds the banner
 * bitmap to the view's size.
 */
package com.zenneto.app.widget.game.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.dialog.EmojiManager;
import app.glide.target.EmptyDrawableTarget;
import app.ui.layout.TextLayoutBuilder;
import app.util.BitmapUtils;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import com.bumptech.glide.request.transition.Transition;
import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentItemBean;

public class GameHomePraiseItemView extends androidx.appcompat.widget.AppCompatImageView
{
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public CommentItemBean item;
    public Drawable bannerDrawable;
    public int paddingLeft;
    public int paddingTop;
    /**
     * Width kept free of text on the right. It is 106dp, against the 66dp (rightMargin plus
     * gameIconSize) taken by the version icon, so the comment and game name text end before the
     * icon column.
     */
    public int rightReserved;
    public int paddingBottom;
    public int iconSize;
    public Drawable headIconDrawable;
    public Drawable starDrawable;
    public float nameLeft;
    public int textColor;
    public int gameIconSize;
    public int rightMargin;
    public int bottomMargin;
    public Drawable versionIconDrawable;

    public float nameTextSize = 0;
    public float countTextSize = 0;
    public float commentTextSize = 0;
    public android.text.Layout gameNameLayout = null;
    public float gameNameWidth = 0;
    public float gameNameAscent = 0;
    public float countAscent = 0;
    public float countWidth = 0;
    public android.text.Layout countLayout = null;
    public android.text.Layout commentLayout = null;
    /**
     * Top and bottom of the head icon, copied from its bounds in onDraw. drawNickname and
     * drawStars center themselves vertically between them, and both stay 0 until the first draw
     * with an item.
     */
    public int nameTop = 0;
    public int nameBottom = 0;
    public int starSpacing;
    public int starSize;
    public android.text.Layout nicknameLayout;
    public RectF rect = new RectF();
    /**
     * Height of the comment block, set when commentLayout is built and used to center the block
     * vertically.
     */
    public int commentHeight = 0;
    public int cornerRadius = 0;


    public GameHomePraiseItemView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        nameTextSize = getResources().getDimensionPixelSize(R.dimen.R0);
        countTextSize = getResources().getDimensionPixelSize(R.dimen.L0);
        commentTextSize = getResources().getDimensionPixelSize(R.dimen.N0);
        paddingLeft = DisplayHelper.getInstance().dpToPxCached(12);
        paddingTop = DisplayHelper.getInstance().dpToPxCached(9);
        rightReserved = DisplayHelper.getInstance().dpToPxCached(106);
        paddingBottom = DisplayHelper.getInstance().dpToPxCached(9);
        iconSize = DisplayHelper.getInstance().dpToPxCached(26);
        headIconDrawable = getResources().getDrawable(R.drawable.G8);
        starSize = DisplayHelper.getInstance().dpToPxCached(12);
        starSpacing = DisplayHelper.getInstance().dpToPxCached(4);
        starDrawable = getResources().getDrawable(R.drawable.z8);
        // Nickname x start, 4dp past the head icon: 12 + 26 + 4 = 42dp, which is 126px at 3x
        // density.
        nameLeft = paddingLeft + iconSize + DisplayHelper.getInstance().dpToPxCached(4);
        textColor = getResources().getColor(R.color.S);
        gameIconSize = DisplayHelper.getInstance().dpToPxCached(50);
        rightMargin = DisplayHelper.getInstance().dpToPxCached(16);
        bottomMargin = DisplayHelper.getInstance().dpToPxCached(30);
        versionIconDrawable = getResources().getDrawable(R.drawable.s5);
        cornerRadius = DisplayHelper.getInstance().dpToPxCached(8);
    }

    // Only measures the comment count text; it is drawn in onDraw.
    private void measureCount(android.graphics.Canvas canvas)
    {
        // The width check keeps this from building at zero width. The result stays cached until
        // bind clears countLayout. countWidth must be known before drawGameName sizes the name,
        // which is why onDraw calls this first.
        if (countLayout == null && item != null && item.game != null && getWidth() > 0)
        {
            countLayout = new TextLayoutBuilder()
                    .setText( item.game.commentCount +"评价")
                    .setTextSize(countTextSize)
                    .setTextColor(textColor)
                    .setWidth(getWidth())
                    .build();
            countWidth = countLayout.getLineWidth(0);
            countAscent = countLayout.getLineAscent(0);
        }
    }

    private void drawComment(android.graphics.Canvas canvas)
    {
        if (commentLayout == null && item != null && item.comment != null && !TextUtils.isEmpty(item.comment.content))
        {
            commentLayout = new TextLayoutBuilder()
                    .setText(EmojiManager.getInstance().toEmojiSpannable(item.comment.content))
                    .setTextSize(commentTextSize)
                    .setTextColor(textColor)
                    .setWidth(getWidth() - paddingLeft - rightReserved)
                    .setMaxLines(3)
                    .build();
            // First line height times the line count, e.g. a 30px line and 3 lines give 90px;
            // setMaxLines caps it at 3 lines.
            commentHeight = commentLayout.getLineBottom(0)- commentLayout.getLineTop(0);
            commentHeight *= commentLayout.getLineCount();
        }
        if (commentLayout != null && canvas != null)
        {
            canvas.save();
            // Centers the block between the game name baseline (paddingTop - gameNameAscent, where
            // the ascent is negative) and the top of the head icon row. Example: height 300,
            // paddingTop 27, ascent -40, iconSize 78, paddingBottom 27 and commentHeight 90 give a
            // band of 67..195 with 38px spare, so top is 86.
            float top = paddingTop - gameNameAscent + (getHeight() - paddingTop + gameNameAscent - iconSize - paddingBottom - commentHeight) / 2;
            canvas.translate(paddingLeft, top);
            commentLayout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawGameName(android.graphics.Canvas canvas)
    {
        if (gameNameLayout == null && item != null && item.game != null && !TextUtils.isEmpty(item.game.name))
        {
            gameNameLayout = new TextLayoutBuilder()
                    .setText(item.game.name)
                    .setTextSize(nameTextSize)
                    .setTextColor(textColor)
                    .setBold(true)
                    .setWidth((int)(getWidth() - paddingLeft - rightReserved - countWidth - starSpacing))
                    .setMaxLines(1)
                    .setEllipsize(true)
                    .build();
            // gameNameWidth positions the count text, and gameNameAscent gives the baseline that
            // the count and comment align to.
            gameNameWidth = gameNameLayout.getLineWidth(0);
            gameNameAscent = gameNameLayout.getLineAscent(0);
        }
        if (gameNameLayout != null && canvas != null)
        {
            canvas.save();
            float top = paddingTop;
            canvas.translate(paddingLeft, top);
            gameNameLayout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawNickname(android.graphics.Canvas canvas)
    {
        if (nicknameLayout == null && item != null && item.commentUser != null && !TextUtils.isEmpty(item.commentUser.nickName) && getWidth() > 0)
        {
            nicknameLayout = new TextLayoutBuilder()
                    .setText(item.commentUser.nickName)
                    .setTextSize(commentTextSize)
                    .setTextColor(textColor)
                    .setWidth((int) (getWidth() - nameLeft - (starSpacing + starSize) * item.star))
                    .setMaxLines(3)
                    .build();
            // Right edge of the first nickname line; drawStars starts the stars from here.
            nickNameRight = nameLeft + nicknameLayout.getLineWidth(0);
        }
        if (nicknameLayout != null && canvas != null)
        {
            canvas.save();
            float descent = nicknameLayout.getPaint().descent();
            float ascent = nicknameLayout.getPaint().ascent();
            // ascent is negative, so this centers one line of font height (descent - ascent) in
            // the head icon row: icon height 78, ascent -30 and descent 8 give an offset of 20.
            float top = nameTop + (nameBottom - nameTop + ascent - descent) / 2;
            canvas.translate(nameLeft, top);
            nicknameLayout.draw(canvas);
            canvas.restore();
        }
    }

    public float nickNameRight;
    /**
     * Runs every frame while an item is bound, with nothing cached. It uses nickNameRight from
     * drawNickname and nameTop/nameBottom from the head icon step.
     */
    private void drawStars(android.graphics.Canvas canvas)
    {
        if (item != null && canvas != null)
        {
            // One star icon per two rating points, rounded up.
            for (int i = 0; i < item.star / 2.0f; i++)
            {
                // Each star sits one starSpacing past the previous star's right edge, and the
                // first starts one starSpacing after the nickname.
                int left = (int) nickNameRight + starSpacing + starSpacing * i + starSize * i;
                int top = nameTop + (nameBottom - nameTop - starSize) / 2;
                starDrawable.setBounds(left, top, left + starSize, top + starSize);
                starDrawable.draw(canvas);
            }
        }
    }

    private void drawVersionIcon(android.graphics.Canvas canvas)
    {
        if (versionIconDrawable != null)
        {
            // Right-aligned by rightMargin and centered in the height above bottomMargin, using
            // integer division: height 300, bottomMargin 90 and icon 150 give top 30.
            int left = getWidth() - rightMargin - gameIconSize;
            int top = (getHeight() - bottomMargin - gameIconSize) / 2;
            versionIconDrawable.setBounds(left, top, left + gameIconSize, top + gameIconSize);
            versionIconDrawable.draw(canvas);
        }
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas)
    {
        // super draws the banner image first, so the half-transparent black rectangle and all text
        // go over it.
        super.onDraw(canvas);
        try
        {
            paint.setColor(0x80000000);
            // rect is set only in onLayout; before that it is empty and draws nothing.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            if (item != null)
            {
                // Must come before drawGameName, which subtracts countWidth from the name width;
                // the canvas argument is unused there.
                measureCount(null);
                drawGameName(canvas);
                if (countLayout != null)
                {
                    canvas.save();
                    // Shifts the count so its baseline matches the game name's. The name baseline
                    // is at paddingTop - gameNameAscent, and the count's own baseline sits
                    // -countAscent below its top. E.g. paddingTop 27, name ascent -40 and count
                    // ascent -30 give top 37, with both baselines at 67.
                    float top = paddingTop - gameNameAscent + countAscent;
                    canvas.translate(paddingLeft + gameNameWidth + starSpacing, top);
                    countLayout.draw(canvas);
                    canvas.restore();
                }
                // Comes after drawGameName because its vertical position uses gameNameAscent.
                drawComment(canvas);
                if (headIconDrawable != null)
                {
                    int left = paddingLeft;
                    int top = getHeight() - paddingBottom - iconSize;
                    int right = left + iconSize;
                    int bottom = top + iconSize;
                    headIconDrawable.setBounds(left, top, right, bottom);
                    headIconDrawable.draw(canvas);
                    // Recorded for drawNickname and drawStars, which therefore must run after this
                    // block.
                    nameTop = top;
                    nameBottom = bottom;
                }
                drawNickname(canvas);
                drawStars(canvas);
                drawVersionIcon(canvas);
            }
        }
        catch (Exception e)
        {
            // Any failure skips the rest of this frame's drawing and is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Full-size rectangle for the scrim drawn in onDraw.
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
        // Reapplied on each layout so the image matches the current size.
        applyBlurredBackground();
    }

    private void applyBlurredBackground()
    {
        // Only a BitmapDrawable is cropped. Any other drawable, a zero size or an error in the
        // bitmap steps falls through to using bannerDrawable as it is.
        if (getWidth() > 0 && getHeight() > 0 && bannerDrawable instanceof BitmapDrawable)
        {
            try
            {
                Bitmap bitmap = ((BitmapDrawable) bannerDrawable).getBitmap();
                // Crops to exactly the view size, then rounds the corners with an 8dp radius.
                bitmap = BitmapUtils.centerCrop(bitmap, getWidth(), getHeight());
                final Bitmap roundedBitmap = BitmapUtils.applyRoundCornersSrcIn(bitmap, DisplayHelper.getInstance().dpToPxCached(8), 15);
                setImageDrawable(new BitmapDrawable(getResources(), roundedBitmap));
                return;
            }
            catch (OutOfMemoryError e)
            {
                e.printStackTrace();
            }
            catch (Exception ee)
            {
                ee.printStackTrace();
            }
        }
        // Also reached while bannerDrawable is still null before the banner has loaded.
        setImageDrawable(bannerDrawable);
    }

    /**
     * Static entry to applyBlurredBackground, called from the banner callback.
     */
    public static void refreshBackground(final GameHomePraiseItemView drawable) {
        drawable.applyBlurredBackground();
    }

    public void bind(CommentItemBean item)
    {
        // Rebinding an equal item keeps the cached layouts and skips reloading the images. item
        // must not be null, and item.game, item.game.versionInfo and item.commentUser are read
        // directly below.
        if (item.equals(this.item))
        {
            return;
        }
        this.item = item;
        // Clears the cached layouts so the next draw builds them for the new item. commentHeight
        // and nickNameRight are overwritten only when their layouts are rebuilt.
        gameNameLayout = null;
        gameNameWidth = 0;
        gameNameAscent = 0;
        countLayout = null;
        countWidth = 0;
        commentLayout = null;
        nicknameLayout = null;
        // Banner load. The callback stores the drawable and reruns applyBlurredBackground so the
        // image is cropped and rounded to this view's size.
        new ImageLoader.ImageRequestBuilder()
                .setContext(ViewUtils.getContext(getContext()))
                .setModel(item.game.banner)
                .setImageView(this)
                .setRoundedCorners(8f)
                .setCallback(new EmptyDrawableTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
                    {
                        super.onResourceReady(resource, transition);
                        Context context = ViewUtils.getContext(GameHomePraiseItemView.this.getContext());
                        // Skips storing the banner once the hosting activity is finishing.
                        if (ViewUtils.isActivityFinishing(context))
                        {
                            return;
                        }
                        setBannerDrawable(GameHomePraiseItemView.this, resource);
                        refreshBackground(GameHomePraiseItemView.this);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable)
                    {
                        // On failure, only the background is set, to the error drawable.
                        GameHomePraiseItemView.this.setBackgroundDrawable(errorDrawable);
                    }
                })
                .into2();
        // Head icon load, circle cropped. On success it replaces the drawable set in the
        // constructor and triggers a redraw.
        new ImageLoader.ImageRequestBuilder()
                .setContext(ViewUtils.getContext(getContext()))
                .setModel(item.commentUser.headIcon)
                .useCircleCrop()
                .setCallback(new EmptyDrawableTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
                    {
                        super.onResourceReady(resource, transition);
                        if (resource != null)
                        {
                            setHeadIcon(GameHomePraiseItemView.this, resource);
                            GameHomePraiseItemView.this.invalidate();
                        }
                    }
                })
                .into2();
        // Version icon load with the default game icon. On success it replaces the constructor's
        // drawable and triggers a redraw.
        new ImageLoader.ImageRequestBuilder()
                .setContext(ViewUtils.getContext(getContext()))
                .setModel(item.game.versionInfo.icon)
                .useDefaultGameIcon()
                .setCallback(new EmptyDrawableTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
                    {
                        super.onResourceReady(resource, transition);
                        if (resource != null)
                        {
                            setVersionIcon(GameHomePraiseItemView.this, resource);
                            GameHomePraiseItemView.this.invalidate();
                        }
                    }
                })
                .into2();
        // Redraws right away, so the text appears before any image arrives.
        invalidate();
    }

    /**
     * Assigns the field and returns the same drawable; the load callbacks use these static
     * setters.
     */
    public static Drawable setBannerDrawable(GameHomePraiseItemView view, Drawable drawable) {
        view.bannerDrawable = drawable;
        return drawable;
    }

    public static Drawable setHeadIcon(GameHomePraiseItemView view, Drawable drawable) {
        view.headIconDrawable = drawable;
        return drawable;
    }

    public static Drawable setVersionIcon(GameHomePraiseItemView view, Drawable drawable) {
        view.versionIconDrawable = drawable;
        return drawable;
    }
}
