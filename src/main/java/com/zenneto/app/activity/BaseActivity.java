/*
 * Base activity that hosts one fragment named by the "f_class" extra and forwards activity
 * results, permission results and new intents to it. It records page start and end with
 * MobclickAgent using the fragment's class name. Its main-thread Handler is created in onCreate
 * and cleared in onDestroy. Subclasses change setup through isNavHideEnabled, onPreCreate and
 * addFragment.
 */
package com.zenneto.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.capk.install.InstallPermissionChecker;
import app.core.base.json.AppInstaller;
import app.util.HandlerUtils;
import app.util.InputMethodHelper;
import app.util.LogUtils;
import app.util.StatusBarUtils;
import app.media.picker.PermissionRequester;
import app.common.service.ui.dialog.DialogManager;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.format.DisplayUtils;
import app.dialog.RestartAppDialog;

import com.umeng.analytics.MobclickAgent;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.base.BaseFragment;

import ken.android.activity.BindActivity;

/**
 * Activity基类
 */
@BindActivity
public class BaseActivity extends AppCompatActivity {

    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set only in onCreate when "f_class" names a fragment; otherwise null, and every forwarding
     * method checks for that.
     */
    public BaseFragment currentFragment;
    public Context activityContext;
    public static final int REQUEST_CODE = 2134;
    /**
     * Created after super.onCreate and cleared of callbacks in onDestroy.
     */
    public Handler mainHandler;

    /**
     * When true, onCreate applies the transparent dark status bar and passes the "hide_nav" extra
     * on.
     */
    public boolean isNavHideEnabled() {
        return true;
    }

    /**
     * Unwraps only one TintContextWrapper level. Returns null for other contexts, or before
     * onCreate has created the handler.
     */
    public static Handler getHandler(Context context) {
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).mainHandler;
        } else if (context instanceof TintContextWrapper) {
            Context baseContext = ((TintContextWrapper) context).getBaseContext();
            if (baseContext instanceof BaseActivity) {
                return ((BaseActivity) baseContext).mainHandler;
            }
        }
        return null;
    }

    /**
     * Runs before super.onCreate, after the status bar setup.
     */
    public void onPreCreate() {
    }

    /**
     * Null when the extra is absent; an empty string only if reading the intent throws.
     */
    public String getFragmentClass() {
        try {
            Intent intent = getIntent();
            return intent.getStringExtra("f_class");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean supportsBackFragment() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for REQUEST_CODE shows the restart dialog once package installs are allowed and
        // is not forwarded to the fragment. All other codes go to the fragment.
        if (REQUEST_CODE == requestCode) {
            if (InstallPermissionChecker.canInstallPackages(this)) {
                DialogManager.getInstance().showDialogInItsContext(new RestartAppDialog(this));
            }
        } else if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the fragment reports an empty view. Otherwise finish() is called
        // directly, so any fragment back stack is not popped first.
        if (currentFragment != null && currentFragment.isEmptyView()) {
            return;
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These steps run before super.onCreate, so the helpers see the activity before its
        // fragments are restored.
        AppInstaller.prepare(this);
        activityContext = this;
        Intent intent =  getIntent();
        Bundle extras = intent.getExtras();
        if (isNavHideEnabled()) {
            // With no extras hideNav is false.
            boolean hideNav = extras != null && extras.getBoolean("hide_nav");
            StatusBarUtils.getInstance().setTransparentDarkStatusBar(this, hideNav);
        }

        onPreCreate();
        VpnSpeedStarter.getInstance().attachContext(getApplicationContext());

        super.onCreate(savedInstanceState);
        mainHandler = new Handler();
        // Without extras or with an empty "f_class", no fragment is added and currentFragment
        // stays null.
        if (extras != null) {
            String fName = extras.getString("f_class");
            if (TextUtils.isEmpty(fName)) {
                return;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The extras become the fragment's arguments; a class that is not a BaseFragment fails
            // this cast.
            currentFragment =  (BaseFragment) Fragment.instantiate(this,fName, extras);
            LogUtils.logInfo(TAG,"fName",fName);
            currentFragment.ensureLoaded();
            addFragment(ft,currentFragment);
            BaseFragment.commitSafely(ft);
        }

    }

    /**
     * Adds to the window content view by default; subclasses can supply their own layout and
     * container.
     */
    public void addFragment(FragmentTransaction ft,Fragment fragment) {
        ft.add(android.R.id.content, fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending callbacks are removed so none run after the activity is destroyed.
        HandlerUtils.clearAllCallbacks(mainHandler);
        DialogManager.getInstance().dismissAll(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the first intent; only the
        // fragment sees the new extras.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        if (currentFragment != null) {
            currentFragment.updateArguments(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, using the same class name.
        if (currentFragment != null) {
            MobclickAgent.onPageEnd(currentFragment.getClass().getSimpleName());
        }
        MobclickAgent.onPause(this);
        InputMethodHelper.getInstance().hideKeyboard(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getObbDir is called on the application only when either storage permission is granted.
        if (PermissionRequester.hasStoragePermission()||PermissionRequester.hasManageStoragePermission()) {
            BoxApplication.instance.getObbDir();
        }
        if (currentFragment != null) {
            MobclickAgent.onPageStart(currentFragment.getClass().getSimpleName());
        }
        MobclickAgent.onResume(this);

        if (DisplayUtils.getInstance().isDebuggable(this)) {
            DisplayUtils.getInstance().logFragments(this);
        }

    }

    /**
     * With super skipped, neither fragment nor view state carries over when the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is not saved.
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
