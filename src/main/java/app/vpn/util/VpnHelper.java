package app.vpn.util;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ss.android.bean.VPNDataBean;
import com.zenneto.app.application.InitApplication;

/**
 * Keeps the text that the VPN status view shows: the bound session's game and the last message
 * (the node ip once the VPN runs), and writes it into the view given through setStatusText.
 */
public class VpnHelper {
    public static VpnHelper instance;
    public VPNDataBean mVPNDataBean;
    public TextView mStatusView;
    public String mMessage = "";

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
        refresh();
    }

    public void bindData(VPNDataBean vpnDataBean) {
        mVPNDataBean = vpnDataBean;
        refresh();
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
        mStatusView = mvpn_state;
        showMessage(hello_unexpected_failure);
    }

    public static int getDefaultMenuId() {
        return  0 ;
    }

    public void showMessage(String text) {
        mMessage = text == null ? "" : text;
        refresh();
    }

    /**
     * Does nothing until a status view is set.
     */
    public void refresh() {
        if (mStatusView == null) {
            return;
        }
        String name = mVPNDataBean != null && mVPNDataBean.name != null ? mVPNDataBean.name + " " : "";
        mStatusView.setText(name + mMessage);
    }

    public void onItemClick(View view) {
        refresh();
    }
}
