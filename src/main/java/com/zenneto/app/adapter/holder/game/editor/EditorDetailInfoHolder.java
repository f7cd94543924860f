/*
 * Fills the author block of an editor detail page. bind takes the wrapped EditorUserInfo and sets
 * the avatar, nickname and sequence views. A click method bound through ViewClick opens that
 * user's editor recommend list.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.bean.game.recommend.EditorUserInfo;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class EditorDetailInfoHolder extends BaseHolder<EditorItemTypeBean<EditorUserInfo>> {

    /**
     * 用户头像
     */
    @FindView(R.id.gb)
    public ImageView avatar;

    /**
     * 用户昵称
     */
    @FindView(R.id.eb)
    public TextView nicknameView;

    /**
     * 排序
     */
    @FindView(R.id.db)
    public TextView sequenceView;

    public EditorDetailInfoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Reads the inherited data field, not a bind argument, so it opens the user of whichever
     * item was last bound to this holder.
     */
    @ViewClick(2131296921)
    public void openUserInfo() {
        GameNavigator.openEditorRecommendList(getContext(), getString(R.string.I7), data.t.userInfo.id);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorUserInfo> bean, int position) {
        // super.bind runs first so that the inherited data field, which openUserInfo reads, holds
        // this bean.
        super.bind(bean, position);

        EditorUserInfo info = bean.t;
        // The avatar is loaded through ImageLoader's user-avatar call, not the generic request
        // builder that the image holders use.
        ImageLoader.loadUserAvatar(this.avatar, info.userInfo.headIcon);
        this.nicknameView.setText(info.userInfo.nickName);
        this.sequenceView.setText(info.mSequence);
    }

}
