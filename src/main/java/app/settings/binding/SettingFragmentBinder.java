/*
 * Wires the settings screen from a SettingFragment and its inflated root view. It stores the
 * looked-up views in the fragment's fields and attaches one listener per clickable row. Each
 * listener receives this binder and the fragment and forwards its click to one fragment handler.
 * The binder lives in another package, so it assigns the fragment's fields directly and those
 * fields must be public.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.fragment.settings.SettingFragment;
import com.zenneto.app.widget.custom.CheckView;

public class SettingFragmentBinder {
    
    /**
     * bindViews runs before bindClickListeners, so the fragment's view fields are set before any
     * row gets a listener.
     */
    public SettingFragmentBinder(SettingFragment fragment, View rootView) {
        bindViews(fragment, rootView);
        bindClickListeners(fragment, rootView);
        bindExtras(fragment, rootView);
    }
    
    /**
     * Each lookup searches rootView's hierarchy. A missing id leaves null in the field, and a view
     * of another type makes the cast throw ClassCastException.
     */
    private void bindViews(SettingFragment fragment, View rootView) {
        fragment.privateSwitch = (CheckView) rootView.findViewById(R.id.fragment_settings_download_only_by_wifi_check);
        fragment.switchAbstract = (CheckView) rootView.findViewById(R.id.fragment_settings_install_end_to_del_pkg_check);
        fragment.versionText = (TextView) rootView.findViewById(R.id.fragment_settings_install_pkg_dir);
        fragment.strictSwitch = (CheckView) rootView.findViewById(R.id.fragment_settings_common_video_play_in_wifi_check);
        fragment.floatSwitch = (CheckView) rootView.findViewById(R.id.fragment_settings_common_app_update_notice_check);
        fragment.uploadLogText = (TextView) rootView.findViewById(R.id.tv_upload_speed_log_result);
        fragment.cacheButton = (TextView) rootView.findViewById(R.id.fragment_settings_common_cache_desc);
        fragment.linkLabel = (TextView) rootView.findViewById(R.id.fragment_settings_common_box_update_desc);
        // The logout and cancel-account views are stored here and also get RemoveLogClickListener
        // and SubmitClickListener below.
        fragment.removeButton = (TextView) rootView.findViewById(R.id.fragment_settings_logout);
        fragment.uploadButton = (TextView) rootView.findViewById(R.id.fragment_setting_cancel_account);
        // This view is also a click target: bindClickListeners attaches HelpClickListener to the
        // same id.
        fragment.signatureLabel = (TextView) rootView.findViewById(R.id.fragment_settings_common_google_related);
        fragment.installStatusText = (TextView) rootView.findViewById(R.id.fragment_settings_common_game_helper_desc);
        fragment.permissionHintView = (TextView) rootView.findViewById(R.id.tv_push_notice);                   // 通知权限提示文本
        fragment.permissionStatusText = (TextView) rootView.findViewById(R.id.tv_push_open);                   // 通知权限状态文本
        fragment.packageSwitch = (CheckView) rootView.findViewById(R.id.fragment_settings_personalized_recommendation_check);   // 个性化推荐开关
    }
    
    /**
     * Attaches one listener per clickable row, and each listener sends its click through
     * ViewClickAspect's check to one fragment handler. If findViewById returns null for any id,
     * setOnClickListener throws NullPointerException, so every id must exist under rootView.
     */
    private void bindClickListeners(SettingFragment fragment, View rootView) {
        rootView.findViewById(R.id.fragment_settings_common_app_game_helper).setOnClickListener(new PluginClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_download_only_by_wifi).setOnClickListener(new PrivateSwitchClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_install_by_auto).setOnClickListener(new OpenLinkClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_install_end_to_del_pkg).setOnClickListener(new AbstractSwitchClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_common_video_play_in_wifi).setOnClickListener(new StrictSwitchClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_common_app_update_notice).setOnClickListener(new FloatSwitchClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_common_google_related).setOnClickListener(new HelpClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_common_dis_connect).setOnClickListener(new ArticleClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_upload_speed_log).setOnClickListener(new UploadSignatureClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_common_push).setOnClickListener(new NotificationPermissionClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_common_clear_cache).setOnClickListener(new ClearCacheClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_common_box_update).setOnClickListener(new VipClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_download_title).setOnClickListener(new AboutClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_assist_title).setOnClickListener(new VersionClickListener(this, fragment));
        rootView.findViewById(R.id.fragment_settings_logout).setOnClickListener(new RemoveLogClickListener(this, fragment));
        // Each setOnClickListener call replaces any click listener the view already had.
        rootView.findViewById(R.id.fragment_setting_cancel_account).setOnClickListener(new SubmitClickListener(this, fragment));      // 账号注销
    }
    
    private void bindExtras(SettingFragment fragment, View rootView) {
    }
}
