package app.config;

import com.zenneto.ocr.base.OcrApplication;

import java.io.File;

/**
 * Folders of the OCR module's files.
 */
public class StoragePaths {

    /**
     * Screenshots taken for recognition and feedback: an "ocr" folder in the app's cache, made on
     * first use.
     */
    public static File getImageDir() {
        File dir = new File(OcrApplication.getInstance().getCacheDir(), "ocr");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
