/*
 * Decides how a build behaves on its distribution channel. A lazily built singleton reads the
 * channel string from ChannelInfo once, and prefix checks on that string mark market builds.
 * fetchChannelList stores, in a shared static, the server entry that matches this build's version
 * name. refreshState and the isShow/isOpen switches read that static, so they report every switch
 * on until a fetch has found an entry. isInMarketList uses the same channel prefixes to pick a
 * per-market name list from ConfigManager's filter.
 */
package app.util;

import android.text.TextUtils;

import app.channel.request.ChannelListRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.config.device.DeviceInfo;
import app.format.ConfigManager;

import com.zenneto.app.bean.common.ChannelBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.FilterChannelBean;
import com.zenneto.lib.application.LibApplication;

import java.util.List;

public class ChannelConfig extends PrefsBase {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile app.util.ChannelConfig instance;
    public String channel = ("");

    public ChannelConfig() {
        // The field starts empty, so each new instance asks ChannelInfo for the channel once.
        if (TextUtils.isEmpty(channel)) {
            channel = app.channel.ChannelInfo.getChannel(LibApplication.instance);
        }
    }

    public static app.util.ChannelConfig getInstance() {
        if (instance == null) {
            synchronized (app.util.ChannelConfig.class) {
                if (instance == null) {
                    instance = new app.util.ChannelConfig();
                }
            }
        }
        return instance;
    }

    public boolean isHuaweiMarket() {
        return this.getChannel().startsWith("market_huawei");
    }

    /**
     * A plain prefix test on getChannel; the default channel_gf fails it, so a build with no
     * channel counts as non-market.
     */
    public boolean isMarket() {
        return this.getChannel().startsWith("market_");
    }

    public boolean isVivoMarket() {
        return this.getChannel().startsWith("market_vivo");
    }


    public String getChannel() {
        // An empty channel is replaced by channel_gf and kept, so later calls and the market
        // checks see the same value.
        if (TextUtils.isEmpty(channel)) {
            channel = "channel_gf";
        }
        return channel;
    }

    /**
     * 获得指定配置的值
     */
    public String getConfigValue(String key) {
        return app.channel.ChannelInfo.getConfigValue(LibApplication.instance , key);
    }

    /**
     * The channel/list entry whose code is this build's version name; null until fetched, or
     * when the server lists no entry for this version.
     */
    public static volatile ChannelBean channelBean;

    /**
     * Asks the server which market versions of this channel run in the restricted mode and keeps
     * the entry for this version.
     */
    public static void fetchChannelList() {
        final String versionName = DeviceInfo.getInstance().getVersionName(LibApplication.instance);
        ChannelListRequest request = new ChannelListRequest();
        request.setCallback(new RequestCallback<List<ChannelBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<ChannelBean>> response) {
                // Every matching entry overwrites found, so when several entries accept this
                // version the last one in the response wins. With no data or no version name, the
                // stored entry is cleared to null.
                ChannelBean found = null;
                if (response.data != null && versionName != null) {
                    for (ChannelBean bean : response.data) {
                        if (bean.checkMarketVersion(versionName)) {
                            found = bean;
                        }
                    }
                }
                channelBean = found;
            }
        });
        request.execute();
    }

    /**
     * True for a market build whose version the server lists: the restricted mode.
     */
    public static boolean refreshState() {
        return getInstance().isMarket() && channelBean != null;
    }

    /**
     * Outside the restricted mode every switch is on.
     */
    public static boolean isShowBuy() {
        // Reads the static once so a concurrent fetch cannot change it between the null test and
        // the call. Example: a non-market channel returns true whatever the entry says, while a
        // market channel whose entry has isShowBuy false returns false.
        ChannelBean bean = channelBean;
        return bean == null || !getInstance().isMarket() || bean.isShowBuy();
    }

    public static boolean isShowAd() {
        ChannelBean bean = channelBean;
        return bean == null || !getInstance().isMarket() || bean.isOpenAdSwitch();
    }

    public static boolean isOpenUpdate() {
        ChannelBean bean = channelBean;
        return bean == null || !getInstance().isMarket() || bean.isOpenUpdateSwitch();
    }

    /**
     * True when the configured list of entries to hide on this market channel names the entry.
     */
    public static boolean isInMarketList(String name) {
        FilterChannelBean filter = ConfigManager.getInstance().getFilterChannelButton();
        if (filter == null) {
            return false;
        }
        List<String> names = null;
        // The branches are tested in order and the first matching prefix selects the list; a
        // market prefix not listed here leaves names null, so the result is false.
        String channel = getInstance().getChannel();
        if (channel.startsWith("market_xiaomi")) {
            names = filter.market_xiaomi;
        } else if (channel.startsWith("market_huawei")) {
            names = filter.market_huawei;
        } else if (channel.startsWith("market_oppo")) {
            names = filter.market_oppo;
        } else if (channel.startsWith("market_vivo")) {
            names = filter.market_vivo;
        } else if (channel.startsWith("market_baidu")) {
            names = filter.market_baidu;
        } else if (channel.startsWith("market_yingyongbao")) {
            names = filter.market_yingyongbao;
        }
        return names != null && names.contains(name);
    }
}
