/*
 * Holds settings, mapped from JSON by fastjson field names, for how a user's region is checked,
 * plus a check for whether certain apps are installed. checkContains picks package lists by
 * areaCheckStandard: strict mode scans the LOCATION set and limitLocationPackages, relaxed mode
 * scans the IP set and limitIpPackages. isStrictMode reads calculationUserIcpConfigLevel instead.
 * By default both level fields are strict and area checking is off.
 */
package com.zenneto.app.bean.settings;

import android.content.pm.PackageManager;

import app.config.store.ConfigBase;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.lib.application.LibApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserDownloadGameIcpConfig extends ConfigBase {

    /**
     * Static sets shared by all instances and filled once in the static block. checkContains scans
     * them before the lists that come from JSON.
     */
    public static final Set<String> LOCATION = new HashSet<>();
    public static final Set<String> IP = new HashSet<>();
    static {
        LOCATION.add("com.zcshou.gogogo");
        LOCATION.add("com.lerist.fakelocation");
        LOCATION.add("com.yunshouji.aiqu");
        LOCATION.add("com.xgtl.sprite");
        LOCATION.add("net.anylocation");
        LOCATION.add("com.pdwl.mockgps");
        LOCATION.add("io.xudwoftencentmm");
        LOCATION.add("xyz.xccb.liddhe");
        LOCATION.add("com.tencent.gwgo.location");
        LOCATION.add("top.xuante.moloc");
        LOCATION.add("com.yunyou");
        LOCATION.add("com.xmstudio.locationmock");
        LOCATION.add("com.location.assistant");
        LOCATION.add("com.location.magic");
        LOCATION.add("zorro.xlocation");
        LOCATION.add("com.navovo.mockmap");

        IP.add("com.qi.tiaozhuan");
        IP.add("com.qi.earthnutproxy");
        IP.add("com.fvcorp.android.aijiasuclient");
        IP.add("com.tuziip.tuzi");
        IP.add("com.linghang520.iphainet");

    }

    /**
     * Levels shared by the three int fields. With NONE_MODE in areaCheckStandard, checkContains
     * returns false without asking the PackageManager.
     */
    public static final int NONE_MODE    = 0;
    public static final int RELAXED_MODE = 1;
    public static final int STRICT_MODE  = 2;

    @JSONField(name = "oriIcpConfigLevel")
    public int oriIcpConfigLevel = STRICT_MODE;

    @JSONField(name = "calculationUserIcpConfigLevel")
    public int calculationUserIcpConfigLevel = STRICT_MODE;

    @JSONField(name = "areaCheckStandard")
    public int areaCheckStandard = NONE_MODE;

    @JSONField(name = "limitLocationPackages")
    public List<String> limitLocationPackages = new ArrayList<>();

    @JSONField(name = "limitIpPackages")
    public List<String> limitIpPackages = new ArrayList<>();

    /**
     * Returns true as soon as any package in the chosen lists is installed. getApplicationInfo
     * throws for a package that is absent, and the empty catch moves on to the next one. For
     * example, with areaCheckStandard 1 and none of the packages installed, it scans IP, then
     * limitIpPackages, and returns false. The two branches exclude each other, so strict mode
     * never scans the IP lists.
     */
    public boolean checkContains() {
        PackageManager packageManager = LibApplication.instance.getPackageManager();
        if (areaCheckStandard == STRICT_MODE) {
            for (String pack : LOCATION) {
                try {
                    packageManager.getApplicationInfo(pack, PackageManager.GET_META_DATA);
                    return true;
                } catch (Exception e) {
                    // ignore
                }
            }

            for (String pack : limitLocationPackages) {
                try {
                    packageManager.getApplicationInfo(pack, PackageManager.GET_META_DATA);
                    return true;
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        if (areaCheckStandard == RELAXED_MODE) {
            for (String pack : IP) {
                try {
                    packageManager.getApplicationInfo(pack, PackageManager.GET_META_DATA);
                    return true;
                } catch (Exception e) {
                    // ignore
                }
            }

            for (String pack : limitIpPackages) {
                try {
                    packageManager.getApplicationInfo(pack, PackageManager.GET_META_DATA);
                    return true;
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        return false;
    }

    /**
     * 严格模式
     */
    public boolean isStrictMode(){
        // Uses calculationUserIcpConfigLevel, not areaCheckStandard, so it can report strict even
        // while checkContains runs the relaxed branch.
        return STRICT_MODE == this.calculationUserIcpConfigLevel;
    }

}
