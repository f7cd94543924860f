/*
 * Draws a comment header straight onto a host View's canvas: avatar, user name, relative time,
 * optional IP text, star rating and, for the game-detail header, a notice line. Callers set sizes
 * in dp through the set*Info methods, then call setCommentItemBean, then call draw from the view's
 * drawing pass. Each text layout is built on the first draw and cached, with positions taken from
 * the icon rect and name margins at that moment. After that, changing the bean or the sizes does
 * not move layouts that are already built. The avatar loads in the background and redraws the view
 * when it arrives.
 */
package com.zenneto.app.bean.span;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.drawable.RatingStarsDrawable;
import app.common.service.ui.ImageLoader;
import app.time.TimeFormatter;
import app.util.DisplayHelper;
import app.ui.layout.TextLayoutWrapper;
import app.ui.layout.TextLayoutBuilder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.comment.CommentItemBean;

import java.lang.ref.WeakReference;

public class CommentTitleSpan {

    public boolean mIsArchive;
    public CommentItemBean mCommentItemBean;
    public Drawable        mUserIconDrawable;
    /**
     * Drawn in the avatar's place until the image load delivers a Drawable.
     */
    public Drawable        mUserDefaultDrawable = BoxApplication.instance.getResources().getDrawable(R.drawable.default_user_icon);
    public TextLayoutWrapper mUserNameLayout;
    public TextLayoutWrapper mTimeLayout;
    public TextLayoutWrapper mIpAddressLayout;
    public TextLayoutWrapper mNoticeLayoutBean;


    /**
     * Icon bounds in pixels. setUserIconInfo replaces the rect at the origin, and
     * setCommentItemBean then shifts it by the view's padding.
     */
    public Rect mUserIconRect       = new Rect();
    /**
     * Used as a set of margins, not as a rectangle. left holds the name's left margin and later
     * its x position. right holds the right margin and later has the time text's x added. bottom
     * holds the gap used when centring the name.
     */
    public Rect mUserNameMarginRect = new Rect();
    public RatingStarsDrawable mRatingBarDrawable;

    public boolean mIsGameDetailCommentHeader;

    public CommentTitleSpan() {
        mRatingBarDrawable = new RatingStarsDrawable();

    }

    /**
     * 设置评论对象
     */
    public void setCommentItemBean(View view, CommentItemBean commentItemBean) {
        this.mCommentItemBean = commentItemBean;
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();

        // offsetTo moves the rect to the padding plus its current position. Call setUserIconInfo
        // before each call to this method, or a second call shifts the icon by the padding again.
        mUserIconRect.offsetTo(paddingLeft + mUserIconRect.left, paddingTop + mUserIconRect.top);

        // A weak reference, so the pending load does not keep the view alive. If the view is gone
        // by the time the avatar arrives, the avatar is still stored but no redraw is asked for.
        WeakReference<View> wr = new WeakReference<>(view);
        ImageLoader.loadCircleAvatarInto(view.getContext(), new CustomTarget<Object>() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                if (resource instanceof Drawable) {
                    mUserIconDrawable = (Drawable) resource;
                    if (wr.get() != null) wr.get().invalidate();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }, this.mCommentItemBean.commentUser.headIcon);
        // The star value is halved to fit a five-star bar, so a value of 7 shows 3.5 stars.
        mRatingBarDrawable.setStars(5, commentItemBean.star / 2F);
    }


