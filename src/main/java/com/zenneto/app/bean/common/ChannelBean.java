/*
 * Holds per-channel switches and a version code; each switch reads as on only when its value is 2,
 * so defaults leave ads on and buying and update checks off.
 */
package com.zenneto.app.bean.common;

import com.zenneto.app.bean.BaseBean;

/**
 * 分支配置
 */

public class ChannelBean extends BaseBean {

    //版本号
    public String code = "";

    //类型 1.关闭账号购买 2.开启账号购买
    public int accountBuySwitch = 1;

    //是否显示广告 1.关闭广告显示 2.开启广告显示
    public int showAdSwitch = 2;

    //是否检查更新 1.关闭通知栏检查更新 2.开启通知栏检查更新
    public int updateSwitch = 1;

    /**
     * verNum must be non-null; only exact equality with code matches.
     */
    public boolean checkMarketVersion(String verNum) {
        return verNum.equals(code);
    }

    public boolean isShowBuy() {
        return accountBuySwitch == 2;
    }


    public boolean isOpenAdSwitch() {
        return showAdSwitch == 2;
    }

    public boolean isOpenUpdateSwitch() {
        return updateSwitch == 2;
    }


}
