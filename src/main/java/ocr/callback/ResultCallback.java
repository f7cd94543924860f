/*
 * Receives one batch of OCR results as a list.
 */
package ocr.callback;

import com.zenneto.ocr.bean.OCRResultBean;

import java.util.List;

/**
 * 结果回调
 */
public interface ResultCallback {
    void  onResults(List<OCRResultBean> res);
}
