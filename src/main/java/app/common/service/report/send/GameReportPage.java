/*
 * Loads the complaint types for a game or an editor topic and sends a complaint about it.
 * restoreHolder picks the target kind, id and preference key, and setActivity opens the "report"
 * preferences. start fetches the types, shows them and caches them as JSON, falling back to that
 * cache when the request fails. submitReport posts the complaint and closes the activity on
 * success, with the game and editor kinds using different server paths.
 */
package app.common.service.report.send;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.json.JsonHelper;
import app.media.picker.MediaPickerFragment;
import app.common.service.net.request.game.detail.DetailReportTypeRequest;
import app.common.service.net.request.game.detail.GameComplaintRequest;
import app.ui.game.GameReportCallback;
import app.util.ToastUtil;

import com.zenneto.app.bean.game.DetailReportTypeBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public class GameReportPage extends MediaPickerFragment<GameReportCallback> {

    public static final String GAME_TYPE = "game";
    public static final String EDITOR_TYPE = "editor";
    public static final String REPORT_PREF = "report";
    public static final String GAME_REPORT_KEY = "GameReport";
    public static final String EDITOR_REPORT_KEY = "EditorReport";

    /**
     * Opened in setActivity; the callbacks in start read and write it, so setActivity has to run
     * before any of them fire.
     */
    public SharedPreferences reportPrefs = null;
    public String reportType = "";
    public String reportKey = "";
    public String targetId = "";

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        reportType = bundle.getString("type");
        targetId = bundle.getString("id");
        // Any type other than "game", null included, maps to the editor key, so the game and
        // editor type lists are cached under separate entries.
        reportKey = GAME_TYPE.equals(reportType) ? GAME_REPORT_KEY : EDITOR_REPORT_KEY;
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        reportPrefs = activity.getSharedPreferences(REPORT_PREF, Context.MODE_PRIVATE);
    }

    @Override
    public void start() {
        // Stays empty when the type is neither "game" nor "editor"; the request is still sent with
        // that path.
        String path = "";
        if (GAME_TYPE.equals(reportType)) {
            path = "game/info/getComplaintTypes";
        } else if (EDITOR_TYPE.equals(reportType)) {
            path = "content/appTopic/getComplaintTypes";
        }

        BaseRequest<List<DetailReportTypeBean>> detailRequest = new DetailReportTypeRequest();
        detailRequest.setPath(path);
        detailRequest.setContext(activity);
        addPendingTask(detailRequest, new RequestCallback<List<DetailReportTypeBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<DetailReportTypeBean>> beans) {
                super.onSuccess(beans);

                //显示类型
                model.showReportTypes(beans.data);

                // The freshly loaded list is stored as JSON under reportKey so that a later failed
                // load can still show the last known types.
                String jsonString = JsonHelper.getInstance().toJsonWithType(beans.data, DetailReportTypeBean.class);
                reportPrefs.edit().putString(reportKey, jsonString).apply();
            }

            @Override
            public void onFailure(EntityResponseBean<List<DetailReportTypeBean>> bean) {
                super.onFailure(bean);
                // On failure the cached JSON is read back, with an empty string when nothing was
                // ever cached, and parsed into the list that is shown instead.
                String jsonString = reportPrefs.getString(reportKey, "");
                List<DetailReportTypeBean> list = JsonHelper.getInstance()
                        .parseList(jsonString, DetailReportTypeBean.class);
                model.showReportTypes(list);
            }
        });
    }

    /**
     * type supplies the complaint id through its id field; content and both contact fields go into
     * the request unchanged.
     */
    public void submitReport(DetailReportTypeBean type, String content, String concatType, String concatNumber) {

        GameComplaintRequest complaintRequest = new GameComplaintRequest();

        if (GAME_TYPE.equals(reportType)) {
            complaintRequest.setGameId(targetId);
            complaintRequest.setComplaintId(String.valueOf(type.id));
            complaintRequest.setPath("game/info/complaint");
        } else if (EDITOR_TYPE.equals(reportType)) {
            complaintRequest.setTopicId(targetId);
            complaintRequest.setComplaintId(String.valueOf(type.id));
            complaintRequest.setPath("content/appTopic/complaint");
        } else {
            // For any other report type nothing is sent and no callback runs.
            return;
        }

        complaintRequest.setContent(content);
        complaintRequest.setConcatType(concatType);
        complaintRequest.setConcatNumber(concatNumber);

        addPendingTask(complaintRequest, new RequestCallback() {
            @Override
            public void onSuccess(EntityResponseBean jsonBean) {
                // A successful submission closes the hosting activity.
                activity.finish();
            }

            @Override
            public void onFinish(EntityResponseBean jsonBean) {
                // The msg text of the response is shown as a toast in onFinish.
                ToastUtil.getInstance().showMessage(jsonBean.msg);
            }
        });
    }
}
