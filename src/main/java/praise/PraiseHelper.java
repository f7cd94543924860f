/*
 * Base class for praise helpers. It binds praise state to TextViews, stores per-user praise flags
 * in SharedPreferences and hands results to callbacks registered per item id. A subclass names its
 * preferences file and implements sendPraise. bindPraiseFull wires a view to a PraiseClickListener
 * and to a handler registered under the item id. onPraise passes a new state to the callbacks
 * listed for that id.
 */
package praise;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.json.ListenerRegistry;
import app.util.ViewUtils;
import app.qqlogin.UserManager;
import app.callback.PraiseCallback;
import app.callback.PraiseHandler;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.PraiseBean;

import java.util.List;

/**
 * 点赞工具类
 */
public abstract class PraiseHelper extends ListenerRegistry<PraiseCallback> implements PraiseCallback {

    public Application application = null;

    public SharedPreferences preferences = null;

    /**
     * Runs init with BoxApplication.instance, which must already be set. init calls the subclass's
     * getPrefsName before the subclass constructor has run, so getPrefsName must not depend on
     * subclass fields.
     */
    public PraiseHelper() {
        init(BoxApplication.instance);
    }

    public abstract String getPrefsName();

    public void init(Application app) {
        application = app;
        preferences = app.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    /**
     * Does nothing by default. GameCommentPraiseHelper overrides it to keep the game type for its
     * requests.
     */
    public void setType(int type) {
    }

    public static boolean isPraised(PraiseHelper helper, String id) {
        return helper.readPraised(id);
    }

    public static void setPraised(PraiseHelper helper, String id) {
        helper.writePraised(id);
    }

    public static void setUnPraised(PraiseHelper helper, String id) {
        helper.erasePraised(id);
    }

    public void bindPraise(final TextView view, final PraiseBean bean) {
        this.bindPraiseOptions(view, bean, false, false);
    }

    public void bindPraiseOptions(final TextView view, final PraiseBean bean, final boolean showCount, final boolean showText) {
        this.bindPraiseFull(view, bean, showCount, showText, null);
    }

    public void bindPraiseFull(final TextView view, final PraiseBean bean, final boolean showCount, final boolean showText, final PraiseCallback praiseCallback) {
        final String id = String.valueOf(bean.id);
        // Read before binding; it is false whenever no user is logged in.
        final boolean is_praised = readPraised(id);
        view.setTag(id);
        // The handler is created once per view and kept under a tag. A rebound view therefore
        // keeps the view, showText and praiseCallback captured at its first bind, and later binds
        // only update the handler's text and bean.
        PraiseHandler handler = (PraiseHandler) view.getTag(com.zenneto.R.id.tag_key_praise);
        if (handler == null) {
            handler = new PraiseHandler() {
                @Override
                public void sendPraise(String itemId, String id, boolean isPraise, PraiseBean bean) {
                    if (itemId.equalsIgnoreCase(id)) {
                        view.setClickable(true);
                        view.setSelected(isPraise);
                        if (isPraise) {
                            bean.praiseCount++;
                            setPraised(PraiseHelper.this, itemId);
                        } else {
                            bean.praiseCount--;
                            setUnPraised(PraiseHelper.this, itemId);
                        }
                        // Clamps the count. For example, a count of 0 that is unpraised becomes -1
                        // and is reset to 0.
                        if (bean.praiseCount < 0) {
                            bean.praiseCount = 0;
                        }
                        // With a callback, the caller draws the count; without one, the view text
                        // is updated here.
                        if (praiseCallback != null) {
                            praiseCallback.onPraise(itemId, isPraise);
                            praiseCallback.onPraiseResult(itemId, isPraise, bean.praiseCount);
                        } else {
                            setPraiseText(view, bean.praiseCount, showText);
                        }
                    }
                }
            };
            view.setTag(com.zenneto.R.id.tag_key_praise, handler);
        }

        handler.setText(String.valueOf(bean.id));
        handler.setPraise(bean);
        // Registers the handler under the item id, so onPraise for that id can reach it.
        addListener(ViewUtils.getContext(view.getContext()), id, handler);
        view.setClickable(true);
        view.setOnClickListener(new PraiseClickListener(this, id, showCount, bean, view));
        view.setSelected(is_praised);
        if (praiseCallback != null) {
            praiseCallback.onPraise(id, is_praised);
        } else {
            setPraiseText(view, bean.praiseCount, showText);
        }
    }

    /**
     * For example, 0 with showText shows the text_praise string, 0 without it shows "0", and 12
     * shows "12".
     */
    public static void setPraiseText(TextView view, int praiseCount, boolean showText) {
        boolean isZero = praiseCount == 0;
        String text;
        if (isZero && showText) {
            text = view.getResources().getString(R.string.text_praise);
        } else {
            text = String.valueOf(praiseCount);
        }
        view.setText(text);
    }

    /**
     * The key is the user id, an underscore and the item id; user 42 and item 7 give "42_7". Each
     * user therefore has separate flags in the same file.
     */
    private String getKey(String id) {
        StringBuilder key = new StringBuilder();
        key.append(UserManager.getInstance().getUserId());
        key.append("_");
        key.append(id);
        return key.toString();
    }

    /**
     * 是否点赞过
     */
    private boolean readPraised(String key) {
        // A logged-out user always reads as not praised, whatever is stored.
        if (UserManager.getInstance().isLoggedIn()) {
            return preferences.getBoolean(getKey(key), false);
        } else {
            return false;
        }
    }

    private void writePraised(String key) {
        preferences.edit().putBoolean(getKey(key), true).commit();
    }

    private void erasePraised(String key) {
        preferences.edit().remove(getKey(key)).apply();
    }

    public abstract void sendPraise(String itemId, boolean isPraise);

    @Override
    public void onPraise(String id, boolean isPraise) {
        // Each callback runs in its own try, so one failure does not stop the rest. The outer try
        // also covers getList.
        try {
            List<PraiseCallback> praiseCallbacks = this.getList(id);
            for (PraiseCallback praiseCallback : praiseCallbacks) {
                try {
                    praiseCallback.onPraise(id, isPraise);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPraiseResult(String id, boolean isPraise, int count) {

    }
}
