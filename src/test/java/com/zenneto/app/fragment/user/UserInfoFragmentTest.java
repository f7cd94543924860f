/*
 * Robolectric tests for the profile page, run with user 7 logged in before each test. They check
 * that the nickname edit is trimmed, sent and shown back on the open profile page, and that a
 * picked picture goes through UploadFileService to the upload host before its key is saved with
 * updateProfile. They also check that a WeChat auth response sent to WXEntryActivity binds the
 * account. The server is answered before each page opens, because the pages request data when they
 * are built.
 */
package com.zenneto.app.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.application.PermissionApplication;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.services.UploadFileService;
import com.zenneto.app.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.service.ui.nav.MainNavigator;
import app.common.service.ui.nav.UserPageNavigator;
import app.qqlogin.UserManager;
import app.qqlogin.WechatManager;

/**
 * Job 15, profile editing from the user page (the My page's profile entry): nickname, avatar
 * upload through the picker and the uploads, and binding WeChat.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoFragmentTest extends AppTestBase {

    @Before
    public void loggedIn() {
        // Each test runs logged in, so the profile page loads instead of sending the user to log
        // in.
        logIn("7");
    }

    /**
     * The navigator records the intent, and startActivity builds the page from it.
     */
    FragmentActivity openUserPage() {
        UserPageNavigator.openUserInfo(app);
        return startActivity(nextStarted());
    }

    @Test
    public void nicknameIsEditedAndSaved() {
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\",\"phone\":\"138****8000\",\"accountId\":42}");
        server.answer("game/hotword/getList", "{\"list\":[]}");
        // The My tab's edit-profile button opens the user page.
        MainNavigator.openMain(app, MainFragment.managerTab, false);
        FragmentActivity main = startActivity(nextStarted());
        main.findViewById(R.id.fragment_manager_header_modify_btn).performClick();
        FragmentActivity infoPage = startActivity(nextStarted());
        UserInfoFragment info = findFragment(infoPage, UserInfoFragment.class);
        assertEquals("Ann", info.nickNameItem.value.getText().toString());
        // Each row shows its title, and the avatar row its picture.
        draw(infoPage, "user_info");
        // The avatar row's value is empty, hence the double bar, because that row shows a picture;
        // the WeChat and QQ rows show the unbound text.
        assertEquals("头像||昵称|Ann|手机号|138****8000|微信|暂未绑定|QQ|暂未绑定|账号ID|42|",
                texts((View) info.avatarItem.getParent()));
        assertTrue(info.avatarItem.getIcon().isShown());
        assertTrue(info.avatarItem.getIcon().getDrawable() != null);

        info.nickNameItem.performClick();
        FragmentActivity editPage = startActivity(nextStarted());
        UserInfoEditFragment edit = findFragment(editPage, UserInfoEditFragment.class);
        assertEquals("Ann", edit.nickNameEdit.getText().toString());
        draw(editPage, "user_info_edit_nickname");
        String shown = texts(editPage.findViewById(R.id.fragment_user_info_edit_nick_name_clear).getRootView());
        assertTrue(shown, shown.contains("|昵称每月只能修改一次|Ann|") && shown.contains("|清除|"));
        // The trailing space is trimmed before sending, so the request carries "Bo".
        edit.nickNameEdit.setText("Bo ");
        server.answer("user/updateProfile", "{\"nickName\":\"Bo\"}");
        // The toolbar's done item.
        editPage.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, edit.actionToolbar.getMenu().getItem(0));
        settle();
        assertEquals("Bo", server.requests("user/updateProfile").get(0).fields.get("nickName"));
        assertTrue(editPage.isFinishing());
        // The profile page that is already open shows the new name without being reopened.
        assertEquals("Bo", info.nickNameItem.value.getText().toString());
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        // The media permissions are granted first, so the picker can open.
        shadowOf(app).grantPermissions(PermissionApplication.mediaPermissions);
        // Uploads go to the stand-in, which answers as the upload host does.
        app.getSharedPreferences("upload_hosts", Context.MODE_PRIVATE).edit()
                .putString("up_host", "127.0.0.1:" + server.getPort()).commit();
        // The token has the form key:sign:data, where the data is the JSON encoded as URL-safe
        // Base64 with no line breaks.
        String token = "ak:sign:" + Base64.encodeToString("{\"scope\":\"heads\",\"deadline\":4102444800}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        server.answer("upload/getManyUploadImageTokensByQiNiu", "[{\"fileKey\":\"heads/a.jpg\",\"token\":\"" + token + "\"}]");
        // The empty path answers the upload request itself and returns the key under which the
        // file was stored.
        server.answer("", "{\"key\":\"heads/a.jpg\"}");
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\"}");
        FragmentActivity infoPage = openUserPage();
        UserInfoFragment info = findFragment(infoPage, UserInfoFragment.class);

        info.avatarItem.performClick();
        settle();
        // The media permissions are asked on their own page, then the picker opens.
        startActivity(nextStarted());
        // The picker is started for a result by the profile page, after the permission page.
        Intent picker = shadowOf(infoPage).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "me.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(infoPage).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
        // The updateProfile answer is set before the upload runs, because the upload ends by
        // calling it.
        server.answer("user/updateProfile", "{\"nickName\":\"Ann\",\"headIcon\":\"http://img/heads/a.jpg\"}");
        Intent upload = shadowOf(app).getNextStartedService();
        // The app may start other services first, so intents are skipped until the upload
        // service's own.
        while (!UploadFileService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(app).getNextStartedService();
        }
        // The service is built and started by hand from the captured intent, so its upload runs in
        // the test.
        Robolectric.buildService(UploadFileService.class, upload).create().startCommand(0, 1);
        // The check is repeated up to 20 times, until the upload's updateProfile request shows up.
        for (int i = 0; i < 20 && server.requests("user/updateProfile").isEmpty(); i++) {
            settle();
        }
        // The request sends the stored key, while the saved icon is the full URL from the reply.
        assertEquals("heads/a.jpg", server.requests("user/updateProfile").get(0).fields.get("headIcon"));
        assertEquals("http://img/heads/a.jpg", UserManager.getInstance().getHeadIcon());
    }

    @Test
    public void weChatIsBound() {
        List<BaseReq> sent = new ArrayList<>();
        SendAuth.Resp answer = new SendAuth.Resp();
        // The WeChat API is replaced with one built by weChat: requests the app sends collect in
        // sent, and answer is the response it will receive.
        WechatManager.getInstance().wxApi = weChat(sent, answer);
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\"}");
        UserInfoFragment info = findFragment(openUserPage(), UserInfoFragment.class);
        assertEquals("暂未绑定", info.weChatItem.value.getText().toString());

        info.weChatItem.performClick();
        answer.code = "wx-code";
        // The response copies the request's state and gets a code, so it matches the request the
        // tap sent.
        answer.state = ((SendAuth.Req) sent.get(0)).state;
        server.answer("user/bindWechat", "\"Ann-wx\"");
        // Starting the WeChat entry activity delivers the response, which sends the code to
        // bindWechat.
        startActivity(new Intent(app, WXEntryActivity.class));
        assertEquals("wx-code", server.requests("user/bindWechat").get(0).fields.get("code"));
        assertEquals("Ann-wx", info.weChatItem.value.getText().toString());
        // Once bound, the WeChat row shows the returned name and can no longer be tapped.
        assertFalse(info.weChatItem.isClickable());
    }
}
