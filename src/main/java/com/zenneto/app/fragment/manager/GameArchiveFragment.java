/*
 * Settings screen for choosing the base URL the app uses. The preferences named by PREFS_NAME hold
 * each known URL as a boolean key, plus the key "1", whose string value is the chosen URL that
 * getSavedUrl returns. onViewReady loads those keys into rows built by addUrlView. Each row gets a
 * select listener and a delete listener, and both change selectedUrl, selectedView and the
 * preferences. saveAndRestart writes selectedUrl under "1" and then ends the process. The screen
 * also shows the channel, the version and a log toggle.
 */
package com.zenneto.app.fragment.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ChannelConfig;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameArchiveFragment
        extends TitleFragment {

    public static final String PREFS_NAME = "game_archive";

    @FindView(R.id.s8)
    public LinearLayout urlContainer;

    @FindView(R.id.t8)
    public EditText urlInput;

    @FindView(R.id.p8)
    public TextView channelView;

    @FindView(R.id.x8)
    public TextView versionView;

    @FindView(R.id.w8)
    public TextView logStatusView;

    /**
     * Static so any Context can read the saved choice; returns an empty string when nothing has
     * been saved under "1".
     */
    public static String getSavedUrl(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("1", "");
    }

    public String selectedUrl;

    // 定义集合存储url
    public List<String> urls = new ArrayList<>();
    // 当前选中的url视图
    public View selectedView;

    /**
     * Assigned in onViewReady. addUrl, saveAndRestart, addUrlView and the listener classes all
     * dereference it, so they may only run after that.
     */
    public SharedPreferences preferences;

    @Override
    public int getLayoutId() {
        return R.layout.V0;
    }

    @ViewClick(2131296776)
    public void addUrl() {
        String newUrl = urlInput.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces counts as empty and is ignored.
        if (TextUtils.isEmpty(newUrl)) return;
        if (urls.contains(newUrl)) return;
        preferences.edit().putBoolean(newUrl, true).apply();

        if (selectedView != null && !selectedView.isSelected()) {
            selectedView.setSelected(false);
        }
        addUrlView(newUrl);
    }

    // 保存并重启
    @ViewClick(2131296777)
    public void saveAndRestart() {
        // An empty selectedUrl, including one cleared by deleting the selected row, gets a toast
        // and nothing is saved.
        if (TextUtils.isEmpty(selectedUrl)) {
            ToastUtil.getInstance().showMessage("要选择一个哟~");
            return;
        }
        preferences.edit().putString("1", selectedUrl).apply();
        // apply() writes to disk asynchronously, so the 1000 ms delay before killing the process
        // gives that write time to finish.
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                Process.killProcess(Process.myPid());
            }
        }, 1000);
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> savedUrls = preferences.getAll().keySet();
        // Every key is copied, including "1", which the row loop below skips.
        urls.addAll(savedUrls);

        // 去重
        urls.remove("http://test.api-host.example/app/");
        urls.remove("http://prd-api.api-host.example/app/");
        urls.add(0, "http://prd-api.api-host.example/app/");
        urls.add(0, "http://test.api-host.example/app/");

        // 初始化UI
        for (String url : urls) {
            if (url.equals("1")) continue;
            addUrlView(url);
        }

        channelView.setText(String.format("渠道：%s", ChannelConfig.getInstance().getChannel()));
        String versionName = "";
        int versionCode = 0;
        PackageManager packageManager = getContext().getPackageManager();
        try {
            // If the lookup fails, the name stays empty and the code stays 0, so the version label
            // shows those defaults.
            PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            Log.e("-----------", "**********1111**" + versionCode + "**" + versionName);
        } catch (Exception ex) {
            Log.e("-----------", "**********222");

        }
        Log.e("-----------", "**********" + versionCode);
        versionView.setText(String.format("版本：%s（%d）", versionName, versionCode));

        logStatusView.setText(LogUtils.isLogEnabled() ? "日志状态：开启" : "日志状态：关闭");
        logStatusView.setOnClickListener(new GameArchiveFragment$LogToggleClickListener(this));
    }

    // 添加URL视图
    private void addUrlView(String url) {
        // 创建URL View
        View view = ViewUtils.inflateView(activity, R.layout.W0);
        // 查找TextView
        TextView urlTextView = (TextView) view.findViewById(R.id.v8);
        // 设置URL和选中状态
        if (preferences.getString("1", "").equals(url)) {
            // A row whose URL equals the saved choice under "1" starts selected and becomes the
            // fragment's selection, so saveAndRestart works without a new tap.
            selectedUrl = url;
            selectedView = urlTextView;
            // 初始化选中
            urlTextView.setSelected(true);
        } else {
            // 初始化未选中
            urlTextView.setSelected(false);
        }
        urlTextView.setText(url);

        View deleteButton = view.findViewById(R.id.u8);
        // 内置url不能删除
        if ("http://test.api-host.example/app/".equals(url) || "http://prd-api.api-host.example/app/".equals(url)) {
            // The two built-in URLs get no visible delete button, so they cannot be removed from
            // the list.
            deleteButton.setVisibility(View.GONE);
        }
        // 点击事件
        deleteButton.setOnClickListener(new GameArchiveFragment$DeleteUrlClickListener(this, view, url));
        // 选中事件
        view.setOnClickListener(new GameArchiveFragment$SelectUrlClickListener(this, urlTextView, url));
        // 添加到容器
        urlContainer.addView(view);
    }

    /**
     * Static accessors let the listener classes read preferences and set selectedUrl;
     * setSelectedUrl returns the value it stored.
     */
    public static SharedPreferences getPreferences(GameArchiveFragment fragment) {
        return fragment.preferences;
    }

    public static String setSelectedUrl(GameArchiveFragment fragment, String url) {
        fragment.selectedUrl = url;
        return url;
    }

    @Override
    public String getPageName() {
        return "GameArchiveFragment";
    }
}
