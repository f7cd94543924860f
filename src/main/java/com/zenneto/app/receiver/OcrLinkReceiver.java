/*
 * Supplies the app-side callbacks for the OCR link flow: quota checks read from UserManager,
 * translation through a server request, and feedback with optional screenshots. Feedback runs in
 * two steps: onFeedback stores the helper bean, optionally uploads images through
 * UploadFileService while listening via IntentDispatcher, and onPayload or onActionResult then
 * submits using the helper's fields. helperBean is the state shared across those async steps and
 * is cleared once the submit returns.
 */
package com.zenneto.app.receiver;

import android.os.Parcelable;

import app.feedback.request.FeedbackSubmitRequest;
import app.feedback.request.SinicizationTranslateRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.launch.IntentDispatcher;
import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.UserManager;
import app.ui.callbacks.ActionCallback;
import app.json.JsonHelper;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.services.UploadFileService;
import com.zenneto.ocr.bean.OcrTranslateBean;
import com.zenneto.ocr.link.OcrLinkHelperBean;
import com.zenneto.ocr.link.OcrLinkTempReceiver;

import java.util.ArrayList;
import java.util.List;

public class OcrLinkReceiver extends OcrLinkTempReceiver implements ActionCallback {

    /**
     * Holds the bean of the feedback in progress between onFeedback and the submit callbacks;
     * starting another feedback before the first ends replaces it.
     */
    public OcrLinkHelperBean helperBean;

    @Override
    public void onIsToTranslate(OcrLinkHelperBean ocrLinkBean) {
        int totalTime = UserManager.getInstance().getTotalTranslateTimes();
        boolean vip = UserManager.getInstance().canUseFeature();

        // The bean itself decides, from the total count and the feature flag, whether translation
        // may go on.
        ocrLinkBean.isToTranslate(totalTime, vip);
    }

    @Override
    public void onMemberTimes(OcrLinkHelperBean ocrLinkBean) {
        PageNavigator.openLocalizationCenter(BoxApplication.instance.getActivity());
    }

    @Override
    public void onDragUpdate(String actionName, int actionId, float dx, float dy) {

    }

    @Override
    public void onTranslateResult(final OcrLinkHelperBean ocrLinkBean) {
        // An empty or missing block list sends no request and calls neither result method on the
        // bean.
        List<OcrTranslateBean> beanList = ocrLinkBean.getBlockTranslateBeanList();
        if (beanList != null && !beanList.isEmpty()) {
            // The whole block list goes out as one JSON string in the text field, and the reply is
            // parsed back into a list of the same type.
            final String originalJson = JsonHelper.getInstance().toJson(beanList);

            SinicizationTranslateRequest request = new SinicizationTranslateRequest();
            request.setGameId(ocrLinkBean.gameId);
            request.setText(originalJson);
            request.setCallback(new RequestCallback<List<OcrTranslateBean>>() {
                @Override
                public void onSuccess(EntityResponseBean<List<OcrTranslateBean>> entityResponseBean) {
                    super.onSuccess(entityResponseBean);

                    if (entityResponseBean != null && entityResponseBean.data != null) {
                        // A use is consumed with false only when the reply carries data; on
                        // failure it is consumed with true only for code 200003.
                        UserManager.getInstance().consumeTranslateTimes(false);

                        List<OcrTranslateBean> responseBeanData = entityResponseBean.data;
                        ocrLinkBean.translateResultSuc(responseBeanData);
                    }
                }

                @Override
                public void onFailure(EntityResponseBean<List<OcrTranslateBean>> entityResponseBean) {
                    super.onFailure(entityResponseBean);
                    if (entityResponseBean != null && entityResponseBean.code == 200003) {
                        UserManager.getInstance().consumeTranslateTimes(true);
                    }
                    ocrLinkBean.translateResultFailure(entityResponseBean.msg);
                }
            });
            request.execute();
        }
    }

    @Override
    public void onFeedback(OcrLinkHelperBean ocrLinkBean) {
        List<OcrTranslateBean> beanList = ocrLinkBean.getBlockTranslateBeanList();
        if (beanList != null && !beanList.isEmpty()) {
            ocrLinkBean.originalText = JsonHelper.getInstance().toJson(beanList);
        }

        this.helperBean = ocrLinkBean;
        // With images, submission waits for the upload callbacks; without them it submits at once,
        // passing the same empty or null list.
        if (ocrLinkBean.imgList != null && !ocrLinkBean.imgList.isEmpty()) {
            uploadImages(ocrLinkBean.imgList, 1, null);
        } else {
            submitFeedback(ocrLinkBean.gameId, ocrLinkBean.originalText, ocrLinkBean.feedbackText, ocrLinkBean.imgList);
        }
    }

    /**
     * Static accessors the anonymous submit callbacks use to read and clear helperBean on this
     * receiver.
     */
    public static OcrLinkHelperBean getHelper(OcrLinkReceiver receiver) {
        return receiver.helperBean;
    }

    public static OcrLinkHelperBean setHelper(OcrLinkReceiver receiver, OcrLinkHelperBean helperBean) {
        receiver.helperBean = helperBean;
        return helperBean;
    }

    private void uploadImages(ArrayList<String> imgList, int actionType, Parcelable gameInfo) {
        // The listener is registered under this object's toString and the service gets the same
        // key, so the upload's callbacks can reach this receiver.
        IntentDispatcher.getInstance().addListener(BoxApplication.instance, toString(), this);
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.addAll(imgList);

        UploadFileService.startService(toString(),
                stringArrayList, actionType, gameInfo);
    }


    private void submitFeedback(String gameId, String json, String feedText,
                                ArrayList<String> images) {

        FeedbackSubmitRequest feedbackSubmit = new FeedbackSubmitRequest();
        feedbackSubmit.setGameId(gameId);
        feedbackSubmit.setOriginalText(json);
        feedbackSubmit.setQuestionDesc(feedText);
        // Screenshots are sent as a JSON string array, and only when the list has entries.
        if (images != null && !images.isEmpty()) {
            feedbackSubmit.setScreenshots(JsonHelper.getInstance().toJsonWithType(images, String.class));
        }

        feedbackSubmit.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                super.onSuccess(responseBean);
                // Both outcomes report to the stored helper first and then clear helperBean.
                getHelper(OcrLinkReceiver.this).onFeedbackSuc();
                setHelper(OcrLinkReceiver.this, null);
            }

            @Override
            public void onFailure(EntityResponseBean<String> responseBean) {
                super.onFailure(responseBean);
                getHelper(OcrLinkReceiver.this).onFeedbackFailure(responseBean.msg);
                setHelper(OcrLinkReceiver.this, null);
            }
        });
        feedbackSubmit.execute();
    }

    @Override
    public void onActionResult(String actionName, int what, String msg) {
        IntentDispatcher.getInstance().removeListener(this);
        // An action result without paths still submits the feedback, only with no screenshots.
        submitFeedback(helperBean.gameId, helperBean.originalText, helperBean.feedbackText, null);
    }

    @Override
    public void onProgress(String actionName, int what, float progress) {

    }

    @Override
    public void onPayload(String actionName, ArrayList<String> pathList, int what, Parcelable gameInfo) {
        // The path list delivered by the upload is sent as the screenshots in place of the local
        // image list.
        IntentDispatcher.getInstance().removeListener(this);
        submitFeedback(helperBean.gameId, helperBean.originalText, helperBean.feedbackText, pathList);
    }
}
