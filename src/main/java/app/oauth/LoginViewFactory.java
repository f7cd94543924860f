/*
 * Builds the PrivacyConfig that styles the one-tap phone login page. It loads the drawables,
 * creates two extra TextViews, and passes them with margins, sizes, button text and agreement
 * links through the PrivacyConfig.Params builder into one built object. The tip view carries a
 * ViewAttachListener that hands the caller's LoginConfigBean back through LoginCallback. A static
 * RelativeLayout can be made visible again through showLoginView once it has been set.
 */
package app.oauth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DisplayHelper;
import app.callback.LoginCallback;
import app.http.keywords.PrivacyConfig;
import app.http.listener.ViewAttachListener;

import com.zenneto.R;
import com.zenneto.app.bean.user.LoginConfigBean;

public class LoginViewFactory {

    /**
     * Shared static reference read by showLoginView; while it is null, showLoginView does nothing.
     */
    public static RelativeLayout loginLayout;

    /**
     * config must not be null, since mOperation is read directly. The value 1 selects the binding
     * wording for both the button and the tip; any other value keeps the login wording.
     */
    public static PrivacyConfig createLoginView(final Context context, final LoginConfigBean config,final LoginCallback callback) {

        Drawable back = context.getResources().getDrawable(R.drawable.icon_toolbar_back);
        Drawable btnBg = context.getResources().getDrawable(R.drawable.drawable_selector_btn);
        // mOperation 1 gives the bind-phone label; 0, 2 or any other value gives the one-tap login
        // label.
        String btnText = config.mOperation == 1 ? "绑定手机号" : "本机号码一键登录";
        Drawable logo = context.getResources().getDrawable(R.drawable.ic_oauth_login_icon);
        Drawable loginBg = context.getResources().getDrawable(R.drawable.drawable_oauth_login_bg);
        Drawable checkedIcon = context.getResources().getDrawable(R.drawable.icon_privacy_policy_agree);
        Drawable uncheckedIcon = context.getResources().getDrawable(R.drawable.icon_privacy_policy_white);
        TextView sloganView = new TextView(context);
        sloganView.setText("蓝鲸游戏助手");
        sloganView.setTextColor(Color.parseColor("#ffffff"));
        sloganView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams sloganParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 145 - 5 = 140 dp, converted to pixels by the cached helper, places the slogan 140 dp
        // below the top of its parent; CENTER_HORIZONTAL centres it across.
        sloganParams.setMargins(0, DisplayHelper.getInstance().dpToPxCached(145 - 5), 0, 0);
        sloganParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sloganView.setLayoutParams(sloganParams);

        TextView tipTextView = new TextView(context);
        tipTextView.setText("手机验证登录");
        // Replaces the default tip text only for mOperation 1, so the tip follows the same rule as
        // btnText.
        if (config.mOperation == 1) {
            tipTextView.setText("验证码绑定");
        }
        tipTextView.setTextColor(Color.parseColor("#2992ff"));
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams tipTextViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -400 + 735 = 335 dp top margin, converted the same way as the slogan's, which puts the
        // tip well below the slogan.
        tipTextViewParams.setMargins(0, DisplayHelper.getInstance().dpToPxCached(-400 + 735), 0, 0);
        tipTextViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tipTextView.setLayoutParams(tipTextViewParams);

        // Unlike the custom views above, the sizes and margins in this chain are passed to the
        // builder as plain numbers, not through DisplayHelper; for example, the back icon is 43 -
        // 10 = 33 by 33. The slogan is added with both flags false and no listener, and the tip
        // with the first flag true and a listener. The privacy box starts unchecked and hidden.
        PrivacyConfig privacyConfig = new PrivacyConfig.Params()
                .setBackIcon(back)
                .setBackIconWidth(43 - 10)
                .setBackIconHeight(43 - 10)
                .setNavTitle("")
                .setLoginBackground(loginBg)//背景
                .setLoginIcon(logo)
                .setLoginIconWidth(80)
                .setLoginIconHeight(80)
                .addCustomView(sloganView, false, false, null)
                .setNumberTopMargin(190)
                .setSwitchTopMargin(23)
                .setSwitchVisible(true)
                .setSwitchTextColor(Color.parseColor("#ffffff"))
                .setLoginBtnTopMargin(225)
                .setLoginBtnHeight(265)
                .setLoginBtnBackground(btnBg)
                .setLoginBtnText(btnText)
                .addCustomView(tipTextView, true, false, new ViewAttachListener() {
                    @Override
                    public void onViewAttached(Context context, View view) {
                        // callback may be null, and then attaching the view has no effect;
                        // otherwise the same config passed to createLoginView is given to onLogin.
                        if (callback != null)
                            callback.onLogin(config);
                    }
                })
                .setPrivacyChecked(false)
                .setPrivacyCheckBoxVisible(false)
                .setCheckedIcon(checkedIcon)
                .setUncheckedIcon(uncheckedIcon)

                .setPrivacyTopMargin(60)
                .setPrivacyTextColors(context.getResources().getColor(R.color.color_text), context.getResources().getColor(R.color.color_main))
                .addServiceAgreement("星云助手用户协议", "http://resource.nebula.example/nebula/h5/htmls/service.html")
                .addPrivacyPolicy("隐私政策", "http://resource.nebula.example/nebula/h5/htmls/private.html")
                .setPrivacyTextFormat("我已阅读并同意", "、", "、", "", "并授权获取本机号码")
                .build();

        return privacyConfig;
    }

    /**
     * Changes only the visibility of a layout that other code has stored in loginLayout; with null
     * it returns silently.
     */
    public static void showLoginView(){
        if(loginLayout!=null){
            loginLayout.setVisibility(View.VISIBLE);
        }
    }
}
