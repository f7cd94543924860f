/*
 * Renders one editor content item as a styled span and caches it in itemBean.mSequence, so later
 * binds of the same bean skip the building step. There are three cases. With no objectInValue and
 * no link, the text becomes a plain StyleSpan2. With no objectInValue but a link, it becomes an
 * AdLinkSpan with that URL. With objectInValue present, an AdItemBean is built once from
 * objectInType and stored in itemBean.adItemBean, and it is attached to the AdLinkSpan only when
 * hasValue equals 1. Finally contentText gets the cached span and a movement method so the spans
 * can receive taps.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.json.JsonHelper;
import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;
import app.common.service.text.StyleSpan2;
import app.common.service.text.link.AdLinkSpan;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.GamePublisherBean;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.game.category.GameCategoryBean;
import com.zenneto.app.bean.game.recommend.AppTopicItemContentBean;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailContentHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {
    @FindView(R.id.bb)
    public TextView contentText;

    public EditorDetailContentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        AppTopicItemContentBean itemBean = data.t.appTopicItem.getContent();

        // A non-empty mSequence skips all of the building below, so changes made to the bean's
        // fields after the first bind do not appear.
        if (TextUtils.isEmpty(itemBean.mSequence)) {
            if (TextUtils.isEmpty(itemBean.objectInValue)) {
                if (TextUtils.isEmpty(itemBean.link)) {
                    // fontSize is halved using integer division before the dp conversion. For
                    // example, 32 gives 16dp and 33 also gives 16dp; 0 or any negative value falls
                    // back to 14dp.
                    itemBean.mSequence = new StyleSpan2.StyleBuilder()
                            .setText(itemBean.text)
                            .setTextSize(DisplayHelper.getInstance().dpToPxCached(itemBean.fontSize > 0L ? itemBean.fontSize / 2L : 14.0F))
                            .setBold(itemBean.isBold())
                            .setColor(itemBean.getColorInt())
                            .build();
                } else {
                    itemBean.mSequence = new AdLinkSpan.AdLinkBuilder()
                            .setText(itemBean.text)
                            .setUrl(itemBean.link)
                            .setTextSize(DisplayHelper.getInstance().dpToPxCached(itemBean.fontSize > 0L ? itemBean.fontSize / 2L : 14.0F))
                            .setBold(itemBean.isBold())
                            .setColor(itemBean.getColorInt())
                            .build();
                }
            } else {
                // If adItemBean was already built, it is reused as it is and the type parsing
                // below is skipped.
                AdItemBean adItem = itemBean.adItemBean;
                if (adItem == null) {
                    adItem = new AdItemBean();
                    itemBean.adItemBean = adItem;
                    adItem.objectType = itemBean.objectInType;
                    // This branch tests adItem.objectType while the later branches test
                    // itemBean.objectInType; both hold the same value, because it was assigned
                    // just above.
                    if ("app".equals(adItem.objectType)) {
                        adItem.objectId = JsonHelper.getInstance().<GameInfoAndTagBean>parseObjectNullable(itemBean.objectInValue, GameInfoAndTagBean.class).game.id;
                    } else if ("category".equals(itemBean.objectInType)) {
                        GameCategoryBean category = JsonHelper.getInstance().parseObjectNullable(itemBean.objectInValue, GameCategoryBean.class);
                        adItem.id = category.id;
                        adItem.title = category.name;
                    } else if ("publisher".equals(itemBean.objectInType)) {
                        GamePublisherBean publisher = JsonHelper.getInstance().parseObjectNullable(itemBean.objectInValue, GamePublisherBean.class);
                        adItem.objectId = publisher.id;
                        adItem.title = publisher.name;
                    } else if ("inner_link".equals(itemBean.objectInType)) {
                        adItem.objectValue = itemBean.objectInValue;
                        adItem.title = "";
                    } else if ("outer_link".equals(itemBean.objectInType)) {
                        adItem.objectValue = itemBean.objectInValue;
                        adItem.title = "";
                    } else if ("selected_topic".equals(itemBean.objectInType)) {
                        // Here only objectValue is set, and the title keeps whatever value a new
                        // AdItemBean has.
                        adItem.objectValue = itemBean.objectInValue;
                    } else {
                        // An unrecognised type forces hasValue to 0, so the span below is built
                        // with a null ad item.
                        adItem.hasValue = 0;
                    }
                }
                // The link URL is set in this branch as well, whether or not it is empty.
                itemBean.mSequence = new AdLinkSpan.AdLinkBuilder()
                        .setText(itemBean.text)
                        .setUrl(itemBean.link)
                        .setTextSize(DisplayHelper.getInstance().dpToPxCached(itemBean.fontSize > 0L ? itemBean.fontSize / 2L : 14.0F))
                        .setBold(itemBean.isBold())
                        .setColor(itemBean.getColorInt())
                        .setAdItem(adItem.hasValue == 1 ? adItem : null)
                        .build();
            }
        }
        // This runs on every bind, including binds where the cached span was reused.
        contentText.setText(itemBean.mSequence);
        contentText.setMovementMethod(SpanTouchHandler.getInstance());
    }
}
