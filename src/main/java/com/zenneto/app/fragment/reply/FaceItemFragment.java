/*
 * One page of the emoji picker. Once its view is ready it looks up the item container, and when
 * onFacesLoaded delivers a page of FaceItemBean entries it adds one clickable image for each
 * entry. Each click goes through FaceItemFragment$new, which fetches the callback with the static
 * getListener and reports the chosen bean.
 */
package com.zenneto.app.fragment.reply;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;
import app.ui.listeners.FaceSelectCallback;
import app.file.ResultForwardFragment;
import app.ui.view.face.FaceListView;

import com.zenneto.app.R;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.FaceItemBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.custom.CustomFaceItemLayout;

/**
 * 表情分页中的一页
 *
 */
public class FaceItemFragment extends TitleFragment<ResultForwardFragment> implements FaceListView {

    public CustomFaceItemLayout itemContainer;
    public FaceSelectCallback listener;

    /**
     * Static accessor used by FaceItemFragment$new; it returns null if setListener was never
     * called.
     */
    public static FaceSelectCallback getListener(FaceItemFragment fragment) {
        return fragment.listener;
    }

    public void setListener(FaceSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public String getPageName() {
        return "FaceItemFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.Q0;
    }

    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);
        itemContainer = (CustomFaceItemLayout) v.findViewById(R.id.c8);
    }

    @Override
    public void onFacesLoaded(EntityResponseBean<ArrayDataBean<FaceItemBean>> entity) {
        // 每个表情生成一个ImageView添加到容器里
        final ArrayDataBean<FaceItemBean> pageBean = entity.data;
        // Needs itemContainer from onViewReady; views are appended, so a second call adds every
        // face again after the first set.
        for (final FaceItemBean bean : pageBean.list) {
            ImageView view = (ImageView) ViewUtils.inflateView(activity, R.layout.H7);
            view.setImageDrawable(bean.getFaceDrawable());
            view.setOnClickListener(new FaceItemFragment$new(this, bean));
            itemContainer.addView(view);
        }
    }
}
