package app.vpn.util;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ss.android.bean.VPNDataBean;
import com.zenneto.app.application.InitApplication;

public class VpnHelper {
    public static VpnHelper instance;

    /**
     * Lazily creates one shared instance; the check and the creation both run under the class
     * lock, so concurrent first calls get the same object.
     */
    public static VpnHelper getInstance(){
        synchronized (VpnHelper.class){
            if(instance==null){
                instance=new VpnHelper();
            }
            return instance;
        }
    }

    public void init(InitApplication application) {

    }

    public void bindData(VPNDataBean vpnDataBean) {

    }

    /**
     * Always returns true, so every menu item is reported as handled.
     */
    public static boolean onMenuItemSelected(Context activity, MenuItem item) {
        return  true;
    }

    /**
     * Both menu id getters return 0.
     */
    public static int getMenuId() {
        return  0 ;
    }

    public void setStatusText(TextView mvpn_state, String hello_unexpected_failure) {

    }

    public static int getDefaultMenuId() {
        return  0 ;
    }

    public void showMessage(String text) {
    }

    public void refresh() {
    }

    public void onItemClick(View view) {
    }
}
