package app.util;

import android.text.TextUtils;

import com.zenneto.lib.application.LibApplication;

public class ChannelConfig extends PrefsBase {

    public static volatile app.util.ChannelConfig instance;
    public String channel = ("");

    public ChannelConfig() {
        // The field initializer has just set channel to "", so this check always passes and the
        // channel is looked up from ChannelInfo once per instance.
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

    public boolean isMarket() {
        return this.getChannel().startsWith("market_");
    }

    public boolean isVivoMarket() {
        return this.getChannel().startsWith("market_vivo");
    }


    public String getChannel() {
        // An empty or null channel becomes "channel_gf", so the prefix checks above never see null
        // or empty.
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
}
