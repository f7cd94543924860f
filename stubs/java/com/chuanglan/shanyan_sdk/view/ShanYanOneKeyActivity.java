/*
 * Builds the whole auth page in code from the app's active PrivacyConfig and leaves each outcome
 * to AppInstaller: back and the switch text report a cancel, and the button asks for the token
 * once the agreement box, when shown, is ticked. The page finishes itself only when no config is
 * active or a custom view with isFinish is clicked. The static r lets
 * GenAuthnHelper.quitAuthActivity find the page and close it, and onDestroy clears r only while it
 * still points at this page.
 */
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.http.keywords.ConfigManager;
import app.http.keywords.CustomViewSettings;
import app.http.keywords.LayoutUtils;
import app.http.keywords.OperatorHelper;
import app.http.keywords.PrivacyConfig;
import app.http.keywords.PrivacyTextHelper;
import app.http.login.AppInstaller;
import onekey.login.core.util.BarConfig;

import java.lang.ref.WeakReference;

import stubs.onekey.Carrier;

/**
 * Stands in for the one-key login SDK's (Shanyan) auth page. It lays out the active PrivacyConfig:
 * back icon, logo, the masked number, the login button, the privacy line (built by the SDK's own
 * PrivacyTextHelper) and the app's custom views. The button asks AppInstaller for the token; back
 * and the switch text cancel.
 */
public class ShanYanOneKeyActivity extends Activity {
    public static WeakReference<ShanYanOneKeyActivity> r;

    public ProgressBar loading;
    public CheckBox privacyCheck;
    public PrivacyConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ConfigManager.getInstance().getActiveConfig();
        if (config == null) {
            finish();
            return;
        }
        r = new WeakReference<>(this);
        LayoutUtils.applySystemBarTintConfig(getWindow(), config);
        RelativeLayout root = new RelativeLayout(this);
        root.setBackground(config.loginBackground);

        ImageView back = new ImageView(this);
        back.setImageDrawable(config.backIcon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInstaller.getInstance().onPageCancelled();
            }
        });
        root.addView(back, params(this, config.backIconWidth, config.backIconHeight, 12, false));

        ImageView logo = new ImageView(this);
        logo.setImageDrawable(config.loginIcon);
        root.addView(logo, params(this, config.loginIconWidth, config.loginIconHeight, 80, true));

        TextView number = new TextView(this);
        number.setText(Carrier.maskedNumber);
        number.setTextSize(20);
        root.addView(number, params(this, -1, -1, config.numberTopMargin, true));

        if (config.switchVisible) {
            TextView other = new TextView(this);
            other.setText("其他方式登录");
            other.setTextColor(config.switchTextColor);
            other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppInstaller.getInstance().onPageCancelled();
                }
            });
            root.addView(other, params(this, -1, -1, config.switchTopMargin, true));
        }

        Button login = new Button(this);
        login.setText(config.loginBtnText);
        if (config.loginBtnBackground != null) {
            login.setBackground(config.loginBtnBackground);
        }
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.privacyCheckBoxVisible && !privacyCheck.isChecked()) {
                    Toast.makeText(ShanYanOneKeyActivity.this, "请勾选协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                AppInstaller.getInstance().loginFromPage();
            }
        });
        RelativeLayout.LayoutParams loginParams = params(this, -1, config.loginBtnHeight, config.loginBtnTopMargin, true);
        loginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        loginParams.leftMargin = loginParams.rightMargin = BarConfig.dpToPx(this, 40);
        root.addView(login, loginParams);

        LinearLayout privacyView = new LinearLayout(this);
        privacyView.setGravity(Gravity.CENTER_VERTICAL);
        privacyCheck = new CheckBox(this);
        privacyCheck.setChecked(config.privacyChecked);
        privacyCheck.setVisibility(config.privacyCheckBoxVisible ? View.VISIBLE : View.GONE);
        TextView privacyText = new TextView(this);
        privacyView.addView(privacyCheck);
        privacyView.addView(privacyText);
        root.addView(privacyView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String operator = OperatorHelper.getInstance().getOperator(this);
        PrivacyTextHelper.setPrivacyText(config, this, privacyText, operatorTermsName(operator),
                config.privacyName1, config.privacyName2, config.privacyName3,
                operatorTermsUrl(operator), config.privacyUrl1, config.privacyUrl2, config.privacyUrl3,
                config.privacyLinkColor, config.privacyTextColor, privacyView, config.privacyTopMargin, -1, -1, "auth");

        for (final CustomViewSettings settings : config.customViews) {
            final View view = settings.getView();
            if (view == null) {
                continue;
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getLayoutParams() == null) {
                LayoutUtils.applyCustomViewLayout(this, settings);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (settings.getCustomInterface() != null) {
                        settings.getCustomInterface().onViewAttached(ShanYanOneKeyActivity.this, v);
                    }
                    if (settings.isFinish()) {
                        finish();
                    }
                }
            });
            root.addView(view);
        }

        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(loading, loadingParams);

        setContentView(root);
        AppInstaller.getInstance().onPageShown();
    }

    public void showLoading(boolean show) {
        if (loading != null) {
            loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so the back key only reports the cancel and never closes
        // the page here.
        AppInstaller.getInstance().onPageCancelled();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (r != null && r.get() == this) {
            r = null;
        }
    }

    private static RelativeLayout.LayoutParams params(Context context, int widthDp, int heightDp, int topDp, boolean centered) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                widthDp > 0 ? BarConfig.dpToPx(context, widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT,
                heightDp > 0 ? BarConfig.dpToPx(context, heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = BarConfig.dpToPx(context, topDp);
        params.leftMargin = centered ? 0 : BarConfig.dpToPx(context, 12);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (centered) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    private static String operatorTermsName(String operator) {
        if ("CUCC".equals(operator)) {
            return "联通统一认证服务条款";
        } else if ("CTCC".equals(operator)) {
            return "天翼服务及隐私协议";
        }
        return "中国移动认证服务条款";
    }

    private static String operatorTermsUrl(String operator) {
        if ("CUCC".equals(operator)) {
            return "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        } else if ("CTCC".equals(operator)) {
            return "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
        }
        return "https://wap.cmpassport.com/resources/html/contract.html";
    }
}
