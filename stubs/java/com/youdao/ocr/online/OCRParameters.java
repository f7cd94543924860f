package com.youdao.ocr.online;

import android.content.Context;
import android.net.Uri;

import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.ydtranslate.TranslateSdk;

/**
 * Stands in for the Youdao OCR SDK's request parameters: source, timeout in ms and language.
 */
public class OCRParameters {
    public String source = "";
    public int timeout = 10000;
    public String lanType = RecognizeLanguage.AUTO.getCode();

    public static class Builder {
        public OCRParameters params = new OCRParameters();

        public Builder source(String source) {
            params.source = source;
            return this;
        }

        public Builder timeout(int timeout) {
            params.timeout = timeout;
            return this;
        }

        public Builder lanType(String lanType) {
            params.lanType = lanType;
            return this;
        }

        public OCRParameters build() {
            return params;
        }
    }

    public String getLanType() {
        return lanType;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * The form query of one recognition request for the base64 image, signed with the app key.
     */
    public String paramString(Context context, String img) {
        String salt = String.valueOf(System.currentTimeMillis());
        String sign = new TranslateSdk().sign(context, YouDaoApplication.mAppKey, img, salt, "", "v1");
        return "appKey=" + Uri.encode(YouDaoApplication.mAppKey) + "&img=" + Uri.encode(img)
                + "&langType=" + Uri.encode(lanType) + "&source=" + Uri.encode(source)
                + "&salt=" + salt + "&signType=v1&sign=" + sign;
    }
}