    public void draw(View view, Canvas canvas) {
        // Nothing is drawn until the view has a width and a bean with a user is set, since every x
        // position depends on the view width.
        if(mCommentItemBean==null||view.getWidth()==0)return;
        if(mCommentItemBean.commentUser==null)return;
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        int viewWidth = view.getWidth();

        {
            canvas.save();
            if (mUserIconDrawable == null) {
                mUserDefaultDrawable.setBounds(this.mUserIconRect);
                mUserDefaultDrawable.draw(canvas);
            } else {
                mUserIconDrawable.setBounds(this.mUserIconRect);
                mUserIconDrawable.draw(canvas);
            }
            canvas.restore();
        }
        // 时间布局
        {
            // The time text is built once and its first line is right-aligned to the padded edge.
            // In a 1080px view with 30px right padding and a 120px line, offsetX is 1080 - 30 -
            // 120 = 930. That x is also added to mUserNameMarginRect.right, so this block must run
            // before the name block.
            if (mTimeLayout == null) {
                TextLayoutWrapper oriTimeLayout = new TextLayoutWrapper(
                        new TextLayoutBuilder()
                                .setWidth(BoxApplication.instance.screenWidth)
                                .setText(TimeFormatter.getInstance().formatTimeAgoShort(this.mCommentItemBean.comment.createTime))
                                .setTextColor(BoxApplication.instance.getResources().getColor(R.color.comment_info_text))
                                .setTextSize(DisplayHelper.getInstance().dpToPxCached(11.f))
                                .build()
                );
                mTimeLayout = oriTimeLayout;
                //时间靠右
                mTimeLayout.setOffsetX(viewWidth - paddingRight - mTimeLayout.firstLineWidth);
                mTimeLayout.setOffsetY(this.mUserIconRect.top);
                mUserNameMarginRect.right += mTimeLayout.getOffsetX();

            }
            mTimeLayout.drawWithOffset(canvas);
        }

        // ip信息
        {
            String ipAddress = this.mCommentItemBean.comment.getIpAddress();
            if (!TextUtils.isEmpty(ipAddress)) {
                if (mIpAddressLayout == null) {
                    TextLayoutWrapper oriTimeLayout = new TextLayoutWrapper(
                            new TextLayoutBuilder()
                                    .setWidth(BoxApplication.instance.screenWidth)
                                    .setText(ipAddress)
                                    .setTextColor(BoxApplication.instance.getResources().getColor(R.color.comment_info_text))
                                    .setTextSize(DisplayHelper.getInstance().dpToPxCached(11.f))
                                    .build()
                    );
                    mIpAddressLayout = oriTimeLayout;
                    //ip靠右
                    mIpAddressLayout.setOffsetX(viewWidth - paddingRight - mIpAddressLayout.firstLineWidth);
                    // Its y is the height of the time layout's first line plus 5dp, so it needs
                    // mTimeLayout, which the block above has built.
                    mIpAddressLayout.setOffsetY(mTimeLayout.getHeightBetweenLines(0,0) + DisplayHelper.getInstance().dpToPxCached(5));

                }
                mIpAddressLayout.drawWithOffset(canvas);
            }
        }

        // 用户昵称
        {
            if (this.mUserNameLayout == null) {
                // Moves the name's left edge past the icon, on top of the left margin. It runs
                // only once, because the layout is then cached.
                mUserNameMarginRect.left += mUserIconRect.right;
                SpannableStringBuilder spBuilder = new SpannableStringBuilder(this.mCommentItemBean.commentUser.nickName);

                // A suffix added after the name and kept after truncation. Its measured width is
                // held back when the name is cut.
                SpannableStringBuilder spBuilderIcon = new SpannableStringBuilder();
                int topStatus = this.mCommentItemBean.comment.topStatus;
                spBuilder.append(spBuilderIcon);
                Layout layout = new TextLayoutBuilder()
                        .setWidth((mUserNameMarginRect.right - DisplayHelper.getInstance().dpToPxCached(10) - mUserNameMarginRect.left))
                        .setText(spBuilder)
                        .setTextColor(0xFF333333)
                        .setTextSize(DisplayHelper.getInstance().dpToPxCached(13))
                        .build();

                // If the name wraps, it is cut at the character that fits the width minus the
                // widths of "..." and the suffix. For example, a 300px width with a 24px "..." and
                // an empty suffix cuts at the offset for 276px.
                if (layout.getLineCount() > 1) { // truncate to one line with ellipsis
                    int cutWidth = mUserNameMarginRect.right - DisplayHelper.getInstance().dpToPxCached(10) - mUserNameMarginRect.left;
                    int cutIndex = layout.getOffsetForHorizontal(0, cutWidth - layout.getPaint().measureText("...") - layout.getPaint().measureText(spBuilderIcon, 0, spBuilderIcon.length()));

                    spBuilder.clear();
                    spBuilder.append(mCommentItemBean.commentUser.nickName.subSequence(0, cutIndex));
                    spBuilder.append("...");
                    spBuilder.append(spBuilderIcon);
                }

                // This second build sets the name colour. The first build was used only to find
                // the line breaks.
                layout = new TextLayoutBuilder()
                        .setWidth((mUserNameMarginRect.right - DisplayHelper.getInstance().dpToPxCached(10) - mUserNameMarginRect.left))
                        .setText(spBuilder)
                        .setTextColor(BoxApplication.instance.getResources().getColor(R.color.comment_user_name_text))
                        .setTextSize(DisplayHelper.getInstance().dpToPxCached(13))
                        .build();

                mUserNameLayout = new TextLayoutWrapper(layout);
                mUserNameLayout.setOffsetX(mUserNameMarginRect.left);
                // In archive mode the name is centred in the icon's height. Otherwise the rating
                // bar's height and the bottom margin are taken away first, so the name and the bar
                // are centred together.
                if (mIsArchive) {
                    mUserNameLayout.setOffsetY(mUserIconRect.top + (mUserIconRect.height() - mUserNameLayout.descent + mUserNameLayout.ascent) / 2F);
                } else {
                    mUserNameLayout.setOffsetY(mUserIconRect.top + (mUserIconRect.height() - mUserNameLayout.descent + mUserNameLayout.ascent - mRatingBarDrawable.getHeight() - mUserNameMarginRect.bottom) / 2F);
                }
            }

            mUserNameLayout.drawWithOffset(canvas);

        }

        {
            int ratingBarLeft = mUserNameMarginRect.left;
            // The bar starts at the name's left edge, with its bottom 4dp above the icon's bottom
            // edge.
            int ratingBarMarginTop = mUserIconRect.bottom - DisplayHelper.getInstance().dpToPxCached(4) - mRatingBarDrawable.getHeight();
            if(!mIsArchive){
                canvas.save();
                canvas.translate(ratingBarLeft, ratingBarMarginTop);
                mRatingBarDrawable.drawStars(canvas);
                canvas.restore();
                // Moves x past the bar so the notice follows it. In archive mode no bar is drawn,
                // so the notice starts at the name's left edge.
                ratingBarLeft += (mRatingBarDrawable != null ? mRatingBarDrawable.getWidth() : 0);
            }

            if (mIsGameDetailCommentHeader) {
                if (mNoticeLayoutBean == null) {
                    // The notice starts 5dp right of the bar. Its y uses the name's ascent, so it
                    // needs mUserNameLayout, which this draw has built earlier.
                    int left = ratingBarLeft + DisplayHelper.getInstance().dpToPxCached(5);
                    Layout layout = new TextLayoutBuilder()
                            .setWidth(viewWidth - left)
                            .setText(BoxApplication.instance.getResources().getString(R.string.comment_header_notice))
                            .setTextColor(0xFF999999)
                            .setTextSize(DisplayHelper.getInstance().dpToPxCached(10))
                            .build();
                    mNoticeLayoutBean = new TextLayoutWrapper(layout);
                    mNoticeLayoutBean.setOffsetX(left);
                    mNoticeLayoutBean.setOffsetY(ratingBarMarginTop - (-mUserNameLayout.ascent - mRatingBarDrawable.getHeight())/2F);
                }
                mNoticeLayoutBean.drawWithOffset(canvas);
            }
        }

    }

