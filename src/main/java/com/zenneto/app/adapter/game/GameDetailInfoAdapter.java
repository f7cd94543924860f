/*
 * Recycler adapter for the sections of a game detail page. Each GameDetailItemBean reports a
 * numeric section code, and two matching switches turn that code into a layout and a holder. The
 * click listener is handed only to the recommend, publisher and comment holders. compactMode is
 * stored for other code and is not read here.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import app.core.ui.contract.game.detail.GameDetailListener;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCommentHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCompanyHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoContactHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoHelperHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoIntroHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoNoticeHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPictureHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPublisherHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoRecommendHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicListHolder;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoUpdateLogHolder;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.header.EmptyHolder;

public class GameDetailInfoAdapter extends BaseViewAdapter<GameDetailItemBean> {

    /**
     * Given as the host of the recommend and publisher holders and as the parent of the comment
     * holder. It must be set before those rows are created.
     */
    public GameDetailListener clickListener;
    public boolean compactMode;

    @Override
    public int resolveViewType(Context context, int position) {
        // The cases mirror getHolder. For example, code 5 gives layout F1 with the intro holder,
        // and code 55 gives q1 with the contact holder. Code 2 and any code not listed get layout
        // a8.
        switch (position) {
            case 1000:
                return R.layout.D1;
            case 0:
                return R.layout.C1;
            case 1:
                return R.layout.y1;
            case 3:
                return R.layout.z1;
            case 5:
                return R.layout.F1;
            case 6:
                return R.layout.u1;
            case 7:
                return R.layout.t1;
            case 4:
                return R.layout.E1;
            case 8:
                return R.layout.x1;
            case 55:
                return R.layout.q1;
            case 9:
                return R.layout.A1;
            case 10:
                return R.layout.r1;
            case 11:
                return R.layout.B1;
            case 12:
                return R.layout.w1;
            default:
                return R.layout.a8;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The section code comes from the item itself, not from its position.
        return items.get(position).getViewType();
    }

    @Override
    public BaseHolder<GameDetailItemBean> getHolder(View view, int viewType) {
        // Codes 10 and 11 have their own layouts but use EmptyHolder. Any code not listed,
        // including 2, also gets EmptyHolder, paired with layout a8.
        switch (viewType) {
            case 1000:
                return new GameDetailInfoTopicListHolder(view, this);
            case 0:
                return new GameDetailInfoTopicHolder(view, this);
            case 1:
                return new GameDetailInfoNoticeHolder(view, this);
            case 8:
                // Codes 8 and 9 take the listener through setHost, while code 7 takes it through
                // setParent.
                return new GameDetailInfoRecommendHolder(view, this)
                        .setHost(clickListener);
            case 9:
                return new GameDetailInfoPublisherHolder(view, this)
                        .setHost(clickListener);
            case 3:
                return new GameDetailInfoPictureHolder(view, this);
            case 55:
                return new GameDetailInfoContactHolder(view, this);
            case 5:
                return new GameDetailInfoIntroHolder(view, this);
            case 7:
                return new GameDetailInfoCommentHolder(view, this)
                        .setParent(clickListener);
            case 6:
                return new GameDetailInfoCompanyHolder(view, this);
            case 10:
                return new EmptyHolder(view, this);
            case 11:
                return new EmptyHolder(view, this);
            case 4:
                return new GameDetailInfoUpdateLogHolder(view, this);
            case 12:
                return new GameDetailInfoHelperHolder(view, this);
        }
        return new EmptyHolder(view, this);
    }

    /**
     * Chainable. Holders already created keep the listener they were given.
     */
    public GameDetailInfoAdapter setClickListener(GameDetailListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Chainable. The flag is public and is not used in this class.
     */
    public GameDetailInfoAdapter setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        return this;
    }

}
