/*
 * Turns recognised screen text into per-box translation results and hands them to
 * LocalizationManager under a round key. startTranslation stores the round's key, bitmap, text and
 * boxes on the singleton and sends a broadcast. applyTranslations later pairs a returned list with
 * those stored boxes. translateWithPapago instead passes everything as arguments: it builds form
 * fields, signs the URL with an HMAC of the URL plus a millisecond timestamp, and posts it. Each
 * path that delivers results crops every box from the bitmap and compresses it to PNG. It then
 * posts notifyFinished(true) at once, each result after 10 ms, and notifyFinished(false) after 50
 * ms.
 */
package app.screen.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import app.config.device.DeviceInfo;
import app.config.network.HttpClient;
import app.config.network.ResponseCallback;
import app.util.DrawableColors;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.zenneto.ocr.base.OcrApplication;
import com.zenneto.ocr.bean.OCRResultBean;
import com.zenneto.ocr.bean.OcrTranslateBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ocr.link.OcrLinkBroadcaster;

import okhttp3.FormBody;

import org.json.JSONObject;

public class OcrTranslator2 {
    public static final String TAG = "goto";
    /**
     * Created lazily in getInstance with double-checked locking; volatile keeps the unlocked null
     * check from seeing a partly built instance.
     */
    public static volatile OcrTranslator2 instance;

    public static final String youdaoAppKey = "YOUR_YOUDAO_APP_KEY";
    public static final String youdaoSecret = "YOUR_YOUDAO_APP_SECRET";
    public static final String youdaoApiUrl = "https://openapi.youdao.com/api";

    /**
     * HMAC-SHA1 key used by buildSignedUrl to produce the md query parameter.
     */
    public static final String naverSecret = "YOUR_PAPAGO_HMAC_KEY";
    public static final String papagoUrl = "https://apis.naver.com/papago/papago_app/n2mt/translate";

    /**
     * Round state written by startTranslation and read by applyTranslations and
     * onTranslationResult; a newer startTranslation overwrites it, so only one stored round exists
     * at a time.
     */
    public String resultKey;
    public Bitmap sourceBitmap;
    public List<OCRResultBean> ocrResults;
    public String text;

    public String getText() {
        return text;
    }

    public static String getTag() {
        return TAG;
    }

    public List<OcrTranslateBean> getTranslateList() {
        // Reads from the OcrTranslator singleton's takeTranslateBeans, not from any field of this
        // class.
        return OcrTranslator.getInstance().takeTranslateBeans();
    }

