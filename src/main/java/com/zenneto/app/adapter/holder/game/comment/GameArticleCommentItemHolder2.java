/*
 * Binds a comment row whose data arrives wrapped in an EditorItemTypeBean, taking the
 * CommentItemBean from its t field. It fills the header, device info, audit label, reply text and
 * pictures. Both the row and the reply button get fresh listeners on every bind, and both open the
 * comment detail page; there is no expandable or indented mode. The formatted text is cached on
 * the comment object, so it is built only on the first bind of that comment.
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
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.game.recommend.GameEditorArticleCommentHeaderLayout;
import com.zenneto.app.widget.text.ExpandableTextView;

import ken.android.view.FindView;

public class GameArticleCommentItemHolder2 extends ReplyHolder<EditorItemTypeBean<CommentItemBean>> {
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
     * Header callback set through setReplyStyle; it is read during bind, so set it before the
     * holder is bound.
     */
    public DeleteListener replyStyle;

    public GameArticleCommentItemHolder2(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<CommentItemBean> holder, int position) {
        super.bind(holder, position);
        // super.bind receives the wrapper, while everything below works on the inner bean.
        final CommentItemBean bean = holder.t;
        headerLayout.bind(bean, position);
        headerLayout.setCallback(replyStyle);
        headerLayout.setVisibility(View.VISIBLE);

        deviceInfoLayout.bindItem(bean);

        if (bean.comment != null) {
            auditText.setVisibility(bean.comment.isAuditChecking() ? View.VISIBLE : View.GONE);
        } else {
            auditText.setVisibility(View.GONE);
        }

        // Builds the same text as the other comment holder: the reply prefix and colored nickname
        // when beRepliedUser exists, then the content with emoji converted. The result is stored
        // in mShowSequence so later binds reuse it.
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
        // New listeners capture this holder and the current bean, so a recycled row never acts on
        // a stale item.
        itemView.setOnClickListener(new ArticleCommentClickListener2(this, bean));
        replyButton.setOnClickListener(new ArticleCommentReplyClickListener2(this, bean));
    }

    public GameArticleCommentItemHolder2 setReplyStyle(DeleteListener l) {
        replyStyle = l;
        return this;
    }

}
