/*
 * Fills the company info row and controls two text links, one for permissions and one for privacy
 * policy, each of which opens its URL in a simple web page. A link is visible only when the config
 * switch is on, the game detail exists and its URL is non-empty. The company view also gets the
 * adapter's compact mode flag.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.ConfigManager;
import app.common.service.ui.nav.PageNavigator;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameDetailInfoAdapter;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.widget.game.detail.GameDetailCompanyInfoView;

import ken.android.view.FindView;

public class GameDetailInfoCompanyHolder extends GameDetailBaseItemHolder {
    @FindView(R.id.T9)
    public GameDetailCompanyInfoView companyInfoView;
    @FindView(R.id.Z9)
    public TextView permissionView;
    @FindView(R.id.U9)
    public TextView privacyView;

    public GameDetailInfoAdapter infoAdapter;
    public GameDetailInfoCompanyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The cast requires the owning adapter to be a GameDetailInfoAdapter, because bind reads
        // its compactMode. Any other adapter type fails here with a ClassCastException.
        this.infoAdapter = (GameDetailInfoAdapter) adapter;
    }

    @Override
    public void bind(GameDetailItemBean bean, int position) {
        companyInfoView.setData(bean.gameDetailBean, infoAdapter.compactMode);
        // All three checks must pass for a link to show. For example, with the switch on, a
        // permission URL set and an empty privacy URL, only the permission link is visible.
        if(ConfigManager.getInstance().isShowPrivacyPolicySwitch()){
            if(bean.gameDetailBean != null){
                permissionView.setVisibility(TextUtils.isEmpty(bean.gameDetailBean.defaultPermissionDescUrl) ? View.GONE : View.VISIBLE);
                privacyView.setVisibility(TextUtils.isEmpty(bean.gameDetailBean.defaultPrivacyPolicyUrl) ? View.GONE : View.VISIBLE);
            } else{
                permissionView.setVisibility(View.GONE);
                privacyView.setVisibility(View.GONE);
            }
        } else{
            permissionView.setVisibility(View.GONE);
            privacyView.setVisibility(View.GONE);
        }
        // The listeners are attached whatever the visibility is. Each one checks again for a null
        // detail bean before it navigates.
        permissionView.setOnClickListener(new CompanyPermissionClickListener(bean));
        privacyView.setOnClickListener(new CompanyPrivacyClickListener(bean));
    }

    /**
     * Opens the permission description URL, with the C8 string as the page title.
     */
    private class CompanyPermissionClickListener implements View.OnClickListener {

        private final GameDetailItemBean bean;

        CompanyPermissionClickListener(GameDetailItemBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if(bean.gameDetailBean != null){
                PageNavigator.openWebPageSimple(getContext(), bean.gameDetailBean.defaultPermissionDescUrl, getString(R.string.C8));
            }
        }
    }

    /**
     * Opens the privacy policy URL, with the s8 string as the page title.
     */
    private  class CompanyPrivacyClickListener implements View.OnClickListener {

        private final GameDetailItemBean bean;

        CompanyPrivacyClickListener(GameDetailItemBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if(bean.gameDetailBean != null){
                PageNavigator.openWebPageSimple(getContext(), bean.gameDetailBean.defaultPrivacyPolicyUrl, getString(R.string.s8));
            }
        }
    }

}
