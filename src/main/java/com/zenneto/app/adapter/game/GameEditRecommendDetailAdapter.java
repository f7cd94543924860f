/*
 * Renders a mixed detail page as a list in which each BaseBean reports its own view type, and that
 * number picks both the row layout and the holder that binds it. getItemViewType reads the type
 * from the item, resolveViewType maps it to a layout, and getHolder builds the matching holder, so
 * the two switches must agree for each type. The four listener fields reach holders only at the
 * moment a holder is built, so the setters need to run before the list creates its rows. Types
 * with no case fall back to an EmptyHolder on the I7 layout.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import app.callback.base.EditorItemListener;
import app.callback.base.IndexCallback;
import app.callback.pkg.DeleteListener;
import app.common.view.adapter.ItemClickListener;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder2;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleCommentHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailAssistHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentContentHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentImageHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentNoneHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentTitleHolder2;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailContentHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailDescHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailGameHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailInfoHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailLinkHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailQQGroupHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailRoundImageHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailShareHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailTitleHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailTopImageHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailVideoHolder;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.header.EmptyHolder;

public class GameEditRecommendDetailAdapter extends BaseViewAdapter<BaseBean> {

    /**
     * Handed to type-7 video holders through setVideoPlayer; a holder keeps the value it got when
     * built, even if this field changes later.
     */
    public EditorItemListener videoListener;
    /**
     * Passed to type-8 share holders when they are created.
     */
    public EditorDetailShareHolder.ShareListener shareListener;
    /**
     * Shared by both comment row kinds, type 13 for text and type 14 for image comments.
     */
    public ItemClickListener<CommentItemBean> commentListener;
    /**
     * Becomes the order listener of type-21 comment title rows.
     */
    public IndexCallback articleListener;

    @Override
    public BaseHolder getHolder(View root, int type) {
        // Types 9, 10, 12, 15 and 20 have no case and reach the default EmptyHolder, as do 24 and
        // 25, which differ from the default only in the layout resolveViewType returns for them.
        switch (type) {
            case 0:
                return new EditorDetailTopImageHolder(root, this);
            case 1:
                return new EditorDetailTitleHolder(root, this);
            case 2:
                return new EditorDetailInfoHolder(root, this);
            case 3:
                return new EditorDetailDescHolder(root, this);
            case 4:
                return new EditorDetailRoundImageHolder(root, this);
            case 5:
                return new EditorDetailContentHolder(root, this);
            case 6:
                return new EditorDetailGameHolder(root, this);
            case 7:
                return new EditorDetailVideoHolder(root, this)
                        .setVideoPlayer(videoListener);
            case 8:
                return new EditorDetailShareHolder(root, this)
                        .setShareListener(shareListener);
            case 11:
                return new EditorDetailQQGroupHolder(root, this);
            case 13:
                return new EditorDetailCommentContentHolder(root, this)
                        .setItemListener(commentListener);
            case 14:
                return new EditorDetailCommentImageHolder(root, this)
                        .setItemListener(commentListener);
            case 16:
                return new EditorDetailLinkHolder(root, this);
            case 17:
                // Passes whatever the inherited fragmentManager holds at build time, so it should
                // be set before type-17 rows appear.
                return new EditorDetailArticleCommentHolder(root, this)
                        .setFragmentManager(this.fragmentManager);
            case 18:
                return new EditorDetailArticleHolder(root, this);
            case 19:
                return new EditorDetailAssistHolder(root, this);
            case 21:
                return new EditorDetailCommentTitleHolder2(root, this)
                        .setOrderListener(articleListener);
            case 22:
                return new GameArticleCommentItemHolder2(root, this)
                        .setReplyStyle(new DeleteListener() {
                            @Override
                            public void delete(int position) {
                                GameEditRecommendDetailAdapter.this.removeItem(position);
                            }
                        });
            case 23:
                return new EditorDetailCommentNoneHolder(root, this);
            case 24:
                return new EmptyHolder(root, this);
            case 25:
                return new EmptyHolder(root, this);
            default:
                return new EmptyHolder(root, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item decides its own row kind; an index outside items makes the list lookup throw.
        return this.items.get(position).getViewType();
    }

    /**
     * Each setter stores its listener and returns this so calls can chain.
     */
    public GameEditRecommendDetailAdapter setVideoListener(EditorItemListener videoListener) {
        this.videoListener = videoListener;
        return this;
    }

    public GameEditRecommendDetailAdapter setCommentListener(ItemClickListener<CommentItemBean> commentListener) {
        this.commentListener = commentListener;
        return this;
    }

    public GameEditRecommendDetailAdapter setShareListener(EditorDetailShareHolder.ShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public GameEditRecommendDetailAdapter setArticleListener(IndexCallback articleListener) {
        this.articleListener = articleListener;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int type) {
        // Types 4 and 7 share layout N1, 13 and 14 share O1, and 16 and 18 share W1, so those
        // pairs differ only in the holder that binds them.
        switch (type) {
            case 0:
                return R.layout.Z1;
            case 1:
                return R.layout.Y1;
            case 2:
                return R.layout.V1;
            case 3:
                return R.layout.T1;
            case 4:
                return R.layout.N1;
            case 5:
                return R.layout.R1;
            case 6:
                return R.layout.U1;
            case 7:
                return R.layout.N1;
            case 8:
                return R.layout.X1;
            case 11:
                return R.layout.S1;
            case 13:
            case 14:
                return R.layout.O1;
            case 16:
            case 18:
                return R.layout.W1;
            case 17:
                return R.layout.J1;
            case 19:
                return R.layout.M1;
            case 22:
                return R.layout.n7;
            case 23:
                return R.layout.w7;
            case 24:
                return R.layout.p7;
            case 25:
                return R.layout.K7;
            case 21:
                return R.layout.X0;
            default:
                return R.layout.I7;
        }
    }
}
