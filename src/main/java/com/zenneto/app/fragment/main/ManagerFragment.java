/*
 * Builds the user-centre page: a profile header, a grid of tool tiles, a grid of game-service
 * tiles, and the click handling for all of them. Which tiles appear depends on config flags and
 * the user's login and binding state, read each time a list is built. Each click handler picks its
 * action by the tile's icon resource id, so that id is the tile's identity. The fragment registers
 * with three user and login notifiers in initPresenterData and removes itself in onDestroy.
 * onUserInfo updates the header and rebuilds the tool grid each time the user is logged in.
 */
package com.zenneto.app.fragment.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayHelper;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.callback.IndexProvider;
import app.ui.list.GameDetailCallback;
import app.common.service.report.page.UserCenterActivity;
import app.dialog.ShareDialog;
import app.util.ChannelConfig;
import app.common.service.ui.AppUtils;
import app.common.service.ui.ImageLoader;
import app.format.ConfigManager;
import app.format.RealNameAuthUtils;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.dialog.ToolbarScrollHelper;
import app.time.TimeFormatter;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.nav.UserPageNavigator;
import app.common.service.ui.stats.HomeNewsEvents;
import app.common.service.ui.stats.MyPageEvents;
import app.qqlogin.LoginStatusNotifier;
import app.qqlogin.UserInfoNotifier;
import app.qqlogin.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenneto.app.R;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.app.fragment.base.MenuFragment;
import com.zenneto.app.fragment.user.UserGamePagerFragment;
import com.zenneto.app.widget.custom.CustomNestedScrollView;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import org.jetbrains.annotations.NotNull;

public class ManagerFragment extends MenuFragment<UserCenterActivity> implements GameDetailCallback {

    /**
     * Passed to the bind-phone page from the e7 tile; onValue compares the returned code with it,
     * so that returning from that flow opens the invite dialog.
     */
    public final int requestCode = 10;
    @FindView(R.id.Te)
    public ImageView avatarView;
    @FindView(R.id.Se)
    public TextView nicknameText;
    @FindView(R.id.Ue)
    public ImageView expireIcon;
    @FindView(R.id.Qe)
    public TextView expireText;
    @FindView(R.id.Re)
    public TextView accountText;
    @FindView(R.id.Vh)
    public ImageView couponIcon;
    @FindView(R.id.Ge)
    public CustomRecyclerView toolRecycler;
    @FindView(R.id.EB)
    public RecyclerView serviceRecycler;
    @FindView(R.id.He)
    public ImageView headerBadge;

    public ServiceItemAdapter toolAdapter;
    public ShareDialog shareDialog;

    /**
     * Running total of every scrollY the scroll listener reports. It is never reset, and it is
     * passed whole to ToolbarScrollHelper.
     */
    public float scrollOffset;

    @Override
    public void onSecondMenuAction() {
        HomeNewsEvents.reportMyMessageCenter();
    }

    public MoreServiceAdapter serviceAdapter;

    /**
     * Each call evaluates the config and channel checks afresh, and items are added in a fixed
     * order. If all three conditions hold, the result is [Y6, j7, X6]. Only the account item
     * carries a non-zero badge type, which MoreServiceAdapter uses to choose its badge image.
     */
    private List<ServiceItem> buildAccountServices() {
        final List<ServiceItem> services = new ArrayList<>();
        if (ConfigManager.getInstance().isShowGoogleFrameEnabled() && ChannelConfig.isShowBuy()
                        && !ChannelConfig.isInMarketList("谷歌套件")) {
            services.add(new ServiceItem(R.drawable.j7, "谷歌套件"));
        }

        if (ConfigManager.getInstance().hasAccountBuy()
                        && ChannelConfig.isShowBuy()
                        && !ChannelConfig.isInMarketList("账号购买")
                        && ConfigManager.getInstance().hasAccountBuy()) {
            // At this point the list holds at most one item, so size() > 1 is false and the
            // account item always goes to index 0, ahead of the j7 item if that was added.
            int index = services.size() > 1 ? 1 : 0;
            // The fourth argument is the badge type. Any non-zero value shows a badge in the
            // service grid: 1 picks one drawable and any other value picks the other.
            services.add(index, new ServiceItem(R.drawable.Y6, "账号购买", null, ConfigManager.getInstance().getAccountTag()));
        }

        if (!TextUtils.isEmpty(ConfigManager.getInstance().getGameChargeUrl())
                        && !ChannelConfig.isInMarketList("游戏代充")
                        && ConfigManager.getInstance().isShowGameHelpChargeEnabled()) {
            services.add(new ServiceItem(R.drawable.X6, "游戏代充"));
        }
        return services;
    }

