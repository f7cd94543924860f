/*
 * Recognizes text in a screen bitmap with one of two engines, the local Huawei ML Kit text
 * analyzer or the Youdao online recognizer, chosen per call in translate. Both engines answer
 * asynchronously. Each result is walked block by block: mergeLines or mergeYdLines folds a block's
 * lines into row beans, and adjustAndCollect then fits each row's text size to its box, pads the
 * box and records the cleaned text. deliverResult passes the rows and text to OcrTranslator2.
 * Failures go to the StateCallback, or to LocalizationManager when there is none. originalTexts is
 * rebuilt by every parse and emptied by takeTranslateBeans.
 */
package app.screen.ocr;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import ocr.callback.StateCallback;
import app.config.StoragePaths;
import app.util.DisplayHelper;
import app.util.LogUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;
import com.youdao.ocr.online.ImageOCRecognizer;
import com.youdao.ocr.online.Line;
import com.youdao.ocr.online.OCRListener;
import com.youdao.ocr.online.OCRParameters;
import com.youdao.ocr.online.OCRResult;
import com.youdao.ocr.online.OcrErrorCode;
import com.youdao.ocr.online.RecognizeLanguage;
import com.youdao.ocr.online.Rect_Line;
import com.youdao.ocr.online.Region;
import com.youdao.sdk.app.EncryptHelper;
import com.zenneto.ocr.bean.OCRResultBean;
import com.zenneto.ocr.bean.OcrTranslateBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OcrTranslator {
    public static final String TAG = "else";
    /**
     * One cleaned, newline-terminated entry per merged row of the latest parse, in block order.
     * Each parse replaces the list, and takeTranslateBeans clears it.
     */
    public List<String> originalTexts;
    /**
     * Static, yet each constructor call rewrites it with 3dp in pixels. adjustAndCollect adds it
     * on every side of a row box.
     */
    public static int textPadding;
    //合并
    public static final int MERGE_TOLERANCE = 15; //放大控件大小，使一些连得不太是很“紧密”的控件能够在合并的时候得以合并如 "s i g n"， "we can"

    /**
     * Double-checked lazy creation on the volatile instance field declared at the bottom of the
     * class.
     */
    public static final OcrTranslator getInstance() {
        if (instance == null) {
            synchronized (OcrTranslator.class) {
                if (instance == null) {
                    instance = new OcrTranslator();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {

    }

    public void notifyTranslating(String requestId) {
        LocalizationManager.getInstance().enableLocalization(requestId);
    }

    /**
     * bitmapType reaches calcTextSize as a screen density. Both branches return at once, and the
     * outcome arrives later through deliverResult or a failure path.
     */
    public void translate(final String requestId, Bitmap bitmap, int bitmapType, boolean isUseYDRecognize, StateCallback callback){
        LogUtils.logInfo(TAG, "parseBitmap", "start-type = "+isUseYDRecognize);
        if(isUseYDRecognize) { //有道OCR识别
            translateByYoudao(requestId, bitmap, bitmapType, callback);
        } else { //华为OCR识别
            recognizeWithHuawei(requestId, bitmap, bitmapType, callback);
        }
    }

    /**
     * Writes JPEG data at quality 100 into a file named by the current millisecond time in the
     * image directory. Returns the absolute path, or an empty string when any step throws.
     */
    public String saveBitmapToFile(Bitmap bitmap){
        String fileName = "";
        try {
            File file = new File(StoragePaths.getImageDir(), String.format("%s.png", System.currentTimeMillis()));
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            fileName = file.getAbsolutePath();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    public void notifyFailed(String requestId) {
        LocalizationManager.getInstance().notifyFailure(requestId);
    }

    public void notifyRecognized(String requestId) {
        LocalizationManager.getInstance().stopLocalization(requestId);
    }

    /**
     * ScreenCapturer.reportFailure uses this to decide when to drop its stored projection grant.
     */
    public boolean isTranslationDone() {
        return LocalizationManager.getInstance().isEmpty();
    }

    /**
     * 获取采集到的原始文本信息
     */
    public List<OcrTranslateBean> takeTranslateBeans(){
        // textId is the 1-based position, so the third row gets "3". The list is cleared after
        // copying, so a second call before the next parse returns an empty list.
        List<OcrTranslateBean> originBeans = new ArrayList<>();
        if(originalTexts != null && originalTexts.size() > 0) {
            for(int i=0;i<originalTexts.size();i++) {
                OcrTranslateBean bean = new OcrTranslateBean();
                bean.textId = String.valueOf(i+1);
                bean.oriText = originalTexts.get(i);
                originBeans.add(bean);
            }
            originalTexts.clear();
        }
        return originBeans;
    }

    public OcrTranslator() {
        textPadding = DisplayHelper.getInstance().dpToPxCached(3.0F);
    }

    //********************************************************华为OCR识别语言包********************************************************
    private void recognizeWithHuawei(final String requestId, final Bitmap bitmap, final int bitmapType, final StateCallback callback) {
        // A new analyzer is built for every frame, and both listeners stop it, so no analyzer
        // outlives the request.
        MLLocalTextSetting setting = new MLLocalTextSetting.Factory()
                .setOCRMode(1)
                .setLanguage("ko")
                .create();
        final MLTextAnalyzer analyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
        MLFrame frame = MLFrame.fromBitmap(bitmap);
        Task<MLText> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                try {
                    if (analyzer != null) {
                        analyzer.stop();
                    }
                } catch (IOException ee) {
                    ee.printStackTrace();
                }
                LogUtils.logInfo(TAG, "parseBitmap", "failed");
                // With a callback, failure is reported only through onStop. Without one,
                // LocalizationManager hears of it through notifyFailed.
                if(callback != null) {
                    callback.onStop();
                } else {
                    OcrTranslator.this.notifyFailed(requestId);
                }
            }
        });

        task.addOnSuccessListener(new OnSuccessListener<MLText>() {
            @Override
            public void onSuccess(MLText text) {
                try {
                    if (analyzer != null) {
                        analyzer.stop();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                LogUtils.logInfo(TAG, "parseBitmap", "end success");
                parseHuaweiBlocks(requestId, text.getBlocks(), bitmap, bitmapType, callback);
            }
        });
    }

    /**
     * Treats bitmapType as a dpi: pixel height / (dpi / 160) gives dp, which is then converted as
     * sp to pixels. For example, 48 px at 480 dpi gives 16, then spToPx(16). Float division means
     * a zero density yields Infinity or NaN rather than an exception.
     */
    private float calcTextSize(int textHeightPx, int bitmapType){
        float textSizeDp = textHeightPx / (bitmapType / 160f);
        return DisplayHelper.getInstance().spToPx(textSizeDp);
    }

    /**
     * Measures only the first length / lineCount characters, as an estimate of one line's width.
     * For example, 20 characters with lineCount 2 measures 10. A lineCount of zero throws
     * ArithmeticException, which adjustAndCollect swallows.
     */
    private float measureTextWidth(float fontSize, String text, int lineCount) {
        String calcTxt = text.substring(0, text.length() / lineCount);
        Paint p = new Paint();
        p.setTextSize(fontSize);
        return p.measureText(calcTxt);
    }

    private void parseHuaweiBlocks(String requestId, List<MLText.Block> blocks, Bitmap src, int bitmapType, StateCallback callback){
        List<OCRResultBean> combinedResults = new ArrayList<>();
        LogUtils.logInfo(TAG, "block size = " + blocks.size());
        StringBuffer originalsTextsBuffer = new StringBuffer();
        // Must be reset before the loop, because adjustAndCollect appends to this list for every
        // row.
        originalTexts = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            MLText.Block block = blocks.get(i);
            String blockText = block.getStringValue();
            block.getBorder();
            List<MLText.TextLine> textLineContents = block.getContents();
            // Blocks with at most one character or no lines are dropped. This also guarantees
            // mergeLines never gets an empty list.
            if (blockText.length() <= 1 || block.getContents().size() < 1) {
                continue;
            }
            //合并
            List<OCRResultBean> combinedBeans = mergeLines(textLineContents, bitmapType);
            //汇总
            String chunk = adjustAndCollect(combinedBeans, combinedResults, src);
            originalsTextsBuffer.append(chunk);
        }

        deliverResult(requestId, src, originalsTextsBuffer.toString(), combinedResults, callback);
    }

    /**
     * 华为OCR识别语言包结果 -> 合并
     */
    private List<OCRResultBean> mergeLines(List<MLText.TextLine> textLineContents, int bitmapType){
        // Greedy single pass. Each line is compared only with the row being built, never with
        // earlier finished rows, so line order decides what merges.
        List<OCRResultBean> rowBeans = new ArrayList<>();
        OCRResultBean currentRow = null;
        for (MLText.TextLine currentLine : textLineContents) {
            String lineText = currentLine.getStringValue();
LogUtils.logInfo("jjjj","1111-text = "+lineText);
            Rect rowBorder = currentLine.getBorder();

            if (currentRow == null) {
                currentRow = new OCRResultBean();
                currentRow.text = lineText;
                currentRow.textSize = calcTextSize(rowBorder.height(), bitmapType);
                currentRow.left = rowBorder.left;
                currentRow.top = rowBorder.top;
                currentRow.right = rowBorder.right;
                currentRow.bottom = rowBorder.bottom;
                continue;
            }

            // A merge widens the row to the union of both boxes, joins the texts with a space,
            // keeps the smaller text size and counts one more line.
            boolean sameRow = isSameLine(currentRow, rowBorder, bitmapType, MERGE_TOLERANCE);
            if (sameRow) {
                currentRow.left = Math.min(rowBorder.left, currentRow.left);
                currentRow.right = Math.max(rowBorder.right, currentRow.right);
                currentRow.top = Math.min(rowBorder.top, currentRow.top);
                currentRow.bottom = Math.max(rowBorder.bottom, currentRow.bottom);
                // 英文，文字间隔用空格
                currentRow.text = currentRow.text + " " + lineText;
                currentRow.textSize = Math.min(currentRow.textSize, calcTextSize(rowBorder.height(), bitmapType));
                currentRow.lineCount += 1;
            } else {
                rowBeans.add(currentRow);
                currentRow = new OCRResultBean();
                fillBean(currentRow, currentLine.getBorder(), currentLine.getStringValue(), bitmapType);
            }
        }
        // Flushes the last row. It is non-null because callers skip empty line lists.
        rowBeans.add(currentRow);
        return rowBeans;
    }

    /**
     * Seeds a new row from one line's box. lineCount keeps the bean's default.
     */
    private void fillBean(OCRResultBean resultBean, Rect rect, String text, int bitmapType){
        resultBean.text = text;
        resultBean.textSize = calcTextSize(rect.height(), bitmapType);
        resultBean.left = rect.left;
        resultBean.top = rect.top;
        resultBean.right = rect.right;
        resultBean.bottom = rect.bottom;
    }

    /**
     * First tests whether the boxes intersect, with the tolerance added only to the row's right
     * and bottom edges. A line just right of or below the row can still merge, but a gap to the
     * left or above cannot. For example, a row spanning x 100..200 and a line starting at x 210
     * give interLeft 210 and interRight min(215, right), so they overlap.
     */
    private boolean isSameLine(OCRResultBean resultBean, Rect rect, int bitmapType, int mergeTolerance){
        LogUtils.logInfo("jjjj","11 src- = "+resultBean.left+","+resultBean.top+","+resultBean.right+","+resultBean.bottom);
        LogUtils.logInfo("jjjj","22 dest- = "+rect.left+","+rect.top+","+rect.right+","+rect.bottom);
        float interLeft = Math.max(resultBean.left, rect.left);
        float interTop = Math.max(resultBean.top, rect.top);
        float interRight = Math.min(resultBean.right+ mergeTolerance, rect.right);
        float interBottom = Math.min(resultBean.bottom+ mergeTolerance, rect.bottom);
        if (interLeft >= interRight || interTop >= interBottom) {
            return false;
        }

        float srcTextSize = resultBean.textSize;
        float destTextSize = calcTextSize(rect.height(), bitmapType);
LogUtils.logInfo("jjjj","srcTextSize = "+srcTextSize+",destTextSize = "+destTextSize);
        // Compared against sizes already converted by spToPx, so this is a pixel difference.
        float threshold = 20;
        if (Math.abs(srcTextSize - destTextSize) < threshold) {
            return true;
        }
        return false;
    }

    /**
     * 使用有道OCR识别
     */
    private void translateByYoudao(final String requestId, final Bitmap bitmap, final int bitmapType, final StateCallback callback){
        OCRParameters para = new OCRParameters.Builder().source("cc")
                .timeout(100000)
                .lanType(RecognizeLanguage.AUTO.getCode())
                .build();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        String imgData = EncryptHelper.getBase64(baos.toByteArray());
        int imgLength = imgData.length();
        // Recompresses at 10 lower quality each pass until the Base64 text is no longer than this
        // limit. The first pass uses quality 100.
        while(imgLength > 1.4680064E06){
            quality -= 10;
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            imgData = EncryptHelper.getBase64(baos.toByteArray());
            imgLength = imgData.length();
        }

LogUtils.logInfo("hhhhh", "YD-识别中");
        ImageOCRecognizer.getInstance(para).recognize(imgData, new OCRListener() {
            @Override
            public void onResult(OCRResult ocrResult, String s) {
LogUtils.logInfo("hhhhh", "YD-识别成功");
                // 执行识别工作
                handleYdResult(requestId, ocrResult, bitmap, bitmapType, callback);
            }

            @Override
            public void onError(OcrErrorCode error) {
LogUtils.logInfo("hhhhh", "YD-识别失败 = "+error.getCode());
                // Same failure routing as the Huawei path: onStop when a callback exists,
                // otherwise notifyFailed.
                if(callback != null) {
                    callback.onStop();
                } else {
                    OcrTranslator.this.notifyFailed(requestId);
                }
            }
        });
    }

    private void handleYdResult(String requestId, OCRResult ydResults, Bitmap src, int bitmapType, StateCallback callback){
        //汇总
        List<OCRResultBean> combinedResults = new ArrayList<>();

        StringBuffer originalsTextsBuffer = new StringBuffer();
        // Reset before collecting, as in parseHuaweiBlocks, since adjustAndCollect appends to it.
        originalTexts = new ArrayList<>();
        List<Region> regions = ydResults.getRegions(); //识别出来的块结果
        for(int i=0; i < regions.size(); i++) {
            Region block = regions.get(i);
            block.getBoundingBox();
            List<Line> lines = block.getLines();
            // Regions without lines are skipped, so mergeYdLines always gets at least one line.
            if (lines.size() < 1) {
                continue;
            }

            //合并
            List<OCRResultBean> subResultBeans = mergeYdLines(lines, bitmapType);

            //汇总
            String chunk = adjustAndCollect(subResultBeans, combinedResults, src);
            originalsTextsBuffer.append(chunk);
        }
LogUtils.logInfo(TAG, "hhhhh-translate11 = "+originalsTextsBuffer.toString(), "----length = "+originalsTextsBuffer.length());
        deliverResult(requestId, src, originalsTextsBuffer.toString(), combinedResults, callback);
    }

    /**
     * Youdao OCR识别结果 -> 合并
     */
    private List<OCRResultBean> mergeYdLines(List<Line> textLineContents, int bitmapType) {
        // Works like mergeLines, except that each line's corner-point box first becomes a Rect.
        // The left-top x and y, the right-top x and the right-bottom y are used, so a tilted box
        // is approximated from three corners.
        List<OCRResultBean> subResultBeans = new ArrayList<>();

        OCRResultBean subResultBean = null;
        for(Line line : textLineContents) {
            String lineText = line.getText();
LogUtils.logInfo("jjjj","1111-text = "+lineText);

            Rect_Line border = line.getBoundingBox();
            Rect rect = new Rect();
            rect.left = border.getLeftTop().x;
            rect.top = border.getLeftTop().y;
            rect.right = border.getRightTop().x;
            rect.bottom = border.getRightBottom().y;

            if (subResultBean == null) {
                subResultBean = new OCRResultBean();
                subResultBean.text = line.getText();
                // These chained assignments write into rect the same values it already holds, so
                // only the bean gains new state here.
                subResultBean.left = rect.left = border.getLeftTop().x;
                subResultBean.top = rect.top = border.getLeftTop().y;
                subResultBean.right = rect.right = border.getRightTop().x;
                subResultBean.bottom = rect.bottom = border.getRightBottom().y;
                subResultBean.textSize = calcTextSize(rect.height(), bitmapType);
                continue;
            }

            boolean sameRow = isSameLine(subResultBean, rect, bitmapType, MERGE_TOLERANCE);
            if (sameRow) {
                subResultBean.left = Math.min(rect.left, subResultBean.left);
                subResultBean.right = Math.max(rect.right, subResultBean.right);
                subResultBean.top = Math.min(rect.top, subResultBean.top);
                subResultBean.bottom = Math.max(rect.bottom, subResultBean.bottom);
                // 英文，文字间隔用空格
                subResultBean.text = subResultBean.text + " " + line.getText();
                subResultBean.textSize = Math.min(subResultBean.textSize, calcTextSize(rect.height(), bitmapType));
                subResultBean.lineCount += 1;
            } else {
                subResultBeans.add(subResultBean);
                subResultBean = new OCRResultBean();
                fillBean(subResultBean, rect, line.getText(), bitmapType);
            }
        }
        subResultBeans.add(subResultBean);

        return subResultBeans;
    }

    /**
     * Handles each row in three steps: clean its text into originalTexts and the returned chunk,
     * shrink textSize when the text overflows, and pad then bound the box against the bitmap.
     */
    private String adjustAndCollect(List<OCRResultBean> subResultBeans, List<OCRResultBean> combinedResults, Bitmap src){
        String chunk = "";
        for( OCRResultBean subResultBean : subResultBeans){
            // Order matters: semicolons become ", " first, so the "; " produced for ".\n"
            // survives. For example, "a;b.\nc\nd" becomes "a, b; c d".
            String originTxt = subResultBean.text.replace(";", ", ").replace(".\n", "; ").replace("\n", " ");
            originalTexts.add(originTxt+"\n");
            chunk += originTxt+"\n";

            try {
                // Scales the size down in proportion when the measured width exceeds the box. For
                // example, size 40, box width 200 and measured width 250 give 32. Any exception
                // leaves the size unchanged.
                float areaWidth = measureTextWidth(subResultBean.textSize, subResultBean.text, subResultBean.lineCount);
                if(areaWidth > subResultBean.right - subResultBean.left) {
                    float adjustSize = subResultBean.textSize * (subResultBean.right - subResultBean.left) / areaWidth;
                    subResultBean.textSize = adjustSize;
                }
            } catch (Exception e) {
            }
            //矩形框适当居中，四边适当扩大一些范围
            float leftSub = subResultBean.left - textPadding;
            // Left and top are clamped at 0. Right and bottom are not clamped; instead, width and
            // height are capped below.
            subResultBean.left = leftSub > 0 ? leftSub : 0;
            float topSub = subResultBean.top - textPadding;
            subResultBean.top = topSub > 0 ? topSub : 0;
            float rightAdd = subResultBean.right + textPadding;
            subResultBean.right = rightAdd;
            float bottomAdd = subResultBean.bottom + textPadding;
            subResultBean.bottom = bottomAdd;
//源文保证译文不要显示在右侧手机边界以外//源文保证译文不要显示在下侧手机边界以外
            if(rightAdd - subResultBean.left > src.getWidth()) {
                subResultBean.right = subResultBean.left + src.getWidth();
            }
            if(bottomAdd - subResultBean.top > src.getHeight()) {
                subResultBean.bottom = subResultBean.top + src.getHeight();
            }

LogUtils.logInfo("jjjj","2222-t = "+subResultBean.text+",size = "+subResultBean.textSize);
            combinedResults.add(subResultBean);
        }
        return chunk;
    }

    /**
     * Calls the callback's onStart first and stops if the callback is then inactive.
     * OcrTranslator2 receives both the joined text and the originalTexts list. An exception there
     * becomes notifyFailed.
     */
    private void deliverResult(String requestId, Bitmap srcBitmap, String originalsText, List<OCRResultBean> sourceDatas, StateCallback callback){
        if(callback != null) {
            callback.onStart();
            if(!callback.isActive()){
                return;
            }
        }
        try {
            //译文回调
            OcrTranslator2.getInstance().startTranslation(requestId, srcBitmap, originalsText, originalTexts, sourceDatas);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailed(requestId);
        }
    }

    public static volatile OcrTranslator instance;
}
