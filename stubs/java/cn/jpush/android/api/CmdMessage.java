package cn.jpush.android.api;

import android.os.Bundle;

/**
 * Stands in for JPush's command result (for example cmd 10000: a vendor channel token in extra).
 */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "', extra=" + extra + "}";
    }
}
