/*
 * Guides the user through connecting a Switch game for speed-up, either over a Wi-Fi connection or
 * through the phone's hotspot, with the choice kept per game package. onViewReady reads the mode
 * from SpeedPreferences, fills in a default when it is zero, saves it back and then fills the
 * labels through updateStatusViews. While the fragment lives, it listens to SpeedStatusNotifier
 * for speed status and to Wi-Fi and hotspot broadcasts, and each broadcast reruns
 * updateStatusViews. initPresenterData registers both listeners and onDestroy removes them.
 */
package com.zenneto.app.fragment.switchs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.service.data.SpeedPreferences
import app.format.SettingsLauncher
import app.vpn.speed.listener.SpeedStatusNotifier
import app.vpn.speed.listener.VpnSpeedStarter
import app.ui.view.speed.SpeedStatusView
import app.speed.SpeedBeanFragment
import app.util.NetworkUtils
import app.util.ToastUtil
import com.zenneto.app.R
import com.zenneto.app.application.BoxApplication
import com.zenneto.app.databinding.FragmentSwitchGameConfigBinding
import com.zenneto.app.fragment.base.TitleVBFragment
import app.callback.iface.ProgressDialogAdapter
import app.common.service.ui.nav.GameNavigator

class SwitchConfigFragment : TitleVBFragment<SpeedBeanFragment, FragmentSwitchGameConfigBinding>(),
    SpeedStatusView {

    /**
     * Actions added to the IntentFilter in initPresenterData and compared against the incoming
     * action in wifiReceiver.
     */
    val wifiApStateAction = "android.net.wifi.WIFI_AP_STATE_CHANGED"
    val networkStateAction = "android.net.wifi.STATE_CHANGE"

    /**
     * Holds 1 for Wi-Fi mode once onViewReady has run; updateStatusViews treats any other value as
     * hotspot mode, and 0 stands only before that point.
     */
    private var speedMode: Int = 0
    private var ssid : String?= null // WIFI名称
    private var ipAddress : String?= null // IP地址

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSwitchGameConfigBinding {
        return FragmentSwitchGameConfigBinding.inflate(inflater, container, false)
    }

    override fun initPresenterData() {
        super.initPresenterData()
        // When a speed session is already running, its current switch status is replayed so the
        // view matches at once instead of waiting for the next notifier callback.
        if(VpnSpeedStarter.getInstance().isRunning){
            VpnSpeedStarter.getInstance().vpnDataBean?.let {
                onSwitchSpeedStatus(it.mSwitchSpeedStatus)
            }
        }
        SpeedStatusNotifier.getInstance().addListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(networkStateAction)
        intentFilter.addAction(wifiApStateAction)
        context?.registerReceiver(wifiReceiver, intentFilter)
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)

        // A stored mode of 0 counts as unset: a stored 0 with hasWifiHotSpotSpeed true becomes 2,
        // otherwise 1. The chosen value is written back so later visits reuse it.
        var speedMode = presenter.getSwitchItem()?.packageName?.let { SpeedPreferences.INSTANCE.getSpeedMode(it) }
        if(speedMode == 0){
            speedMode = if (presenter.getSwitchItem()?.hasWifiHotSpotSpeed() == true) { 2 } else { 1 }
        }
        this.speedMode = speedMode!!
        presenter.getSwitchItem()?.packageName?.let {
            SpeedPreferences.INSTANCE.setSpeedMode(it,this.speedMode)
        }

        // A nonzero article id reveals this label, and tapping it opens the matching recommend
        // detail page.
        presenter.getSwitchItem()?.switchPageArticleId.let { articleId ->
            if (articleId != 0) {
                binding.macAddrLabel.setVisibility(View.VISIBLE)
                binding.macAddrLabel.setOnClickListener {
                    GameNavigator.openEditorRecommendDetail(activity, articleId.toString())
                }
            }
        }

        // Sends the user to the system Wi-Fi settings in mode 1 and to the tethering settings in
        // any other mode.
        binding.accelerationFormLabel.setOnClickListener{
            ToastUtil.getInstance().show2("点击")
            if (this.speedMode == 1) {
                SettingsLauncher.openWifiSettings(context)
            } else {
                SettingsLauncher.openTetheringSettings(context)
            }
        }

        // A location request is made only in Wi-Fi mode; its setPriority callback reruns
        // updateStatusViews so the SSID and IP labels refresh after the request reports back.
        if(this.speedMode == 1){
            BoxApplication.instance.requestLocation(object : ProgressDialogAdapter() {
                override fun getStatus(): String {
                    return getString(R.string.toast_permission_wifi)
                }
                override fun setPriority(i: Int) {
                    super.setPriority(i)
                    updateStatusViews()
                }
                override fun isReady(): Boolean {
                    return true
                }
            })
        }

        // Initial fill of the labels, run in both modes whatever the location request does.
        updateStatusViews()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in initPresenterData.
        SpeedStatusNotifier.getInstance().removeListener(this)
        context?.unregisterReceiver(wifiReceiver)
    }

    override fun onSwitchSpeedStatus(status: Int) {
        // Only status 10 changes the view, by resetting the icon and showing the done text; every
        // other status is ignored.
        if (10 == status) {
            binding.iconImage.onReset()
            binding.symbolLabel.text = getString(R.string.switch_config_status_done)
        }
    }

    /**
     * In Wi-Fi mode the SSID and IP are read fresh each time, and the SSID replaces the ***wifi***
     * placeholder: SSID "Home" turns "join ***wifi***" into "join Home". In hotspot mode the label
     * shows whether the hotspot is on, next to a fixed server string.
     */
    private fun updateStatusViews(){
        if(speedMode == 1){
            binding.topupLabel.text = getString(R.string.switch_config_wifi_step_one)
            this.ssid = NetworkUtils.getInstance().getSsid()
            binding.accelerationFormLabel.text = this.ssid ?: "点击开启"
            binding.tokenLabel.text = presenter.getSwitchItem()?.wifiLinkTutorial?.replace("***wifi***",this.ssid ?: "")
            this.ipAddress = NetworkUtils.getInstance().getIpAddress2()
            binding.serviceNodeLabel.text = this.ipAddress ?: ""
        }else{
            binding.topupLabel.text = getString(R.string.switch_config_hotspot_step_one)
            binding.accelerationFormLabel.text = if((NetworkUtils.getInstance().isWifiApEnabled())){ "已开启" } else { "点击开启" }
            binding.tokenLabel.text = presenter.getSwitchItem()?.hotpointLinkTutorial // 热点链接教程
            binding.serviceNodeLabel.text = getString(R.string.switch_config_hotspot_server)
        }
    }

    override fun getPageName(): String {
        return "SwitchConfigFragment"
    }

    /**
     * Each matching broadcast sets its own flag and then reruns updateStatusViews, which queries
     * NetworkUtils again for the SSID, IP and hotspot state.
     */
    private val wifiReceiver = object : BroadcastReceiver() {
        var apEnabled = false
        var networkConnected = false
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (wifiApStateAction == action) {
                // Any state other than 13 counts as off, including the default 0 when the extra is
                // missing.
                val state = intent!!.getIntExtra("wifi_state", 0)
                // 11 is the hotspot-disabled state, 13 the hotspot-enabled state
                apEnabled = when (state) {
                    11 -> false
                    13 -> true
                    else -> false
                }
                updateStatusViews()
            }
            if (networkStateAction == action) {
                // Only the exact CONNECTED state sets the flag, so a connection still in progress
                // counts as not connected.
                val networkInfo: NetworkInfo = intent!!.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)!!
                networkConnected = networkInfo.state == NetworkInfo.State.CONNECTED
                updateStatusViews()
            }
        }
    }



}
