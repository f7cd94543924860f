/*
 * Shows the user's frame list in a vertical RecyclerView. initPresenterData sets the layout
 * manager and a new adapter, then asks the presenter to load frames, and the presenter's
 * onFramesLoaded callback passes the result to that adapter.
 */
package com.zenneto.app.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.account.UserFrameListPage;
import app.ui.view.misc.GoogleFrameView;

import com.zenneto.app.R;
import com.zenneto.app.adapter.user.UserGoogleFrameAdapter;
import com.zenneto.app.bean.user.UserGoogleFrameBean;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.app.fragment.base.TitleFragment;

import java.util.List;

import ken.android.view.FindView;

public class UserGoogleFrameFragment extends TitleFragment<UserFrameListPage> implements GoogleFrameView {

    @FindView(R.id.user_google_frame_list)
    public RecyclerView recyclerView;

    public UserGoogleFrameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_google_frame;
    }

    @Override
    public String getPageName() {
        return "UserGoogleFrameFragment";
    }

    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();

        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter is assigned here, before loadUserFrames is called on the next line, so it is
        // already set when onFramesLoaded reports back after this method.
        recyclerView.setAdapter(adapter = new UserGoogleFrameAdapter());
        presenter.loadUserFrames();
    }

    @Override
    public void onUserInfo(UserInfoBean data) {

    }

    @Override
    public void onFramesLoaded(List<UserGoogleFrameBean> data) {
        // The whole loaded list goes to the adapter in one call; nothing is merged in this class.
        adapter.setList(data);
    }
}
