/*
 * Drives the game feedback screen: it loads the question rules when started and submits a feedback
 * form, uploading screenshots first when there are any. The saved gameItem picks one of two
 * backends in both steps: speed-game endpoints when its game type is 1, and regular feedback
 * endpoints otherwise. requestFeedback stores the form in fields because uploading is
 * asynchronous; onUploadResult reads them back and calls submitFeedback with the uploaded list.
 * Responses update the view through model and close dialogs through DialogManager.
 */
package app.feedback.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.json.JsonHelper;
import app.util.ToastUtil;
import app.media.picker.MediaPickerFragment;
import break_.static_.else_.throw_.else_.goto_.feedback.FeedbackQuestionListRequest;
import break_.static_.else_.throw_.else_.goto_.feedback.FeedbackSubmitRequest;
import app.request.switchgame.SwitchFaqListRequest;
import app.request.switchgame.SwitchSpeedFeedbackSubmitRequest;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.data.CommonPreferences;
import app.common.service.ui.dialog.DialogManager;
import app.ui.game.feedback.FeedbackRuleCallback;

import com.zenneto.R;
import com.zenneto.app.bean.game.feedback.FeedbackRule;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.switchs.SwitchFeedbackRule;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GameFeedbackPresenter extends MediaPickerFragment<FeedbackRuleCallback> {

    /**
     * Read from the "data" entry in restoreHolder. It stays null if that entry is absent, which
     * sends every request down the regular branch.
     */
    public GameSpeedItemBean gameItem;

    /**
     * This and the form fields below are kept by requestFeedback so that onUploadResult can resend
     * them after the upload.
     */
    public String type;

    public String content;

    public String qq;

    public String email;

    public String deviceInfo;

    public String gameName;

    public String gameVersion;

    public String appVersion;

    public String pictureUrls;

    @Override
    public void restoreHolder(Bundle data) {
        super.restoreHolder(data);
        gameItem = data.getParcelable("data");
    }

    public boolean isSpeedGame() {
        // Game type 1 marks a speed game; a null gameItem counts as not one.
        return gameItem != null && gameItem.getGameType() == 1;
    }

    @Override
    public void onUploadResult(int flag, ArrayList<String> after, Parcelable p) {
        super.onUploadResult(flag, after, p);
        // Reached after uploadFiles finishes. The uploaded list after replaces the list given to
        // requestFeedback, while the other values come from the last requestFeedback call.
        submitFeedback(type, content, qq, email, deviceInfo, gameName, gameVersion, appVersion, after, pictureUrls);
    }

    public void requestFeedback(String type, String content, String qq, String email, String deviceInfo, String gameName, String gameVersion,
                                String appVersion, List<String> beforeScreenUrls, String pictureUrls) {
        this.type = type;
        this.content = content;
        this.qq = qq;
        this.email = email;
        this.deviceInfo = deviceInfo;
        this.gameName = gameName;
        this.gameVersion = gameVersion;
        this.appVersion = appVersion;
        this.pictureUrls = pictureUrls;
        setTabIndex(R.string.dlg_loading_feedback);
        // beforeScreenUrls must not be null. With no screenshots the form is sent at once;
        // otherwise submission waits for onUploadResult.
        if (!beforeScreenUrls.isEmpty()) {
            uploadFiles(beforeScreenUrls);
        } else {
            submitFeedback(type, content, qq, email, deviceInfo, gameName, gameVersion, appVersion, beforeScreenUrls, pictureUrls);
        }
    }

    private void submitFeedback(String type, String content, String qq, String email, String deviceInfo,
                                String gameName, String gameVersion,
                                String appVersion, List<String> afterScreenUrls, String pictureUrls) {
        // The speed request takes type as the game id, content as the FAQ id, gameName as the
        // other remark, gameVersion as qq and appVersion as phone; qq, email and deviceInfo are
        // not used here.
        if (isSpeedGame()) {
            SwitchSpeedFeedbackSubmitRequest menuRequest = new SwitchSpeedFeedbackSubmitRequest();
            menuRequest.setGameId(type);
            menuRequest.setSwitchFaqId(content);
            menuRequest.setOtherRemark(gameName);
            menuRequest.setQq(gameVersion);
            menuRequest.setPhone(appVersion);
            // A null or empty pictureUrls leaves the booster log unset.
            if (!TextUtils.isEmpty(pictureUrls)) {
                menuRequest.setBoosterLog(pictureUrls);
            }
            if (afterScreenUrls != null && !afterScreenUrls.isEmpty()) {
                // Screenshots are sent as a JSON array of strings only when the list has entries;
                // a null or empty list omits the field.
                menuRequest.setScreenshots(JsonHelper.getInstance().toJsonWithType(afterScreenUrls, String.class));
            }
            menuRequest.setContext(activity);
            addPendingTask(menuRequest, new RequestCallback<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> object) {
                    super.onSuccess(object);
                    // On success the submission is recorded in preferences, this activity's
                    // dialogs are closed and the server's text is shown through model.
                    CommonPreferences.getInstance().markFeedbackSubmitted();
                    DialogManager.getInstance().dismissAll(activity);
                    model.showRuleText(object.data);
                }

                @Override
                public void onFailure(EntityResponseBean<String> object) {
                    super.onFailure(object);
                    DialogManager.getInstance().dismissAll(activity);
                    // On failure the server message is shown as a toast and nothing is recorded.
                    ToastUtil.getInstance().showMessage(object.msg);
                }
            });
        } else {
            // The regular request takes qq as package name, email as feedback type and deviceInfo
            // as content type, then uses gameName, gameVersion and appVersion as the speed branch
            // does; type and content are not used here.
            FeedbackSubmitRequest menuRequest = new FeedbackSubmitRequest();
            menuRequest.setPackageName(qq);
            menuRequest.setFeedbackType(email);
            menuRequest.setContentType(deviceInfo);
            menuRequest.setOtherRemark(gameName);
            menuRequest.setQq(gameVersion);
            menuRequest.setPhone(appVersion);
            if (!TextUtils.isEmpty(pictureUrls)) {
                menuRequest.setBoosterLog(pictureUrls);
            }
            if (afterScreenUrls != null && !afterScreenUrls.isEmpty()) {
                menuRequest.setScreenshots(JsonHelper.getInstance().toJsonWithType(afterScreenUrls, String.class));
            }

            menuRequest.setContext(activity);
            addPendingTask(menuRequest, new RequestCallback<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> object) {
                    super.onSuccess(object);
                    CommonPreferences.getInstance().markFeedbackSubmitted();
                    DialogManager.getInstance().dismissAll(activity);
                    model.showRuleText(object.data);
                }

                @Override
                public void onFailure(EntityResponseBean<String> object) {
                    super.onFailure(object);
                    DialogManager.getInstance().dismissAll(activity);
                    ToastUtil.getInstance().showMessage(object.msg);
                }
            });
        }
    }

    @Override
    public void start() {
        super.start();
        if (isSpeedGame()) {//是加速游戏，那么就是加速问题反馈
            // The speed FAQ list arrives as a bare list, so it is wrapped in a new FeedbackRule as
            // its speed rules before model.applyRule. A null response or null data leaves the
            // model unchanged.
            BaseRequest<List<SwitchFeedbackRule>> menuRequest = new SwitchFaqListRequest();
            menuRequest.setContext(activity);
            addPendingTask(menuRequest, new RequestCallback<List<SwitchFeedbackRule>>() {
                @Override
                public void onSuccess(EntityResponseBean<List<SwitchFeedbackRule>> object) {
                    super.onSuccess(object);
                    if (object != null && object.data != null) {
                        FeedbackRule rule = new FeedbackRule();
                        rule.setSpeedRules(object.data);
                        model.applyRule(rule);
                    }
                }
            });
        } else {
            BaseRequest<FeedbackRule> menuRequest = new FeedbackQuestionListRequest();
            menuRequest.setContext(activity);
            addPendingTask(menuRequest, new RequestCallback<FeedbackRule>() {
                @Override
                public void onSuccess(EntityResponseBean<FeedbackRule> object) {
                    super.onSuccess(object);
                    // The regular endpoint already returns a FeedbackRule, which is handed to
                    // model as it is.
                    model.applyRule(object.data);
                }
            });
        }
    }
}
