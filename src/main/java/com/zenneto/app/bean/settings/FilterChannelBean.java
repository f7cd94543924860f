/*
 * Plain holder of six string lists, one per app-market channel; any absent list stays null.
 */
package com.zenneto.app.bean.settings;

import java.util.List;

public class FilterChannelBean {
    public List<String> market_xiaomi;
    public List<String> market_huawei;
    public List<String> market_oppo;
    public List<String> market_vivo;
    public List<String> market_baidu;
    public List<String> market_yingyongbao;
}
