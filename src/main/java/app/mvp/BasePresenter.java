/*
 * Base for presenters that keep an Activity, a model of type IModelImp and a Handler, each set
 * through a plain setter and held in a public field. start() calls onReady() only when canStart()
 * returns true. canStart() returns false here, so a subclass must override it before start() does
 * anything. The lifecycle hooks are empty bodies for subclasses to fill. post and removeCallbacks
 * hand the stored handler to HandlerUtils, and static helpers report analytics events and test
 * whether response beans carry data.
 */
package app.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.common.service.ui.stats.AnalyticsReporter;
import app.config.text.LayoutBase;
import app.json.JsonHelper;
import app.ui.fragment.FragmentHost;
import app.util.HandlerUtils;

import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public class BasePresenter<IModelImp extends FragmentHost> {
    public Activity activity = null;
    public IModelImp model = null;
    public Handler handler = null;

    /**
     * Parses the JSON string stored under "_DATA" into a LayoutBase and stores it in holder. Any
     * exception, including one from a null bundle, is printed and leaves holder as it was.
     */
    public void restoreHolder(Bundle bundle) {
        try {
            holder = (LayoutBase) JsonHelper.getInstance().parseObjectNullable(bundle.getString("_DATA"), LayoutBase.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActivity(Activity aty) {
        activity = aty;
    }

    public void setHandler(Handler h) {
        handler = h;
    }

    public void setModel(IModelImp model) {
        this.model = model;
    }


    public boolean canStart() {
        return false;
    }

    public void start() {
        if (canStart()) {
            onReady();
        }
    }

    public void onActivityResult(int mRequestCode, int mResultCode, Intent mIntent) {
    }

    public void onResume() {
    }

    public void onReady() {
    }

    public void getController() {
    }

    public void resetLayout() {
    }

    public void release() {
    }

    public void removeCallbacks() {
        HandlerUtils.removeCallbacksAndMessages(handler);
    }

    public void post(Runnable r) {
        HandlerUtils.post(handler, r);
    }

    public LayoutBase holder;

    public static void trackEvent(String eventId, String secondKey) {
        AnalyticsReporter.trackEvent(eventId, secondKey);
    }

    /**
     * Forwards to the same AnalyticsReporter.trackEvent call as trackEvent.
     */
    public static void reportEvent(String eventId, String secondKey) {
        AnalyticsReporter.trackEvent(eventId, secondKey);
    }

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasEntityData(EntityResponseBean<?> response) {
        return response != null && response.data != null;
    }

    /**
     * True only when response and its data are non-null and data.list has at least one element.
     */
    public static boolean hasEntityArrayData(EntityResponseBean<? extends ArrayDataBean<?>> response) {
        return hasEntityData(response) && isListNotEmpty(response.data.list);
    }

    /**
     * A null response gives false without throwing, and so does a response whose data is an empty
     * list.
     */
    public static boolean isEntityListNotEmpty(EntityResponseBean<? extends List<?>> response) {
        return hasEntityData(response) && isListNotEmpty(response.data);
    }
}