    @Override
    public void dispatchAction(int actionId) {
        presenter.requestUserStatus(actionId);
        presenter.refreshCouponStatus();
    }

    /**
     * Five tiles are always present (c7, n7, i7, g7, r7). The others depend on FAQ URL, inviter
     * binding, phone binding, two config flags and the real-name switch. The list replaces the
     * adapter's items entirely, so a tile removed earlier by showError comes back on the next
     * rebuild if its condition still holds.
     */
    private void buildToolItems() {
        ArrayList<ServiceItem> items = new ArrayList<>();
        items.add(new ServiceItem(R.drawable.c7, "我关注的"));

        if (!TextUtils.isEmpty(ConfigManager.getInstance().getFaqUrl())) {
            items.add(new ServiceItem(R.drawable.b7, "常见问题"));
        }

        items.add(new ServiceItem(R.drawable.n7, "兑换会员"));
        items.add(new ServiceItem(R.drawable.i7, "分享APP"));

        if (!UserManager.getInstance().isBindInviter()) {
            // Only shown while no inviter is bound, so the e7 handler never runs for a user who
            // already has one.
            items.add(new ServiceItem(R.drawable.e7, getString(R.string.f4)));
        }

        if (UserManager.getInstance().isBindPhone()) {
            items.add(new ServiceItem(R.drawable.f7, getString(R.string.g4)));
        }

        if (ConfigManager.getInstance().isShowQQGroup()) {
            items.add(new ServiceItem(R.drawable.h7, "官方玩家群"));
        }

        if (ConfigManager.getInstance().isShowWXPublic()) {
            items.add(new ServiceItem(R.drawable.Z6, "官方公众号"));
        }

        items.add(new ServiceItem(R.drawable.g7, "隐私政策"));

        if (RealNameAuthUtils.getInstance().isOpenRealName2()) {
            items.add(new ServiceItem(R.drawable.a7, "实名认证"));
        }

        items.add(new ServiceItem(R.drawable.r7, "用户协议"));

        toolAdapter.setItems(items);
        toolAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserInfo(final UserInfoBean userInfo) {
        LogUtils.logDebugMessage("onUpdateUserInfo=" + userInfo.nickName);
        // When logged out, no userInfo field is read and the header returns to placeholders. The
        // tool grid is not rebuilt in that branch, so it keeps its last contents.
        if (UserManager.getInstance().isLoggedIn()) {
            ImageLoader.loadUserAvatar(avatarView, userInfo.headIcon);
            nicknameText.setText(userInfo.nickName);
            accountText.setVisibility(View.VISIBLE);
            accountText.setClickable(true);

            if (UserManager.isVipValid(userInfo)) {
                // The expiry line is shown only when UserManager judges the VIP period valid;
                // endTime goes through Long.valueOf before TimeFormatter formats it for the sa
                // string.
                expireText.setText(getString(R.string.sa, TimeFormatter
                                .getInstance().formatDate(Long.valueOf(userInfo.endTime))));
                expireText.setVisibility(View.VISIBLE);
                expireIcon.setVisibility(View.VISIBLE);
            } else {
                expireText.setVisibility(View.GONE);
                expireIcon.setVisibility(View.GONE);
            }

            if (userInfo.hasDiscountCoupons()) {
                couponIcon.setVisibility(View.VISIBLE);
            } else {
                couponIcon.setVisibility(View.GONE);
            }

            buildToolItems();

        } else {
            ImageLoader.getInstance().clearViewTags(avatarView);
            avatarView.setImageResource( R.drawable.G8);
            nicknameText.setText(R.string.z9);

            // INVISIBLE keeps the icon's space in the layout, while GONE on the text frees its
            // space.
            expireIcon.setVisibility(View.INVISIBLE);
            expireText.setVisibility(View.GONE);

            // Hidden and made non-clickable together, so the invisible account line cannot still
            // receive taps.
            accountText.setVisibility(View.INVISIBLE);
            accountText.setClickable(false);

            couponIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the bold title row placed above each grid: a plain TextView with 13dp of top padding
     * and no side padding.
     */
    public View createSectionHeader(String title) {
        final TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextColor(getContext().getResources().getColor(R.color.Y0));
        label.getPaint().setFakeBoldText(true);
        label.setPadding(0, DisplayHelper.getInstance().dpToPxCached(13.0F), 0, 0);
        label.setText(title);
        return label;
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        actionToolbar.setItemsSelected(true);
        UserManager.getInstance().addListener(this);
        UserInfoNotifier.getInstance().addListener(this);
        LoginStatusNotifier.getInstance().addListener(this);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        actionToolbar.setSelected(false);

        // Four columns. Items wrap in list order, so the nine tiles possible from buildToolItems
        // with every condition true fill two full rows plus one tile.
        toolRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        toolRecycler.setInsetsDp(44, 13);
        toolRecycler.setHorizontalDivider(new ColorDrawable(getResources().getColor(R.color.m0)));
        toolAdapter = new ServiceItemAdapter();
        toolRecycler.addHeader(createSectionHeader("常用工具"));
        // Must be set before setAdapter and the first bind, because ServiceItemAdapter.getHolder
        // hands each new holder the listener current at creation time; a listener set later would
        // not reach holders already created.
        toolAdapter.setClickListener(item -> {
            switch (ServiceItem.getIconResOf(item)) {
                case R.drawable.i7:
                    MyPageEvents.shareAccelerator();
                    // The dialog is created once and reused. Title, description and link are read
                    // from config only on that first creation, so later config changes do not
                    // reach an existing dialog.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(activity);
                        shareDialog.setTitle(ConfigManager.getInstance().getBalawuTitle());
                        shareDialog.setDescription(ConfigManager.getInstance().getBalawuContent());
                        shareDialog.setLinkUrl(ConfigManager.getInstance().getWapUrlWithCode());
                    }
                    DialogManager.getInstance().showDialogInItsContext(shareDialog);
                    break;

                case R.drawable.c7:
                    UserCenterActivity.postOpenUserPage(UserGamePagerFragment.TAB_COLLECT);
                    break;

                case R.drawable.r7:
                    presenter.openUserAgreement();
                    break;

                case R.drawable.n7:
                    // checkLogin("", true) returns whether the user is logged in; only when it
                    // returns true does the action run.
                    if (UserManager.getInstance().checkLogin("", true)) {
                        presenter.exchangeCode();
                    }
                    break;

                case R.drawable.b7:
                    presenter.openFaq();
                    break;

                case R.drawable.Y6:
                    if (UserManager.getInstance().checkLogin( "", true)) {
                        presenter.openShop();
                    }
                    break;

                case R.drawable.h7:
                    if (!TextUtils.isEmpty(ConfigManager.getInstance().getWapQQGroup())) {
                        presenter.openLogin();
                    }
                    break;

                case R.drawable.Z6:
                    presenter.openChargeRecords();
                    break;

                case R.drawable.a7:
                    if (UserManager.getInstance().checkLogin( "", true)) {
                        PageNavigator.openRealNameAuth(activity);
                    }
                    break;

                case R.drawable.e7:
                    if (UserManager.getInstance().checkLogin( "", true)) {
                        // Without a bound phone the user is sent to bind one, tagged with
                        // requestCode, and the lambda returns. The invite dialog is then opened
                        // from onValue when that code comes back.
                        if (!UserManager.getInstance().isBindPhone()) {
                            UserPageNavigator.openBindPhone(activity, UserManager.getInstance().getLoginBeanValue(), "", requestCode);
                            return;
                        }
                        presenter.showInviteDialog();
                    }
                    break;

                case R.drawable.f7:
                    if (UserManager.getInstance().checkLogin( "", true)) {
                        // Copies the invite code, confirms with a toast, and then asks the
                        // presenter to load invite statistics, all only after the login check
                        // passes.
                        AppUtils.getInstance().copyToClipboard(UserManager.getInstance().getInviteCode());
                        ToastUtil.getInstance().show2("邀请码已复制");
                        presenter.loadInviteStats();
                    }
                    break;

                case R.drawable.g7:
                    presenter.openPrivacyAgreement();
                    break;

                default:
                    break;
            }
        });

        toolRecycler.setAdapter(toolAdapter);
        buildToolItems();

        serviceRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        // The listener goes in through the constructor, so it is in place before any row is
        // converted.
        serviceRecycler.setAdapter(serviceAdapter = new MoreServiceAdapter(item -> {
            switch (ServiceItem.getIconResOf(item)) {
                case R.drawable.j7:
                    presenter.openMessages();
                    break;

                case R.drawable.Y6:
                    if (UserManager.getInstance().checkLogin( "", true)) {
                        presenter.openShop();
                    }
                    break;

                case R.drawable.X6:
                    presenter.openGameCharge();
                    break;

                default:
                    break;
            }
        }));

        serviceAdapter.addHeaderView(createSectionHeader("游戏服务"));
        // Replaces the adapter's data with a freshly built list; the header added just before
        // remains.
        serviceAdapter.setNewData(buildAccountServices());

        // Checked only here, once, right after the first fill; nothing in this class makes the
        // grid visible again.
        if (serviceAdapter.getData().isEmpty()) {
            serviceRecycler.setVisibility(View.INVISIBLE);
        }

        final CustomNestedScrollView nestedScrollView = view.findViewById(R.id.Xe);
        // Turns off nested scrolling so the scroll view consumes its own scrolling while reporting
        // each scroll through the listener below.
        nestedScrollView.setNestedScrollingEnabled(false);
        nestedScrollView.setListener(new CustomNestedScrollView.ScrollListener() {
            @Override
            public void onScrollChanged2(View scrollView, int scrollX, int scrollY) {
                scrollOffset += scrollY;
                // The index provider supplies a 30dp threshold in pixels, which the helper
                // compares with the accumulated offset to update the toolbar.
                ToolbarScrollHelper.onOffsetChanged(actionToolbar, new IndexProvider() {
                    @Override
                    public int getIndex() {
                        return DisplayHelper.getInstance().dpToPxCached(30.0F);
                    }
                }, "", scrollOffset);
            }
        });
    }

    @ViewClick(2131297106)
    public void onMemberCenterClick() {
        if (UserManager.getInstance().isLoggedIn()) {
            PageNavigator.openSpeedPopup(activity);
        } else {
            UserPageNavigator.openLogin(activity);
        }
    }

    @ViewClick(2131297109)
    public void onWalletClick() {
        if (UserManager.getInstance().isLoggedIn()) {
            PageNavigator.openLocalizationCenter(activity);
        } else {
            UserPageNavigator.openLogin(activity);
        }
    }

    @ViewClick(2131297112)
    public void onMemberEntryClick() {
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.openLicense();
        } else {
            UserPageNavigator.openLogin(activity);
        }
    }

    @ViewClick(2131297115)
    public void onLogoutClick() {
        MyPageEvents.editProfileAction();
        UserPageNavigator.openUserInfo(activity);
    }

    @ViewClick(2131297116)
    public void onRegisterClick(final View view) {
        if (!UserManager.getInstance().isLoggedIn()) {
            UserPageNavigator.openOauthLogin(activity, "", true);
        }
    }

    @ViewClick(2131297119)
    public void onUserEntryClick(final View view) {
        if (UserManager.getInstance().checkLogin("", true)) {
            presenter.openBindPage();
        }
    }

    @ViewClick(2131297117)
    public void onAccountClick(final View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            MyPageEvents.editProfileAction();
            UserPageNavigator.openUserInfo(activity);
        } else {
            UserPageNavigator.openOauthLogin(activity, "", true);
        }
    }

