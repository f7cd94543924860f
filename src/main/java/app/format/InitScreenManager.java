/*
 * Keeps the splash-screen configuration as a JSON-encoded InitScreenBean under the key "data" in
 * the "init_config" preferences. The constructor loads it once into screenBean, saveScreenBean
 * replaces both the field and the stored copy, and bindImage loads the saved image into a view and
 * attaches an InitScreenClickListener. Every reader allows screenBean to be null.
 */
package app.format;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.common.service.ui.ImageLoader;
import app.json.JsonHelper;
import app.util.PrefsBase;

import com.zenneto.app.bean.common.InitScreenBean;

public class InitScreenManager extends PrefsBase {
    public static final String DATA_KEY = "data";

    public InitScreenBean screenBean = null;
    public static final int DEFAULT_SHOW_SECONDS = 2;

    public InitScreenManager() {
        // An empty string is read when nothing has been saved yet.
        String json = prefs.getString(DATA_KEY, "");
        screenBean = JsonHelper.getInstance().parseObjectNullable(json, InitScreenBean.class);
    }

    public static InitScreenManager getInstance() {
        if (instance == null) {
            synchronized (InitScreenManager.class) {
                if (instance == null) {
                    instance = new InitScreenManager();
                }
            }
        }
        return instance;
    }

    public static volatile InitScreenManager instance;

    public static InitScreenBean getScreenBean(InitScreenManager manager) {
        return manager.screenBean;
    }

    @Override
    public String getPrefsName() {
        return "init_config";
    }

    public void saveScreenBean(InitScreenBean screenBean) {
        this.screenBean = screenBean;
        String jsonValue;
        // A null bean is stored as an empty string.
        if (null != screenBean) {
            jsonValue = JsonHelper.getInstance().toJsonWithType(screenBean, InitScreenBean.class);
        } else {
            jsonValue = "";
        }
        // apply() writes asynchronously, but the field has already been updated above, so readers
        // in this process see the new bean at once.
        prefs.edit().putString(DATA_KEY, jsonValue).apply();
    }

    public long getShowTime() {
        // Falls back to DEFAULT_SHOW_SECONDS (2) when no bean is loaded.
        return screenBean != null ? screenBean.showtime : DEFAULT_SHOW_SECONDS;
    }

    public void bindImage(ImageView view, View.OnClickListener listener) {
        if (screenBean != null && !TextUtils.isEmpty(screenBean.imgUrl)) {
            ImageLoader.loadWelcomeImage(view, screenBean.imgUrl);
        }

        // The click listener is attached even when no image was loaded, because
        // InitScreenClickListener repeats the null and URL checks on each click.
        view.setOnClickListener(new InitScreenClickListener(this,listener, view));
    }
}
