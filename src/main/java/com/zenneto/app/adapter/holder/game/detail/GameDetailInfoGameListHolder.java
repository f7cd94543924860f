/*
 * Gives abstract row holders that embed a horizontal game list fragment in the game detail list.
 * The constructor finds the container view through the id the subclass supplies, then creates and
 * preloads the fragment with its title and loading views turned off. setHost must be called before
 * the view is attached, because it supplies the fragment manager. onViewAttached uses that manager
 * to add the fragment into the container once.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.contract.game.detail.GameDetailListener;

import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.game.home.GameHomeHorizontalFragment;

public abstract class GameDetailInfoGameListHolder extends GameDetailBaseItemHolder {

    public GameDetailListener host;
    public GameHomeHorizontalFragment gameListFragment;
    public View containerView;
    /**
     * Subclasses return the id of the container view that hosts the fragment; the constructor
     * passes it to findView.
     */
    public abstract int getLayoutRes();

    public GameDetailInfoGameListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        containerView = findView(getLayoutRes());
        Bundle arguments = new Bundle();
        arguments.putBoolean("has_title", false);
        arguments.putBoolean("has_loading", false);
        gameListFragment = new GameHomeHorizontalFragment();
        gameListFragment.setArguments(arguments);
        // Content is loaded when the holder is built, before the fragment is added to any
        // container.
        gameListFragment.ensureLoaded();
    }

    @Override
    public void onViewAttached(View view) {
        // The isAdded check stops the fragment from being added again each time the recycled view
        // reattaches.
        if (!gameListFragment.isAdded()) {
            BaseFragment.commitNowAllowingStateLossSafely(fragmentManager
                    .beginTransaction()
                    .add(containerView.getId(), gameListFragment));
        }
    }

    /**
     * Binding does nothing, because the embedded fragment loads and shows its own content.
     */
    @Override
    public void bind(GameDetailItemBean bean, int position) {
        //do nothing
    }

    public GameDetailInfoGameListHolder setHost(GameDetailListener host) {
        this.host = host;
        // Supplies the host's fragment manager, which onViewAttached uses to add the fragment. The
        // host must not be null.
        setFragmentManager(host.getSupportFragmentManager());
        return this;
    }
}
