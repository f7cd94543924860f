/*
 * Binds a CommentItemBean into an article comment row: header, device info, audit label, reply
 * text, pictures, and click listeners for the row and the reply button. Three fields, set through
 * chained setters before bind, shape the row. expandable changes what taps do and is read later by
 * the listeners through isExpandable. indented zeroes the content's left margin and skips the
 * reply button listener, and replyExtra is passed to the header as its callback. The formatted
 * comment text is built once and cached on the comment object, so later binds of the same comment
 * reuse it.
 */
package com.zenneto.app.adapter.holder.game.comment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.pkg.DeleteListener;
import app.common.service.text.StyleSpan2;
import app.common.service.ui.dialog.EmojiManager;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.ReplyHolder;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.game.recommend.GameEditorArticleCommentHeaderLayout;
import com.zenneto.app.widget.text.ExpandableTextView;

import ken.android.view.FindView;

public class GameArticleCommentItemHolder extends ReplyHolder<CommentItemBean> {
    @FindView(R.id.La)
    public GameEditorArticleCommentHeaderLayout headerLayout;

    @FindView(R.id.hw)
    public ExpandableTextView contentText;

    @FindView(R.id.cw)
    public TextView replyButton;

    @FindView(R.id.gw)
    public TextView auditText;

    @FindView(R.id.bf)
    public ViewGroup replyContainer;

    @FindView(R.id.Yv)
    public CommentDeviceInfoItemLayout deviceInfoLayout;

    @FindView(R.id.pw)
    public LinearLayout contentContainer;

    /**
     * Callback handed to the header layout during bind, so it must be set before bind to take
     * effect on this row.
     */
    public DeleteListener replyExtra;

    public boolean expandable;

    public boolean indented;

    public GameArticleCommentItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Static accessor that ArticleCommentClickListener and ArticleCommentReplyClickListener use to
     * read the flag at click time.
     */
    public static boolean isExpandable(GameArticleCommentItemHolder holder) {
        return holder.expandable;
    }

    public static void onReplyClick(GameArticleCommentItemHolder holder, View view) {
        holder.onItemClick(view);
    }

    public GameArticleCommentItemHolder setExpandable(boolean flag) {
        expandable = flag;
        return this;
    }

    public GameArticleCommentItemHolder setReplyExtra(DeleteListener l) {
        replyExtra = l;
        return this;
    }

    @Override
    public void bind(CommentItemBean bean, int position) {
        super.bind(bean, position);

        headerLayout.bind(bean, position);
        headerLayout.setExpanded(expandable);
        headerLayout.setHighlighted(indented);
        headerLayout.setCallback(replyExtra);
        headerLayout.setVisibility(View.VISIBLE);

        deviceInfoLayout.bindItem(bean);

        // Only indented rows touch the margin: it is set to 0 and written back through
        // setLayoutParams so the layout picks up the change.
        if (indented) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
            params.leftMargin = 0;
            contentContainer.setLayoutParams(params);
        }

        if (bean.comment != null) {
            auditText.setVisibility(bean.comment.isAuditChecking() ? View.VISIBLE : View.GONE);
        } else {
            auditText.setVisibility(View.GONE);
        }

        // Example: replying to user X with content "hi" gives the prefix "回复 ", then "X: " colored
        // with R.color.c1, then the emoji-converted "hi". Without a replied user, only the content
        // is used. Because the result is stored in mShowSequence, it is built only the first time.
        if (bean.comment.mShowSequence == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            if (bean.beRepliedUser != null) {
                builder.append("回复 ");
                builder.append(
                        new StyleSpan2.StyleBuilder()
                                .setColor(getResources().getColor(R.color.c1))
                                .setText(bean.beRepliedUser.nickName + ": ")
                                .build()
                );
            }

            builder.append(EmojiManager.getInstance().toEmojiSpannable(bean.comment.content));

            bean.comment.mShowSequence = builder;
        }

        contentText.bindComment(bean.comment);
        ReplyHolder.bindPictures(replyContainer, bean);
        itemView.setOnClickListener(new ArticleCommentClickListener(this, bean));

        if (!indented) {
            replyButton.setOnClickListener(new ArticleCommentReplyClickListener(this, bean));
        }
    }

    public GameArticleCommentItemHolder setIndented(boolean flag) {
        indented = flag;
        return this;
    }

}