    public static final OcrTranslator2 getInstance() {
        if (instance == null) {
            synchronized (OcrTranslator2.class) {
                if (instance == null) {
                    instance = new OcrTranslator2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes as 64 upper-case hex characters, or null for null
     * input or when the digest algorithm is unavailable.
     */
    public static String sha256Hex(String text) {
        if (text == null) {
            return null;
        }
        char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(data);
            byte[] cipher = messageDigest.digest();
            char[] chars = new char[2 * cipher.length];
            // Each byte becomes two characters; k is the byte sign-extended to int, so the shifted
            // value is masked with 0x0F. For example, byte 0xA3 gives k = -93, (k >>> 4) & 0x0F =
            // 0xA for 'A', and k & 0x0F = 3 for '3'.
            for (int i = 0, j = 0, k; i < cipher.length; i++) {
                k = cipher[i];
                chars[j++] = DIGITS[k >>> 4 & 0X0F];
                chars[j++] = DIGITS[k & 0X0F];
            }
            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Creates or overwrites filePath with bytes; an exception from opening or writing is dropped,
     * and the stream is still closed in finally if it was opened.
     */
    public static void writeBytesToFile(byte[] bytes, String filePath) {
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pairs response entry i with stored box i, so both lists must share size and order. A null
     * list or a crop error lands in the catch and reports notifyFailure.
     */
    public void applyTranslations(List<OcrTranslateBean> response) {
        // Posted before any check, so listeners get the start signal even on the failure paths
        // below.
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                LocalizationManager.getInstance().notifyFinished(resultKey, true);
            }
        });
        try {
            // A size mismatch reports failure after notifyFinished(true) has already been queued.
            if (response.size() != ocrResults.size()) {
                LocalizationManager.getInstance().notifyFailure(resultKey);
                return;
            }
            for (int i = 0; i < response.size(); i++) {
                OCRResultBean result = ocrResults.get(i);
                // Negative coordinates clamp to 0, while width and height keep the unclamped span;
                // for example, left -4 and right 96 give left 0 and width 100.
                int left = result.left > 0.0F ? (int) result.left : 0;
                int top = result.top > 0.0F ? (int) result.top : 0;
                int width = (int) (result.right - result.left);
                int height = (int) (result.bottom - result.top);

                // Keep the crop area inside the source bitmap
                if (left + width > sourceBitmap.getWidth()) {
                    // Shifts the box back so it ends at the right edge; for example, bitmap width
                    // 1080, left 1000 and width 120 give left 960.
                    left = sourceBitmap.getWidth() - width;
                }
                if (top + height > sourceBitmap.getHeight()) {
                    top = sourceBitmap.getHeight() - height;
                }
                // Bitmap.createBitmap throws IllegalArgumentException for an area outside the
                // source, which the catch turns into notifyFailure.
                Bitmap drawableBitmap = DrawableColors.processBitmap(Bitmap.createBitmap(sourceBitmap, left, top, width, height), 1.0F, 15);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality hint 10 does not change the output.
                drawableBitmap.compress(Bitmap.CompressFormat.PNG, 10, byteArrayOutputStream);
                // The translation and crop bytes are written onto the stored OCRResultBean itself,
                // the same object later handed to notifyResult.
                result.translateText = response.get(i).translate;
                result.bytes = byteArrayOutputStream.toByteArray();
                // Each result waits 10 ms from its own posting, and the closing call is posted
                // after the loop with 50 ms. Listeners therefore get the start first, then the
                // results, then the end.
                OcrApplication.getInstance().postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        LocalizationManager.getInstance().notifyResult(resultKey, result);
                    }
                }, 10L);
            }
            OcrApplication.getInstance().postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    LocalizationManager.getInstance().notifyFinished(resultKey, false);
                }
            }, 50L);

        } catch (Exception e) {
            e.printStackTrace();
            LocalizationManager.getInstance().notifyFailure(resultKey);
        }
    }

    /**
     * Fails at once with notifyFailure(key) when text is empty or srcs has no entries; srcs is
     * checked but not kept. Otherwise the round is recorded on the singleton before the broadcast
     * is sent.
     */
    public void startTranslation(String key, Bitmap sourceBitmap, String text, List<String> srcs, List<OCRResultBean> ocrResults) throws IOException {
        if (TextUtils.isEmpty(text) || srcs.size() <= 0) {
            LocalizationManager.getInstance().notifyFailure(key);
            return;
        }
        resultKey = key;
        this.sourceBitmap = sourceBitmap;
        this.text = text;
        this.ocrResults = ocrResults;
        OcrLinkBroadcaster.sendGetTranslateResult(OcrApplication.getInstance());
    }

    public void translateWithPapago(String key, Bitmap sourceBitmap, String text, List<OCRResultBean> ocrResults) throws IOException {
        LogUtils.logInfo(TAG, "translate = " + text, "----length = " + text.length());
        if (TextUtils.isEmpty(text)) {
            LocalizationManager.getInstance().notifyFailure(key);
            return;
        }
        // Form fields for the request body: source ko and target zh-CN. The os field is built from
        // the Android release and the device model.
        Map<String, String> params = new HashMap<>();
        params.put("source", "ko");
        params.put("target", "zh-CN");
        params.put("tarTlitTar", "en");
        params.put("text", text);
        params.put("honorific", "false");
        params.put("dict", "true");
        params.put("agree", "true");
        params.put("dictDisplay", "10");
        params.put("locale", "zh_CN");
        params.put("reference", "KEYBOARD");
        params.put("sessionId", DeviceInfo.getInstance().getSessionId(OcrApplication.getInstance()));
        params.put("deviceId", DeviceInfo.getInstance().getUniqueId(OcrApplication.getInstance()));
        params.put("instant", "false");
        params.put("os", "ANDROID_" + Build.VERSION.RELEASE + ":" + Build.MODEL + ":" + "1.9.2");

        // The same timestamp is both signed and sent as msgpad, so the two always match.
        long msgpad = System.currentTimeMillis();
        // A run on a test machine points this at its own host through the "ocr_hosts" preferences.
        String uri = OcrApplication.getInstance().getSharedPreferences("ocr_hosts", Context.MODE_PRIVATE).getString("papago_url", papagoUrl);
        // The signature covers only the URL and timestamp, not the form fields.
        String signedUrl = buildSignedUrl(uri, msgpad);
        postTranslateRequest(signedUrl, params, sourceBitmap, key, ocrResults);
    }

    /**
     * Shows error as a toast and reports it against the key stored by the last startTranslation.
     */
    public void onTranslationResult(String error) {
        LogUtils.logInfo(TAG, "str", error);
        ToastUtil.getInstance().show2(error);
        LocalizationManager.getInstance().notifyFailureMessage(resultKey, error);
    }

    /**
     * Keeps no state of its own: key, bitmap and boxes are captured by the callback, so
     * overlapping requests each report under their own key.
     */
    public static void postTranslateRequest(String url, Map<String, String> params, Bitmap sourceBitmap, String key, List<OCRResultBean> ocrResults) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        // HashMap iteration sets no fixed field order in the body.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        HttpClient.getInstance().postBody(url, builder.build(), false, new ResponseCallback() {
            @Override
            public void onSuccess(String str) {
                LogUtils.logInfo(OcrTranslator2.getTag(), "str", str);
                OcrApplication.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        LocalizationManager.getInstance().notifyFinished(key, true);
                    }
                });
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // A missing message or result object throws JSONException, which the catch
                    // reports as failure.
                    jsonObject = jsonObject.getJSONObject("message");
                    jsonObject = jsonObject.getJSONObject("result");
                    String translatedText = jsonObject.optString("translatedText");
                    // String.split drops trailing empty strings, so a final newline adds no line;
                    // for example, three boxes need "a\nb\nc" or "a\nb\nc\n".
                    String[] texts = translatedText.split("\n");
                    if (texts.length == ocrResults.size()) {
                        for (int i = 0; i < texts.length; i++) {
                            OCRResultBean result = ocrResults.get(i);
                            int left = result.left > 0.0F ? (int) result.left : 0;
                            int top = result.top > 0.0F ? (int) result.top : 0;
                            int width = (int) (result.right - result.left);
                            int height = (int) (result.bottom - result.top);
                            Bitmap drawableBitmap = DrawableColors.processBitmap(Bitmap.createBitmap(sourceBitmap, left, top, width, height), 1.0F, 15);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            drawableBitmap.compress(Bitmap.CompressFormat.PNG, 10, byteArrayOutputStream);
                            result.translateText = texts[i];
                            result.bytes = byteArrayOutputStream.toByteArray();
                            OcrApplication.getInstance().postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    LocalizationManager.getInstance().notifyResult(key, result);
                                }
                            }, 10L);
                        }
                        OcrApplication.getInstance().postDelayedTask(new Runnable() {
                            @Override
                            public void run() {
                                LocalizationManager.getInstance().notifyFinished(key, false);
                            }
                        }, 50L);
                    } else {
                        // A line count that differs from the box count reports failure after the
                        // start signal was already posted.
                        LocalizationManager.getInstance().notifyFailure(key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LocalizationManager.getInstance().notifyFailure(key);
                }
            }

            @Override
            public void onError(int code, String str) {
                // This path reports only notifyFailure; no notifyFinished call is posted.
                LogUtils.logInfo(getTag(), "str", str);
                LocalizationManager.getInstance().notifyFailure(key);
            }
        });
    }

    // Appends the msgpad timestamp and its HMAC-SHA1 signature ("md") as query parameters
    public static String buildSignedUrl(String uri, long msgpad) {
        try {
            // The HMAC input is the URL followed by the decimal timestamp; for example, uri "a/t"
            // and msgpad 1000 sign "a/t1000". The Base64 result is URL-encoded because it can hold
            // '+', '/' and '='.
            String md = uri + msgpad;
            md = URLEncoder.encode(hmacSha1Base64(md, naverSecret), "utf-8");
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.setLength(0);
            urlBuilder.append(uri);
            // Uses & when the URI already carries a query string, so the two parameters extend it
            // instead of starting a second one.
            if (uri.contains("?")) {
                urlBuilder.append("&");
            } else {
                urlBuilder.append("?");
            }
            urlBuilder.append("msgpad=").append(msgpad).append("&md=").append(md);
            return urlBuilder.toString();
        } catch (Exception e) {
            // Any signing or encoding error is logged, and the method returns null.
            LogUtils.logInfo("TranslateUtils", e);
        }
        return null;
    }

    /**
     * Strings longer than 20 characters become the first 10, the decimal length, then the last 10.
     * For example, a 25-character string yields 10 + "25" + 10 = 22 characters; null and shorter
     * strings come back unchanged.
     */
    public static String abbreviate(String sourceStr) {
        if (sourceStr == null) {
            return null;
        } else {
            int strLen = sourceStr.length();
            if (strLen > 20) {
                sourceStr = sourceStr.substring(0, 10) + strLen + sourceStr.substring(strLen - 10, strLen);
            }

            return sourceStr;
        }
    }

    /**
     * Key and input use String.getBytes() with the default charset. Flag 2 is Base64.NO_WRAP, so
     * the 20-byte MAC becomes 28 characters with no line break. Any exception, including a null
     * argument, returns null.
     */
    public static String hmacSha1Base64(String input, String secret) {
        String encoding = "HmacSHA1";
        try {
            SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), encoding);
            Mac mac = Mac.getInstance(encoding);
            mac.init(signingKey);
            return Base64.encodeToString(mac.doFinal(input.getBytes()), 2);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets each box's translateText to its own recognised text. The closing notifyFinished(false)
     * is delayed 50 ms, while each result is delayed 10 ms.
     */
    public static void cropOriginalResults(String key, Bitmap sourceBitmap, List<OCRResultBean> ocrResults) {
        try {
            // Posted before the loop, so the start signal is queued even if a later crop throws
            // and failure is reported.
            OcrApplication.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    LocalizationManager.getInstance().notifyFinished(key, true);
                }
            });
            for (int i = 0; i < ocrResults.size(); i++) {
                OCRResultBean result = ocrResults.get(i);
                int left = result.left > 0.0F ? (int) result.left : 0;
                int top = result.top > 0.0F ? (int) result.top : 0;
                int width = (int) (result.right - result.left);
                int height = (int) (result.bottom - result.top);
                Bitmap drawableBitmap = DrawableColors.processBitmap(Bitmap.createBitmap(sourceBitmap, left, top, width, height), 1.0F, 15);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                drawableBitmap.compress(Bitmap.CompressFormat.PNG, 10, byteArrayOutputStream);
                // Copies the recognised text in as its own translation, so listeners get the same
                // result shape without a translation step.
                result.translateText = result.text;
                result.bytes = byteArrayOutputStream.toByteArray();
                OcrApplication.getInstance().postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        LocalizationManager.getInstance().notifyResult(key, result);
                    }
                }, 10L);
            }
            OcrApplication.getInstance().postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    LocalizationManager.getInstance().notifyFinished(key, false);
                }
            }, 50L);
        } catch (Exception e) {
            e.printStackTrace();
            LocalizationManager.getInstance().notifyFailure(key);
        }
    }
}