    @Override
    public void refreshDetail() {
        // Stops the pull-to-refresh spinner; nothing is reloaded here.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onEmptyClick() {
        // do nothing
    }

    @Override
    public void onValue(final int processCode) {
        if (requestCode == processCode) {
            presenter.showInviteDialog();
        }
    }

    @ViewClick(2131297103)
    public void onShareClick(final View view) {
        presenter.openNotices();
    }

    @Override
    public void showError(final String keyword) {
        final int itemCount = toolAdapter.getItemCount();
        for (int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
            if (ServiceItem.getTitleOf(toolAdapter.getItem(itemIndex)).equals(keyword)) {
                toolAdapter.removeItem(itemIndex);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeListener(this);
        UserInfoNotifier.getInstance().removeListener(this);
        LoginStatusNotifier.getInstance().removeListener(this);
    }

    @Override
    public String getPageName() {
        return "ManagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.V2;
    }

    @Override
    public int getStatusTopMargin() {
        return 0;
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.We;
    }

    @Override
    public int getMenuRes() {
        return R.menu.throw__2;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.qy) {
            presenter.openMyOrders();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public interface ItemClickListener {
        void onItemClick(ServiceItem item);
    }

    /**
     * Plain data for one tile. iconRes doubles as the key the click handlers switch on, so two
     * tiles with the same icon would trigger the same action.
     */
    public static class ServiceItem {
        public int iconRes;
        public CharSequence title;
        public CharSequence subtitle;
        /**
         * 0 means no badge in the service grid; the two-argument and three-argument constructors
         * leave it 0.
         */
        public int badgeType = 0;

        public ServiceItem(int iconRes, CharSequence title) {
            this(iconRes, title, null);
        }

        public ServiceItem(int iconRes, CharSequence title, CharSequence subtitle) {
            this(iconRes, title, subtitle, 0);
        }

        public ServiceItem(int iconRes, CharSequence title, CharSequence subtitle,
                        int badgeType) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
            this.badgeType = badgeType;
        }

        /**
         * Static accessors return the same fields as the instance getters below.
         */
        public static int getIconResOf(ServiceItem item) {
            return item.iconRes;
        }

        public static CharSequence getTitleOf(ServiceItem item) {
            return item.title;
        }

        public static int getBadgeTypeOf(ServiceItem item) {
            return item.badgeType;
        }

        public CharSequence getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public CharSequence getSubtitle() {
            return subtitle;
        }

        public int getBadgeType() {
            return badgeType;
        }
    }

    /**
     * Holder for the tool grid; the click listener is fixed at construction and is not replaced on
     * rebind.
     */
    public static class ServiceViewHolder extends BaseHolder<ServiceItem> {

        public TextView titleView;
        public ImageView badgeView;
        public TextView subtitleView;
        public ItemClickListener clickListener;

        public ServiceViewHolder(View itemView, RecyclerView.Adapter adapter, ItemClickListener clickListener) {
            super(itemView, adapter);
            titleView = itemView.findViewById(R.id.gy);
            subtitleView = itemView.findViewById(R.id.fy);
            badgeView = itemView.findViewById(R.id.uj);
            this.clickListener = clickListener;
        }

        @Override
        public void bind(final ServiceItem item, int position) {
            super.bind(item, position);
            // Places the icon above the title text, using the drawable's intrinsic size.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
            titleView.setText(item.getTitle());
            // The click listener is attached again on every bind so it captures the current item;
            // a recycled row therefore reports its new item, never the old one.
            itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            });
            subtitleView.setText(item.getSubtitle());
        }
    }

