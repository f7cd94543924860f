/*
 * Sends an OCR request and turns numeric server error codes into OcrErrorCode values. The request
 * method builds a parameter string from OCRParameters and encrypts it with EncryptHelper into two
 * form fields. It posts them to one of two hosts, chosen by whether the foreign version is active.
 * On a response, b.a parses the JSON into an OCRResult. A successful result goes to the listener's
 * onResult together with the image path; otherwise the result's error code is translated by the
 * mapping here. Transport failures report HTTP_REQUEST_ERROR.
 */
package com.youdao.ocr.online.other;

import android.content.Context;

import com.youdao.ocr.online.OCRListener;
import com.youdao.ocr.online.OCRParameters;
import com.youdao.ocr.online.OCRResult;
import com.youdao.ocr.online.OcrErrorCode;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.HttpErrorCode;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YouDaoLog;
import com.youdao.sdk.common.network.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class a {

    /**
     * Thin entry point that delegates to b, which holds the full code table.
     */
    public static OcrErrorCode a(int code) {
        return b(code);
    }

    /**
     * Checks each code in turn against fixed values grouped as 1, 100–112, 201–203, 301–303, 401,
     * 411–412, 1001–1004, 1201, 1301 and 1411–1412. The first match returns its constant. For
     * example, 1004 gives QUERY_IMAGE_TOO_LARGE, while an unlisted code such as 500 falls through
     * to UN_SPECIFIC_ERROR.
     */
    public static OcrErrorCode b(int code) {
        if (code == 1) {
            return OcrErrorCode.HTTP_REQUEST_ERROR;
        }

        // 表示请求字段错误
        if (code == 100) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL;
        }
        if (code == 101) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_MUST;
        }
        if (code == 102) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_NOT_SPPORT_LANG;
        }
        if (code == 103) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_TEXT_TOO_LONG;
        }
        if (code == 104) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_VER_NOT_SUPPORTED;
        }
        if (code == 105) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_SIGN_NOT_SUPPORTED;
        }
        if (code == 106) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_RESPONSE;
        }
        if (code == 107) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_ENCRYPT;
        }
        if (code == 108) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_KEY_INVALID;
        }
        if (code == 109) {
            return OcrErrorCode.INVALID_BATCH_LOG;
        }
        if (code == 110) {
            return OcrErrorCode.INVALID_INSTANCE_KEY;
        }
        if (code == 111) {
            return OcrErrorCode.INVALID_DEVELOPERID;
        }
        if (code == 112) {
            return OcrErrorCode.INVALID_PRODUCTID;
        } else {
            if (code == 105) {
                return OcrErrorCode.INPUT_PARAM_ILLEGAL_SIGN_NOT_SUPPORTED;
            }
        }

        // 表示服务端签名验证失败
        if (code == 201) {
            return OcrErrorCode.INPUT_DECRYPTION_ERROR;
        }
        if (code == 202) {
            return OcrErrorCode.INPUT_DECRYPTION_ERROR_SIGN;
        }
        if (code == 203) {
            return OcrErrorCode.INVALID_IP;
        }

        // 表示服务端查询失败
        if (code == 301) {
            return OcrErrorCode.SERER_LOOKUP_DICT_ERROR;
        }
        if (code == 302) {
            return OcrErrorCode.SERER_LOOKUP_MINORITY_ERROR;
        }
        if (code == 303) {
            return OcrErrorCode.SERER_LOOKUP_ERROR;
        }

        // 表示应用不能访问服务
        if (code == 401) {
            return OcrErrorCode.ACCOUNT_OVERDUE_BILL;
        }

        if (code == 411) {
            return OcrErrorCode.TRANS_MAX_QUERY_COUNT_ERROR;
        }
        if (code == 412) {
            return OcrErrorCode.TRANS_MAX_QUERY_LENGTH_ERROR;
        }
        if (code == 412) {
            return OcrErrorCode.TRANS_MAX_QUERY_LENGTH_ERROR;
        }

        // OCR 错误码
        if (code == 1001) {
            return OcrErrorCode.UNSUPPORT_OCRTYPE;
        }
        if (code == 1002) {
            return OcrErrorCode.UNSUPPORT_OCR_IMG_TYPE;
        }
        if (code == 1003) {
            return OcrErrorCode.UNSUPPORT_OCR_LANG_TYPE;
        }
        if (code == 1004) {
            return OcrErrorCode.QUERY_IMAGE_TOO_LARGE;
        }
        if (code == 1201) {
            return OcrErrorCode.IMG_DECRYPT_ERROR;
        }
        if (code == 1301) {
            return OcrErrorCode.OCR_PARA_QUERY_FAILED;
        }
        if (code == 1411) {
            return OcrErrorCode.OCR_MAX_QUERY_COUNT_ERROR;
        }
        if (code == 1412) {
            return OcrErrorCode.OCR_MAX_QUERY_SIZE_ERROR;
        } else {
            // Catch-all for every code not listed above.
            return OcrErrorCode.UN_SPECIFIC_ERROR;
        }
    }

    public static void a(final String imagePath, final OCRListener ocrListener, final OCRParameters params,
            Context context) {

        // The image path and context go into the request text, which is then encrypted as a whole
        // rather than sent as separate fields.
        String text = params.paramString(context, imagePath);
        Map<String, String> mapRequest = new HashMap<>();

        String[] result = null;
        // The returned array must hold at least two entries: the first becomes field "s" and the
        // second becomes "et".
        result = EncryptHelper.generateEncryptV1(text);
        mapRequest.put("s", result[0]);
        mapRequest.put("et", result[1]);

        String server;
        // The host depends on YouDaoApplication.isForeignVersion(). Both hosts use the same
        // "/ocropenapi" path.
        if (YouDaoApplication.isForeignVersion()) {
            server = "https://inter.youdao.com";
        } else {
            server = "https://openapi.youdao.com";
        }

        String url = server + "/ocropenapi";
        HttpHelper.postRequest(url, mapRequest, new HttpHelper.HttpJsonListener() {
            @Override
            public void onResult(String data) {
                // Without a listener, the response is discarded without being parsed.
                if (ocrListener != null) {
                    OCRResult ocrResult = b.a(data, params.getLanType());
                    if (ocrResult.success()) {
                        ocrListener.onResult(ocrResult, imagePath);
                    } else {
                        // The error code read from the parsed JSON is translated through the
                        // mapping in this class.
                        ocrListener.onError(com.youdao.ocr.online.other.a.a(ocrResult.getErrorCode()));
                    }
                }
            }

            @Override
            public void onError(HttpErrorCode code) {
                YouDaoLog.w("recogniz image  http error:" + code.name());
                if (ocrListener != null) {
                    // Every transport failure collapses to this single code. The specific
                    // HttpErrorCode appears only in the log line above.
                    ocrListener.onError(OcrErrorCode.HTTP_REQUEST_ERROR);
                }
            }
        }, params.getTimeout());
    }
}
