/*
 * Shows a topic image in a view sized by ratio. bind takes the content bean of the item's
 * appTopicItem and sets the view's ratio from its width and height. It then loads the image URL
 * through ImageLoader and attaches a listener that opens the picture viewer.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.AppTopicItemContentBean;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendBigImage;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailRoundImageHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    /**
     * 图片
     */
    @FindView(R.id.Qa)
    public GameEditorRecommendBigImage bigImage;

    public EditorDetailRoundImageHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);

        EditorItemBean item = bean.t;
        AppTopicItemContentBean contentBean = item.appTopicItem.getContent();

        // The ratio is set before the load request is issued, from the content's stated width and
        // height, not from the loaded bitmap.
        this.bigImage.setRatio(contentBean.width, contentBean.height);
        new ImageLoader.ImageRequestBuilder()
                .setContext(this.getContext())
                .setModel(contentBean.imgUrl)
                .setImageView(this.bigImage)
                .into2();
        // The listener holds the content bean itself, not the holder's data.
        this.bigImage.setOnClickListener(new EditorDetailRoundImageClickListener(this, contentBean));
    }

}