    /**
     * Inner class, so each instance holds a reference to the enclosing fragment.
     */
    public class ServiceItemAdapter extends BaseViewAdapter<ServiceItem> {

        public ItemClickListener clickListener;

        public ServiceItemAdapter() {
        }

        @Override
        public BaseHolder<ServiceItem> getHolder(View view, int viewType) {
            return new ServiceViewHolder(view, this, clickListener);
        }

        @Override
        public ServiceItem getItem(int position) {
            return super.getItem(position);
        }

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public int resolveViewType(Context context, int viewType) {
            return R.layout.L3;
        }
    }

    /**
     * Adapter for the service grid, built on BaseQuickAdapter. It supports the header row added in
     * onViewReady and binds rows through convert.
     */
    public class MoreServiceAdapter extends BaseQuickAdapter<ServiceItem, BaseViewHolder> {

        public ItemClickListener clickListener;

        public MoreServiceAdapter(ItemClickListener clickListener) {
            super(R.layout.L3);
            this.clickListener = clickListener;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, ServiceItem item) {
            TextView titleView = baseViewHolder.getView(R.id.gy);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
            titleView.setText(item.getTitle());

            // Badge type 0 hides the badge. Type 1 shows U6 and any other value shows V6; the
            // image is still set while the badge is hidden.
            baseViewHolder.getView(R.id.uj).setVisibility(ServiceItem.getBadgeTypeOf(item) == 0 ? View.GONE : View.VISIBLE);
            baseViewHolder.setImageResource(R.id.uj, ServiceItem.getBadgeTypeOf(item) == 1 ? R.drawable.U6 : R.drawable.V6);
            baseViewHolder.itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            });
        }
    }
}
