package ocr.link.callback;

import com.zenneto.ocr.bean.OcrTranslateBean;

import java.util.List;

/**
 * 获取翻译 callback
 */
public interface TranslateCallback {
    // 获取翻译时拿到翻译结果
    void translateResultSuc(List<OcrTranslateBean> mOCRResultBeans);

    // 获取翻译拿到结果失败
    void translateResultFailure(final String message);

    // 拿到翻译 block 列表
    List<OcrTranslateBean> getBlockTranslateBeanList();

    // 是否翻译
    void isToTranslate(int pos, boolean isToTranslate);
}
