/*
 * Bundles a comment with its author, an optional replied-to user, the game, switch speed info, a
 * star value and nested replies, for display and for passing as a Parcelable. getReplySequence
 * builds the coloured "author reply target: content" line and caches it inside the CommentBean.
 * Only comment, the two users, game, switchGameInfo and star are parceled; replyList, type and the
 * layout caches are not. CommentItemBeanListFail is a shared static response object.
 */
package com.zenneto.app.bean.game.comment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.ui.layout.TextLayoutWrapper;
import app.util.ViewUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.span.CommentTitleSpan;
import com.zenneto.app.bean.user.UserInfoBean;

import java.util.List;

/**
 * 描述: 游戏评论item项目
 *
 */
public class CommentItemBean extends BaseBean implements android.os.Parcelable {


    /**
     * comment and commentUser start non-null so getReplySequence works on a fresh bean. After
     * unparceling they hold whatever was written, which may be null.
     */
    public CommentBean comment = new CommentBean();


    public UserInfoBean commentUser = new UserInfoBean();


    /**
     * When null, the reply line has no reply-to segment.
     */
    public UserInfoBean beRepliedUser;

    public GameInfo game = new GameInfo();
    public SwitchSpeedItemBean switchGameInfo;
    public float star = 0;

    /**
     * Not parceled, so it is null after a Parcel round trip.
     */
    public List<CommentItemBean> replyList = null;


    /**
     * serialize = false keeps this view state out of fastjson output.
     */
    @JSONField(serialize = false)
    public int type;
    /**
     * text layout
     */
    @JSONField(serialize = false)
    public TextLayoutWrapper mUserNameLayout;
    @JSONField(serialize = false)
    public TextLayoutWrapper mTitleLayout;
    @JSONField(serialize = false)
    public TextLayoutWrapper mDescLayout;
    @JSONField(serialize = false)
    public TextLayoutWrapper mScoreLayout;
    @JSONField(serialize = false)
    public CommentTitleSpan mCommentTitleSpan;

    public CommentItemBean() {
    }

    /**
     * 生成只带评论id、回复数和点赞数的新评论项
     */
    public CommentItemBean buildNewCommentItemBean() {
        // The copy carries only the comment id, replyCount and praiseCount. Its commentUser and
        // game are fresh default objects from the field initializers.
        CommentItemBean commentItemBean = new CommentItemBean();
        CommentBean commentBean = new CommentBean();
        commentItemBean.comment = commentBean;
        commentBean.id = comment.id;
        commentBean.replyCount = this.comment.replyCount;
        commentBean.praiseCount = this.comment.praiseCount;
        return commentItemBean;
    }


    /**
     * For example, user A replying to B with "hi" gives "A 回复 B: hi", with both names coloured
     * 0xFF5AADF9. The result is cached on comment.mShowSequence, so any item sharing that
     * CommentBean gets the same text, and later name changes do not refresh it.
     */
    public CharSequence getReplySequence() {
        if (null == comment.mShowSequence) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int start = builder.length();
            builder.append(commentUser.nickName);
            int end = builder.length();
            ViewUtils.setSpan(builder, new ForegroundColorSpan(0xFF5AADF9), start, end);
            if (null != beRepliedUser) {
                builder.append(" 回复 ");
                start = builder.length();
                builder.append(beRepliedUser.nickName);
                end = builder.length();
                ViewUtils.setSpan(builder, new ForegroundColorSpan(0xFF5AADF9), start, end);
            }
            builder.append(": ");
            builder.append(comment.content);
            comment.mShowSequence = builder;
        }
        return comment.mShowSequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class with its data, which is why the constructor
        // passes a class loader to every read. The order must match that constructor.
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.commentUser, flags);
        dest.writeParcelable(this.beRepliedUser, flags);
        dest.writeParcelable(this.game, flags);
        dest.writeParcelable(this.switchGameInfo, flags);
        dest.writeFloat(this.star);
    }

    public CommentItemBean(Parcel in) {
        // Reads in writeToParcel's order; each class loader must be able to load the class that
        // was written.
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
        this.commentUser = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.beRepliedUser = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.game = in.readParcelable(GameInfo.class.getClassLoader());
        this.switchGameInfo = in.readParcelable(SwitchSpeedItemBean.class.getClassLoader());
        this.star = in.readFloat();
    }

    public static final Creator<CommentItemBean> CREATOR = new Creator<CommentItemBean>() {
        @Override
        public CommentItemBean createFromParcel(Parcel source) {
            return new CommentItemBean(source);
        }

        @Override
        public CommentItemBean[] newArray(int size) {
            return new CommentItemBean[size];
        }
    };

    /**
     * A single static instance shared by every caller, so any change to it is seen everywhere.
     * Unlike CommentStarBean, nothing here sets its data.
     */
    public static final EntityResponseBean<ArrayDataBean<CommentItemBean>> CommentItemBeanListFail = new EntityResponseBean<ArrayDataBean<CommentItemBean>>();
}
