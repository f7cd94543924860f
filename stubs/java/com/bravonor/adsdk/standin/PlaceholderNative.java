package com.bravonor.adsdk.standin;

import android.content.Context;
import android.view.View;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.bean.NativeModelData;
import com.bravonor.adsdk.dispatch.AdReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stubs.ads.PlaceholderAd;

/**
 * Part of the Bravonor ad SDK stand-in: the express native adapter of a network the stand-in does
 * not carry. It answers with adNum placeholder views; attaching one reports a show, a tap a click
 * and a long press a close.
 */
public class PlaceholderNative {
    public final Context context;
    public final NativeModelListener listener;
    public final BaseAgainAssignAdsListener againListener;
    public final LocalChooseBean chooseBean;

    public PlaceholderNative(Context context, NativeModelListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        this.context = context;
        this.listener = listener;
        this.againListener = againListener;
        this.chooseBean = chooseBean;
        if (context == null || listener == null || chooseBean == null) {
            return;
        }
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private void load() {
        if (!PlaceholderAd.fill) {
            chooseBean.setExcpMsg(PlaceholderAd.NO_FILL_MSG);
            chooseBean.setExcpCode(String.valueOf(PlaceholderAd.NO_FILL_CODE));
            AdReporter.reportFailure(context, chooseBean, listener, againListener);
            return;
        }
        List ads = new ArrayList();
        for (int i = 0; i < Math.max(1, chooseBean.getAdNum()); i++) {
            View view = PlaceholderAd.createView(context, chooseBean.getUnionZoneId());
            final NativeModelData data = new NativeModelData(context, view, null, chooseBean);
            data.setNativeUuid(UUID.randomUUID().toString().replaceAll("-", ""));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseBean.setNativeUuid(data.getNativeUuid());
                    listener.onAdClick(v);
                    AdReporter.reportEvent(context, chooseBean, AdEvent.CLICK);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onAdClose(v);
                    return true;
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    chooseBean.setNativeUuid(data.getNativeUuid());
                    listener.onAdShow(v);
                    AdReporter.reportEvent(context, chooseBean, AdEvent.SHOW);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            ads.add(data);
        }
        listener.reqSuccess(ads);
    }
}
