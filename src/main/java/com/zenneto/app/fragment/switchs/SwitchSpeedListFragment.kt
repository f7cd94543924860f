/*
 * Shows a list of games that can be accelerated, topped by a header for the game currently being
 * accelerated with its running time and controls to open its details or stop acceleration. Loaded
 * rows pass through the presenter's prioritizePackages before the base list handles them.
 * onViewReady binds the search bar and speed-time view, and onRecyclerReady inflates the header.
 * initPresenterData then registers this fragment with the speed starter, user manager and
 * user-info notifier, and onDestroy removes it. initPresenterData replays the current speed state
 * through onGameSpeedRunning, which reads the lateinit views, so it relies on onViewReady and
 * onRecyclerReady having already run.
 */
package com.zenneto.app.fragment.switchs

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.view.listener.DialogListener
import app.util.LogUtils
import app.util.ViewUtils
import app.callback.ActionListener
import app.callback.UserInfoListener
import app.callback.typed.CountCallback
import app.callback.typed.TimeCallback
import app.dialog.NoticeDialog
import app.api.UserApi
import app.common.service.data.CommonPreferences
import app.speed.SpeedSwitchSorter
import app.common.service.ui.ImageLoader
import app.common.service.ui.InstalledAppManager
import app.format.AddictionTimer
import app.format.RealNameAuthUtils
import app.common.service.ui.nav.GameNavigator
import app.common.service.ui.dialog.DialogManager
import app.common.service.ui.dialog.SearchHotKeywordManager
import app.time.TimeFormatter
import app.vpn.speed.listener.GameDetailLauncher
import app.vpn.speed.listener.VpnSpeedStarter
import app.qqlogin.UserInfoNotifier
import app.qqlogin.UserManager
import app.ui.view.speed.SwitchSpeedView
import com.ss.android.bean.VPNNetStatusBean
import com.ss.android.helper.VPNStatusHelper
import com.ss.android.listener.OnGameSpeedStatusListener
import com.zenneto.app.R
import com.zenneto.app.adapter.game.switchs.SwitchSpeedListAdapter
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean
import com.zenneto.app.bean.request.ArrayDataBean
import com.zenneto.app.bean.request.EntityResponseBean
import com.zenneto.app.bean.user.UserInfoBean
import com.zenneto.app.fragment.base.RecycleFragment
import com.zenneto.app.widget.custom.SpeedTimeView
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn
import com.zenneto.app.widget.recycler.BaseViewAdapter
import com.zenneto.app.widget.recycler.CustomRecyclerView
import com.zenneto.app.widget.toolbar.ActionBarSearchLayout

/**
 * One object serves as the listener for VPN speed status, user info changes, the speed-time
 * countdown (onCount) and the anti-addiction timer (onTime), so each callback reads and writes the
 * same header views.
 */
class SwitchSpeedListFragment : RecycleFragment<SpeedSwitchSorter, SwitchSpeedItemBean>(), SwitchSpeedView, OnGameSpeedStatusListener, ActionListener, UserInfoListener, CountCallback, TimeCallback {

    /**
     * Bound in onViewReady; reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchLayout: ActionBarSearchLayout
    private lateinit var speedTimeView: SpeedTimeView
    /**
     * Header views, assigned in onRecyclerReady; onGameSpeedRunning and onGameSpeedTime touch
     * them, so those callbacks must not arrive earlier.
     */
    private lateinit var appSpeedView: View
    private lateinit var appIconView: ImageView
    private lateinit var appNameView: TextView
    private lateinit var appSpeedTimeView: TextView

    override fun getPageName(): String {
        return "SwitchSpeedListFragment"
    }

    // Clears the speed time shown on the buttons of games other than the one being accelerated
    private fun resetOtherSpeedButtons() {
        // The running game's id comes from vpnDataBean, which is only consulted while acceleration
        // runs; otherwise nothing is reset.
        if (!VpnSpeedStarter.getInstance().isRunning) {
            return
        }
        val vpnDataBean = VpnSpeedStarter.getInstance().vpnDataBean
        // Only attached children are visited, so rows scrolled off screen are not cleared here.
        for (i in 0 until recyclerView.childCount) {
            val childAt = recyclerView.getChildAt(i)
            // Untagged children such as the header are skipped, and the tag is compared as a
            // string. With game "A" running, a row tagged "B" gets 0 and row "A" is untouched.
            if (childAt.tag != null && childAt.tag.toString() != vpnDataBean.gameId) {
                val gameSpeedLayoutBtn = childAt.findViewById<GameSpeedLayoutBtn>(R.id.s7)
                if (gameSpeedLayoutBtn != null) {
                    gameSpeedLayoutBtn.onGameSpeedTime(0L)
                }
            }
        }
    }

    override fun onDataLoaded(entityResponseBean: EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>>?, flag: Boolean) {
        // A null response or null data yields a null list, which is still passed to
        // prioritizePackages.
        val list: List<SwitchSpeedItemBean>? = if (entityResponseBean == null || entityResponseBean.data == null) null else entityResponseBean.data!!.list
        // Called before super.onDataLoaded, so the base class handles the list only after
        // prioritizePackages has run on it.
        presenter.prioritizePackages(list)
        super.onDataLoaded(entityResponseBean, flag)
    }

