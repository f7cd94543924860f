/*
 * Fills an article comment item holder with seven views from the item layout: header, content
 * text, audit text, reply container, device info layout, reply button and content container. The
 * listener and data steps are empty, so construction only sets these fields.
 */
package break_.static_.else_.else_.try_.try_.comment;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder;

/**
 * 文章评论列表
 */

public class ArticleCommentBinder {

  public ArticleCommentBinder(GameArticleCommentItemHolder holder, View view) {

    bindViews(holder, view);

    bindListeners(holder, view);

    bindData(holder, view);

  }

  private void bindListeners(GameArticleCommentItemHolder holder, View view) {
  }

  private void bindData(GameArticleCommentItemHolder holder, View view) {
  }

  private void bindViews(GameArticleCommentItemHolder holder, View view) {
    // Each lookup searches the item view passed to the constructor; an id absent from it leaves
    // that field null.
    holder.headerLayout
      = view.findViewById(R.id.fragment_game_editor_article_item_comment_content_top);
    holder.contentText = view.findViewById(R.id.layout_comment_item_content);
    holder.auditText = view.findViewById(R.id.layout_comment_item_audit_checking);
    holder.replyContainer = view.findViewById(R.id.fragment_reply_picture);
    holder.deviceInfoLayout = view.findViewById(R.id.layout_comment_info);
    holder.replyButton = view.findViewById(R.id.layout_comment_info_reply);
    holder.contentContainer = view.findViewById(R.id.layout_desc);
  }

}
