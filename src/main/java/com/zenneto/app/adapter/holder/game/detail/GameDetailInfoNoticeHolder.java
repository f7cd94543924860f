/*
 * Binds the game's notice card by passing the item's noticeBean to a GameDetailNoticeView, which
 * does all the rendering.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.bean.game.detail.GameDetailNoticeBean;
import com.zenneto.app.widget.game.detail.GameDetailNoticeView;

import ken.android.view.FindView;

public class GameDetailInfoNoticeHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.ca)
    public GameDetailNoticeView noticeView;

    public GameDetailInfoNoticeHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean data, int idx) {
        // Nothing is read from the bean here; idx is unused, and only noticeBean matters for this
        // row.
        GameDetailNoticeBean gameDetail = data.noticeBean;
        noticeView.setNotice(gameDetail);
    }
}