    override fun dispatchAction(action: Int) {
        // Every action value triggers the same speed-time refresh; the argument is not read.
        UserApi.fetchUserSpeedTime()
    }

    override fun onRecyclerReady(customRecyclerView: CustomRecyclerView?) {
        super.onRecyclerReady(customRecyclerView)
        // The !! lookups throw if this layout lacks any of these ids.
        val inflateView = ViewUtils.inflateView<View>(activity, R.layout.q3)
        appSpeedView = inflateView.findViewById(R.id.md)!!
        appIconView = inflateView.findViewById(R.id.rd)!!
        appNameView = inflateView.findViewById(R.id.sd)!!
        appSpeedTimeView = inflateView.findViewById(R.id.vd)!!
        appSpeedView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Opens the detail page only while acceleration runs and the parsed game has a
                // non-empty id.
                if (VpnSpeedStarter.getInstance().isRunning) {
                    val parseSpeedGameCC = VpnSpeedStarter.getInstance().parseSpeedGameCC()
                    if (parseSpeedGameCC != null && !TextUtils.isEmpty(parseSpeedGameCC.gameId)) {
                        GameDetailLauncher.launch(ViewUtils.getContext(this@SwitchSpeedListFragment.getContext()), parseSpeedGameCC)
                    }
                }
            }
        })
        // Gives the icon a click listener that does nothing, so the icon handles its own taps with
        // no effect.
        appIconView.setOnClickListener(EmptyClickListener())
        inflateView.findViewById<View>(R.id.ud)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Stopping asks for confirmation first; only the confirm button sends the stop,
                // and cancel does nothing.
                if (VpnSpeedStarter.getInstance().isRunning) {
                    DialogManager.getInstance().showDialogInItsContext(NoticeDialog(activity).setHideClose(true).setTitleText(getString(R.string.l0)).setContent(getString(R.string.i0)).setSureText(getString(R.string.k0)).setSureCallback(object : DialogListener {
                        override fun onButtonClick(view: View?, alertDialog: AlertDialog?) {
                            VPNStatusHelper.sendVPNHasStopNow(activity)
                        }
                    }).setCancelCallback(EmptyDialogListener()))
                }
            }
        })
        inflateView.findViewById<View>(R.id.td)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Unlike the other header handlers this one does not check isRunning; it only
                // needs parseSpeedGameCC to return non-null.
                val parseSpeedGameCC = VpnSpeedStarter.getInstance().parseSpeedGameCC()
                if (parseSpeedGameCC != null) {
                    GameNavigator.openGameDetailByPackage(activity, parseSpeedGameCC.gameId, false)
                }
            }
        })
        // With a null recycler view the header is never attached, though its view fields are still
        // assigned.
        if (customRecyclerView != null) {
            customRecyclerView.addHeader(inflateView)
        }
        if (customRecyclerView != null) {
            customRecyclerView.setHorizontalDivider(null)
        }
        if (customRecyclerView != null) {
            customRecyclerView.applyDividerSizeDp(11.0f)
        }
    }

    override fun onUserInfo(userInfoBean: UserInfoBean?) {
        // The parameter is not read; the latest user info is taken from UserManager. Logged-out
        // users get the speed-time view hidden.
        if (UserManager.getInstance().isLoggedIn) {
            val currentUserInfo = UserManager.getInstance().userInfoBean
            val remainSpeedTime = currentUserInfo.remainSpeedTime
            val dayTaskAllFinish = currentUserInfo.dayTaskAllFinish
            val isVipValid = UserManager.isVipValid(currentUserInfo)
            val vipRemainDays = UserManager.getInstance().getVipRemainDays(currentUserInfo)
            val speedTimeView = speedTimeView
            // The last argument turns the count of finished day tasks into a flag: any value above
            // zero is true.
            speedTimeView.update(isVipValid, vipRemainDays, remainSpeedTime, dayTaskAllFinish > 0)
            return
        }
        speedTimeView.visibility = View.GONE
    }

    override fun createAdapter(): BaseViewAdapter<SwitchSpeedItemBean> {
        return SwitchSpeedListAdapter();
    }

    override fun onGameSpeedNetStatus(vpnNetStatusBean: VPNNetStatusBean?) {
    }

    override fun initPresenterData() {
        super.initPresenterData()
        VpnSpeedStarter.getInstance().addListener(this)
        UserManager.getInstance().addListener(this)
        UserInfoNotifier.getInstance().addListener(this)
        // Replays the current state so the header and timers match before any listener callback
        // arrives; 1 is the running status, any other value takes the stop path.
        onGameSpeedRunning(if (VpnSpeedStarter.getInstance().isRunning) 1 else 5)
        UserApi.fetchUserSpeedTime()
    }

    class EmptyClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    class EmptyDialogListener : DialogListener {
        override fun onButtonClick(view: View?, alertDialog: AlertDialog?) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.h3;
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        SearchHotKeywordManager.getInstance().loadKeywords(1)
        searchLayout = findView<ActionBarSearchLayout>(R.id.b0)
        searchLayout.setThemeColor(1)
        searchLayout.setSearchClickListener(object : ActionBarSearchLayout.OnKeywordSelectedListener {
            override fun onKeywordSelected(type: Int) {
                GameNavigator.openSearchPage(activity, type, 1)
            }
        })
        speedTimeView = findView<SpeedTimeView>(R.id.TI)
    }

    /**
     * Driven by the speed-time countdown registered in onGameSpeedRunning. The value is always
     * stored, and at zero the notice dialog shows whether or not acceleration was running.
     */
    override fun onCount(remainSpeedTime: Int) {
        // Callbacks from the shared timers can arrive after the fragment is detached. getString
        // and activity need an attached fragment.
        if (isAdded) {
            UserManager.getInstance().setRemainSpeedTime(remainSpeedTime)
            if (remainSpeedTime == 0) {
                if (VpnSpeedStarter.getInstance().isRunning) {
                    VPNStatusHelper.sendVPNHasStopNow(activity)
                }
                DialogManager.getInstance().showTextDialog(activity, R.drawable.T2, getString(R.string.J1), 0, null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the three registrations made in initPresenterData.
        VpnSpeedStarter.getInstance().removeListener(this)
        UserManager.getInstance().removeListener(this)
        UserInfoNotifier.getInstance().removeListener(this)
    }

    override fun onGameSpeedRunning(status: Int) {
        val isSwitchGameSpeed = VpnSpeedStarter.getInstance().isSwitchGameSpeed
        // The header shows only for status 1 with isSwitchGameSpeed set. With status 1 and the
        // flag false, the header stays hidden but the countdown and addiction callbacks are still
        // attached.
        var showAppSpeed = isSwitchGameSpeed && 1 == status
        appSpeedView.visibility = if (showAppSpeed) View.VISIBLE else View.GONE
        if (1 == status) {
            speedTimeView.setCountdownListener(this)
            speedTimeView.onGameSpeedRunning(status)
            AddictionTimer.getInstance().setCallback(this)
            // When no game can be parsed, other rows are still reset but the header name and icon
            // keep their previous values.
            val parseSpeedGameCC = VpnSpeedStarter.getInstance().parseSpeedGameCC() ?: run { resetOtherSpeedButtons(); return }
            // Empty or special package names skip the anti-addiction timer and re-sort, yet still
            // update the header name and icon below.
            if (!TextUtils.isEmpty(parseSpeedGameCC.packageName) && !InstalledAppManager.isSpecialPackage(parseSpeedGameCC.packageName)) {
                if (RealNameAuthUtils.getInstance().needAntiAddictionCheck(parseSpeedGameCC.isOverSeaGame, parseSpeedGameCC.ageGroup)) {
                    AddictionTimer.getInstance().start()
                }
                // Record the accelerated game, then re-sort the current list so it moves up
                CommonPreferences.getInstance().setGameSpeedItem(parseSpeedGameCC.packageName)
                // Re-sorts the rows already loaded, then redraws every row, since positions may
                // have moved.
                presenter.prioritizePackages(dataList)
                adapter.notifyDataSetChanged()
            }


            appNameView.text = parseSpeedGameCC.name
            ImageLoader.getInstance().loadRoundedImageOrBitmap(appIconView, parseSpeedGameCC.icon, parseSpeedGameCC.localIcon)
            resetOtherSpeedButtons()
            return
        }
        // Any non-running status detaches both callbacks and stops the addiction timer; the header
        // was already hidden above because showAppSpeed is false.
        speedTimeView.setCountdownListener(null)
        AddictionTimer.getInstance().setCallback(null)
        AddictionTimer.getInstance().stop()
    }

    override fun onGameSpeedTime(time: Long) {
        // Ticks arriving after acceleration stops are ignored, so the header keeps its last shown
        // time.
        if (VpnSpeedStarter.getInstance().isRunning) {
            appSpeedTimeView.text = getString(R.string.bc, TimeFormatter.formatDuration(time, false))
        }
    }

    override fun onStopNetConnectFail() {
        // Hides the header after a failed stop or connect, without changing the timers or
        // countdown.
        appSpeedView.visibility = View.GONE
    }

    override fun onTime(remainTime: Long) {
        // Driven by AddictionTimer through the callback set in onGameSpeedRunning; it is ignored
        // once the fragment is detached.
        if (!isAdded) {
            return
        }
        if (remainTime == 0L) {
            LogUtils.logError("AddictionRemainTimeUtil", "要断开了---")
            if (VpnSpeedStarter.getInstance().isRunning) {
                // At zero remaining time the timer is marked active before the stop is sent, and
                // this happens only if acceleration is still running.
                AddictionTimer.getInstance().setActive(true)
                VPNStatusHelper.sendVPNHasStopNow(activity)
            }
        }
    }
}