    // 设置游戏详情页评论的头
    public void setGameDetailCommentHeader(boolean b) {
        this.mIsGameDetailCommentHeader = b;
    }

    public void setIsArchive(boolean isArchive) {
        mIsArchive = isArchive;
    }

    /**
     * Replaces the rect, so call this before setCommentItemBean applies the padding.
     */
    public void setUserIconInfo(int widthAndHeightDP) {
        int length = DisplayHelper.getInstance().dpToPxCached(widthAndHeightDP);
        mUserIconRect = new Rect(0 , 0, length, length);
    }

    /**
     * Stored in pixels. draw later adds to left and right, so set these before the first draw.
     */
    public void setUserNameInfo(int leftMarginDP, int rightMarginDP, int bottomMarginDP) {
        mUserNameMarginRect.left = DisplayHelper.getInstance().dpToPxCached(leftMarginDP);
        mUserNameMarginRect.right = DisplayHelper.getInstance().dpToPxCached(rightMarginDP);
        mUserNameMarginRect.bottom = DisplayHelper.getInstance().dpToPxCached(bottomMarginDP);
    }

    public void setRatingBarInfo(int widthDP, int heightDP, int starFullYDP, int starEmptyYDP, int leftDP, int interDP) {
        this.mRatingBarDrawable.setWidth(DisplayHelper.getInstance().dpToPxCached(widthDP));
        this.mRatingBarDrawable.setHeight(DisplayHelper.getInstance().dpToPxCached(heightDP));
        this.mRatingBarDrawable.setLayout(DisplayHelper.getInstance().dpToPxCached(starFullYDP), DisplayHelper.getInstance().dpToPxCached(starEmptyYDP), DisplayHelper.getInstance().dpToPxCached(leftDP), DisplayHelper.getInstance().dpToPxCached(interDP));
    }

    // 游戏详情页Header默认设置
    public void setGameDetailInfo() {
        // 头像尺寸
        setUserIconInfo(38);

        // 用户名信息
        setUserNameInfo(7, 10, 8);

        // 评价星级信息
        setRatingBarInfo(49, 9, 1, 0, 0, 0);

    }

}
