/*
 * Embeds a GameArticleCommentFragment inside a list row. The constructor creates one fragment per
 * holder and gives the container an id taken from that fragment's hashCode, which is the id the
 * replace call targets. bind only records articleId. The fragment is set up and committed when the
 * view is attached, and only while it is not yet added.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.game.recommend.GameArticleCommentFragment;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailArticleCommentHolder extends BaseHolder<EditorItemTypeBean<String>> {
    public GameArticleCommentFragment commentFragment;

    @FindView(R.id.Z7)
    public FrameLayout container;

    public String articleId;

    public EditorDetailArticleCommentHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        commentFragment = new GameArticleCommentFragment();
        // The container id must be set before any transaction, because replace looks the container
        // up through container.getId().
        container.setId(commentFragment.hashCode());
    }

    @Override
    public void onViewAttached(View view) {
        // Once the fragment is added, later attaches skip this whole block, so a later articleId
        // change does not reload the fragment.
        if (!commentFragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The loading flag and the topic are set, and ensureLoaded is called, before the
            // fragment is committed into the container.
            commentFragment.setPageLoadingFlag(false);
            commentFragment.loadTopic(articleId);
            commentFragment.ensureLoaded();
            ft.replace(container.getId(), commentFragment);
            BaseFragment.commitAllowingStateLossSafely(ft);
        }
    }

    @Override
    public void bind(EditorItemTypeBean<String> data, int position) {
        super.bind(data, position);
        // articleId is only read by the next onViewAttached that finds the fragment not yet added.
        articleId = data.t;
    }
}
