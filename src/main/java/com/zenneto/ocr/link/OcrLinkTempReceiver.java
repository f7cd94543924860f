/*
 * Dispatches four broadcast actions to abstract handlers, each of which receives the
 * OcrLinkHelperBean stored under the "data" extra. Subclasses decide what each handler does.
 */
package com.zenneto.ocr.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OcrLinkTempReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        OcrLinkHelperBean bean = null;
        // A switch on a null String throws NullPointerException, so a missing action has to return
        // here first.
        if (action == null) {
            return;
        }
        int index = -1;

        // The action string first maps to an index, then the index picks a handler. Any other
        // action keeps -1 and is ignored.
        switch (action) {
            case "ACTION_OCR_GET_TRANSLATE_RESULT":
                index = 0;
                break;
            case "ACTION_OCR_FEEDBACK":
                index = 1;
                break;
            case "ACTION_OCR_IS_TO_TRANSLATE":
                index = 2;
                break;
            case "ACTION_OCR_TO_MEMBER_CENTER_GET_TIMES":
                index = 3;
                break;
        }
        switch (index) {
            case 0:
                // getParcelableExtra gives null when the extra is absent, and the handler receives
                // that null unchanged.
                bean = intent.getParcelableExtra("data");
                onTranslateResult(bean);
                break;
            case 1:
                bean = intent.getParcelableExtra("data");
                onFeedback(bean);
                break;
            case 2:
                bean = intent.getParcelableExtra("data");
                onIsToTranslate(bean);
                break;
            case 3:
                bean = intent.getParcelableExtra("data");
                onMemberTimes(bean);
                break;
            default:

        }

    }

    public abstract void onTranslateResult(OcrLinkHelperBean bean);

    public abstract void onFeedback(OcrLinkHelperBean bean);

    public abstract void onIsToTranslate(OcrLinkHelperBean bean);

    public abstract void onMemberTimes(OcrLinkHelperBean bean);
}
