/*
 * Base view that listens for user info and receives the loaded list of Google avatar frame beans.
 */
package app.ui.view.misc;

import app.callback.UserInfoListener;
import app.ui.view.BaseView;

import com.zenneto.app.bean.user.UserGoogleFrameBean;

import java.util.List;

public interface GoogleFrameView extends BaseView, UserInfoListener
{
    /**
     * 获取谷歌头像框加载完成
     */
    void onFramesLoaded(List<UserGoogleFrameBean> data);
}
