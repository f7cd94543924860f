/*
 * Builds intents that open a chosen screen class inside a shared host activity and then starts
 * them. The class-taking launch paths target BaseActivity, or TransparentActivity when the int
 * extra f_translucent equals 1, and write the screen's class name and title as extras. The
 * 5-argument startActivity keeps a target the caller already set. The other startActivity
 * overloads that take a class all funnel into that method, which also adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity. Subclasses reuse these extra keys and helpers.
 */
package app.common.service.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.activity.TransparentActivity;
import com.zenneto.app.application.BoxApplication;

public class ActivityLauncher {
    /**
     * Keys for intent extras shared by the launchers. Sender and receiver must use the same
     * string, so a changed value no longer matches extras read under the old key.
     */
    public static final String EXTRA_GOODS_ID = "goods_id";
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_GAME_INFO = "game_info";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_LIST = "list";
    public static final String EXTRA_TRANSLUCENT = "f_translucent";
    /**
     * Marker compared against EXTRA_TRANSLUCENT; only an int extra equal to 1 selects the
     * transparent host.
     */
    public static final int VALUE_ONE = 1;
    public static final String EXTRA_INDEX_MAIN = "index_main";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_EDIT_FLAG = "edit_flag";
    public static final String EXTRA_VIDEO_URL = "video_url";
    public static final String EXTRA_JS_CONTENT = "js_content";
    public static final String EXTRA_SUB_ID = "sub_id";
    public static final String EXTRA_PERMISSION_ARRAY = "permission_array";
    public static final String EXTRA_ACTIVITY_TITLE = "activity_title";
    public static final String EXTRA_HIDE_NAV = "hide_nav";
    public static final String EXTRA_BINDER = "binder";
    public static final String EXTRA_LIST_DATA = "list_data";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_MAPPING_ID = "mapping_id";
    public static final String EXTRA_TOAST = "toast";
    public static final String EXTRA_HAS_REWARD_AD = "has_reward_ad";
    public static final int VALUE_TWO = 2;
    public static final String EXTRA_COUPONS_ID = "coupons_id";//优惠券ID
    public static final String EXTRA_EVENT_DOWN_NAME = "event_down_name";
    public static final String EXTRA_FILE_DATA = "file_data";
    public static final String EXTRA_EVENT_CLICK_NAME = "event_click_name";
    public static final String EXTRA_HAS_LOADING = "has_loading";
    public static final String EXTRA_COUPONS_MEAL_ID = "coupons_meal_id";
    public static final String EXTRA_ACCOUNT_TYPE = "account_type";
    public static final String EXTRA_MEAL_TYPE = "meal_type";
    public static final String EXTRA_GO_MEMBER_CENTER = "go_member_center";
    public static final String EXTRA_GO_VA_ACCELERATE = "go_va_accelerate";
    public static final String EXTRA_GAME_DATA = "game_data";
    public static final String EXTRA_CLASS = "f_class";
    public static final String EXTRA_TITLE = "f_title";
    public static final String EXTRA_IS_FROM_BG = "is_from_bg";
    public static final String EXTRA_IS_ASSIST_PLUG = "is_assist_plug";//是否是助手插件
    public static final String EXTRA_ASSIST_PLUG_TOOLID = "assist_plug_toolid";//助手插件正在使用的插件id
    public static final String EXTRA_F_TYPE = "f_type";
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_FLAG_COMMENT = "flag_comment";
    public static final String EXTRA_FLAG_COMMENT_TO_TOP = "flag_comment_to_top";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ORDER_BY = "order_by";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_EVENT_REVERSE_NAME = "event_reverse_name";
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_IS_GAME = "is_game";
    public static final String EXTRA_TITLE_LINEAR = "title_linear";
    public static final String EXTRA_LATER = "later";
    public static final String EXTRA_DATA_CONFIG = "data_config";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EVENT_ID = "event_id";
    public static final String EXTRA_PHOTO_LIST_SELECTED = "photo_list_selected";
    public static final String EXTRA_SHOW_RELOGIN_DLG = "show_relogin_dlg";
    public static final String EXTRA_HAS_TITLE = "has_title";
    public static final String EXTRA_RELOGIN_BEAN = "relogin_bean";
    public static final String EXTRA_VIDEO_DATA = "video_data";
    public static final String EXTRA_KEY_IS_DATA = "key_is_data";
    public static final String EXTRA_INVITE_CODE = "invite_code";
    public static final String EXTRA_REQUEST_CODE = "request_code";


    /**
     * 获取app的string资源
     */
    public static String getAppString(@StringRes int resId) {
        // Reads through the application-wide instance, so no Context is needed, but
        // BoxApplication.instance must already be set or this throws NullPointerException.
        return BoxApplication.instance.getResources().getString(resId);
    }

    public static void startActivity(Context context, Class clz, String title) {
        // Uses title for both the f_title and activity_title extras, via the 4-argument overload.
        startActivity(context, clz, title, title);
    }

    public static void startActivityForResult(Activity activity, Class clz, String title, Intent intent, int requestCode) {

        // Unlike the 5-argument startActivity, this always overrides any target already on the
        // intent. An extra stored as another type, such as a boolean, reads back as the default 0
        // and picks BaseActivity.
        if (intent.getIntExtra(EXTRA_TRANSLUCENT, 0) == VALUE_ONE) {
            // 透明Activity
            intent.setClass(activity, TransparentActivity.class);
        } else {
            intent.setClass(activity, BaseActivity.class);
        }

        // Only the fully qualified name of clz is stored, not the class object.
        intent.putExtra(EXTRA_CLASS, clz.getName());
        intent.putExtra(EXTRA_TITLE, title);
        // The result comes back to activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Context context, Class clz, String title, Intent intent) {
        // The same title fills both title extras, and the caller's intent is passed on, so extras
        // already put on it are kept.
        startActivity(context, clz, title, title, intent);
    }

    public static void startActivity(Context context, Class clz, String title, String activityTitle) {
        // A fresh intent has no component, so this path always ends up with BaseActivity as host.
        Intent intent = new Intent();
        startActivity(context, clz, title, activityTitle, intent);
    }

    public static void startActivity(Context context, Class clz, String title, String activityTitle, Intent intent) {
        // A null context makes the launch a silent no-op.
        if (context == null)
            return;
        // A component set by the caller, such as BehindActivity in PermissionLauncher, stays the
        // real target; only the extras below are added.
        if (intent.getComponent() == null) {
            if (intent.getIntExtra(EXTRA_TRANSLUCENT, 0) == VALUE_ONE) {
                // 透明Activity
                intent.setClass(context, TransparentActivity.class);
            } else if (intent.getComponent() == null) {
                intent.setClass(context, BaseActivity.class);
            }
        }
        // These puts overwrite any f_class, f_title or activity_title extras already on the
        // intent.
        intent.putExtra(EXTRA_CLASS, clz.getName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ACTIVITY_TITLE, activityTitle);

        // 无context, 直接以新窗口打开
        if (!(context instanceof Activity)) {
            // Android rejects startActivity from a non-Activity context, such as the application,
            // unless this flag is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void startActivity(Context context, Intent intent) {
        // 无context, 直接以新窗口打开
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
