/*
 * Builds the first-run guide: a three-page ViewPager of full-image pages with an indicator, a skip
 * view and, in one branch, a privacy agreement dialog. Page taps, the skip view and the dialog
 * buttons are handled by separate listener classes. These reach back into the fragment through its
 * static accessors. Leaving via the skip view or the last page goes through finishToMain, which
 * closes the host activity and opens the main tab.
 */
package com.zenneto.app.fragment.invate;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ui.account.base.AccountGuardActivity;
import app.dialog.PrivacyAgreementDialog;
import app.common.service.data.CommonPreferences;
import app.common.service.ui.nav.MainNavigator;
import app.util.NetworkUtils;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.adapter.pager.GuideAdapter;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.icon.GuideIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends TitleFragment<AccountGuardActivity> {

    public ViewPager viewPager;
    public GuideIndicator indicator;
    public GuideAdapter adapter;
    public List<View> views;
    public View skipView;
    public PrivacyAgreementDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.I2;
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();

        this.viewPager = (ViewPager) findView(R.id.Cx);
        this.indicator = (GuideIndicator) findView(R.id.be);
        this.views = new ArrayList<>();
        // The page count comes from this array. GuidePageClickListener compares its position with
        // this same array's length to find the last page.
        int[] drawables = new int[]{R.drawable.r6, R.drawable.s6, R.drawable.t6};
        int len = drawables.length;
        View view;
        for (int i = 0; i < len; i++) {
            view = ViewUtils.inflateView(this.activity, R.layout.J2);
            // Each page gets its own index, so a tap on page i moves to i + 1, or leaves the guide
            // from the last page.
            view.setOnClickListener(new GuidePageClickListener(this, i, drawables));
            ((ImageView) view).setImageResource(drawables[i]);
            this.views.add(view);
        }
        skipView = findView(R.id.ce);
        skipView.setOnClickListener(new GuideEnterClickListener(this));

        this.adapter = new GuideAdapter();
        this.adapter.setViews(this.views);

        this.viewPager.setAdapter(this.adapter);
        // The limit equals the page count (three), so every page stays attached instead of being
        // destroyed when swiped away.
        this.viewPager.setOffscreenPageLimit(this.views.size());
        this.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the indicator in step with swipes and with the setCurrentItem calls made
                // by page taps.
                GuideFragment.this.indicator.setSelectedIndex(position);
            }
        });

        // When the preference does not report an accepted agreement, third-party SDKs are started
        // and the method returns before any dialog code.
        if (!CommonPreferences.getInstance().isPrivacyAgreementAccepted()) {
            BoxApplication.instance.initThirdPartySdks();
            return;
        }

        String url;
        // A false network result selects the page bundled in the app's assets; otherwise the
        // remote page is loaded.
        if (!NetworkUtils.getInstance().waitForNetwork()) {
            url = "file:///android_asset/html/privacy.html";

        } else {
            url = "http://resource.example/app/h5/htmls/private.html";
        }
        // Avoids stacking a second dialog over one that is showing. A missing or hidden dialog is
        // replaced by a new one.
        if (this.dialog == null || !this.dialog.isShowing()) {
            this.dialog = new PrivacyAgreementDialog(getContext(), url)
                    .setCancelListener(new GuidePrivacyClickListener())
                    .setAgreeListener(new GuideCloseClickListener(GuideFragment.this));
            this.dialog.show();
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
            // Width is four fifths of the display width, e.g. 1080 px gives 864 px. The attributes
            // are applied after show() on the dialog's window.
            params.width = (defaultDisplay.getWidth() * 4) / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    public String getPageName() {
        return "GuideFragment";
    }

    private void finishToMain() {
        this.activity.finish();
        // The guide activity is finished first, then the application's device-info method runs,
        // then the main tab opens on the speed tab.
        BoxApplication.instance.toggleDeviceInfoReported();
        MainNavigator.openMainTab(this.activity, MainFragment.speedTab);
    }

    /**
     * These static accessors let the listener classes reach the pager, indicator, host activity
     * and private finishToMain.
     */
    public static ViewPager getViewPager(GuideFragment fragment) {
        return fragment.viewPager;
    }

    public static GuideIndicator getIndicator(GuideFragment fragment) {
        return fragment.indicator;
    }

    public static Activity getHostActivity(GuideFragment fragment) {
        return fragment.activity;
    }

    public static void invokeFinishToMain(GuideFragment fragment) {
        fragment.finishToMain();
    }
}
