/*
 * Sends broadcasts that link the OCR feature to whichever component listens for its four actions.
 * Each send method builds an Intent with one action string and an OcrLinkHelperBean under the data
 * extra, then calls sendBroadcast on the given context. A null context makes every method return
 * without sending. Feedback and translate-result broadcasts fill gameId from OcrApplication's
 * title; the member-center and is-to-translate broadcasts carry a freshly constructed bean.
 */
package ocr.link;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenneto.ocr.base.OcrApplication;
import com.zenneto.ocr.link.OcrLinkHelperBean;

import java.util.ArrayList;

/**
 * OCR连接帮助器
 */
public class OcrLinkBroadcaster {
    public static final String TAG = "OcrLinkHelper";
    // 携带数据的 key
    public static final String EXTRA_DATA = "data";
    // 反馈 action
    public static final String FEEDBACK_ACTION = "ACTION_OCR_FEEDBACK";
    // 跳转会员中心 action
    public static final String MEMBER_CENTER_ACTION = "ACTION_OCR_TO_MEMBER_CENTER_GET_TIMES";
    // 获取翻译结果 action
    public static final String GET_TRANSLATE_RESULT_ACTION = "ACTION_OCR_GET_TRANSLATE_RESULT";
    // 是否是翻译 action
    public static final String IS_TO_TRANSLATE_ACTION = "ACTION_OCR_IS_TO_TRANSLATE";

    /**
     * Lists each of the four action strings in one array; keep it in step when adding or removing
     * an action.
     */
    public static final String[] ACTIONS = new String[]{
            GET_TRANSLATE_RESULT_ACTION,
            FEEDBACK_ACTION,
            IS_TO_TRANSLATE_ACTION,
            MEMBER_CENTER_ACTION,
    };

    /**
     * 发送反馈
     */
    public static void sendFeedback(Context mContext, String text, String imgPath) {
        if (mContext == null) return;
        // No package or component is set on the Intent, so every receiver registered for the
        // action gets it.
        Intent intent = new Intent();
        OcrLinkHelperBean ocrLinkHelperBean = new OcrLinkHelperBean();
        ocrLinkHelperBean.gameId = OcrApplication.getInstance().getTitle();
        ocrLinkHelperBean.feedbackText = text;
        // The image list is set only for a non-empty path; with a null or empty path the bean's
        // imgList stays as constructed.
        if (!TextUtils.isEmpty(imgPath)) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(imgPath);
            ocrLinkHelperBean.imgList = strings;
        }
        intent.putExtra(EXTRA_DATA, ocrLinkHelperBean);
        intent.setAction(FEEDBACK_ACTION);
        mContext.sendBroadcast(intent);
    }

    /**
     * 发送会员中心请求
     */
    public static void sendMemberCenterRequest(Context mContext) {
        if (mContext == null) return;
        Intent intent = new Intent();
        OcrLinkHelperBean ocrLinkHelperBean = new OcrLinkHelperBean();
        intent.putExtra(EXTRA_DATA, ocrLinkHelperBean);
        intent.setAction(MEMBER_CENTER_ACTION);
        mContext.sendBroadcast(intent);
    }

    /**
     * 发送获取翻译结果
     */
    public static void sendGetTranslateResult(Context mContext) {
        if (mContext == null) return;
        Intent intent = new Intent();
        OcrLinkHelperBean ocrLinkHelperBean = new OcrLinkHelperBean();
        ocrLinkHelperBean.gameId = OcrApplication.getInstance().getTitle();
        intent.putExtra(EXTRA_DATA, ocrLinkHelperBean);
        intent.setAction(GET_TRANSLATE_RESULT_ACTION);
        mContext.sendBroadcast(intent);
    }

    /**
     * 发送是否翻译
     */
    public static void sendIsToTranslate(Context mContext) {
        if (mContext == null) return;
        Intent intent = new Intent();
        OcrLinkHelperBean ocrLinkHelperBean = new OcrLinkHelperBean();
        intent.putExtra(EXTRA_DATA, ocrLinkHelperBean);
        intent.setAction(IS_TO_TRANSLATE_ACTION);
        mContext.sendBroadcast(intent);
    }
}
