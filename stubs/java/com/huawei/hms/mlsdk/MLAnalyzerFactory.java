package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

/**
 * Stands in for the Huawei ML kit's analyzer factory; it makes the on-device text analyzer.
 */
public class MLAnalyzerFactory {
    public static final MLAnalyzerFactory instance = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() {
        return instance;
    }

    public MLTextAnalyzer getLocalTextAnalyzer(MLLocalTextSetting setting) {
        return new MLTextAnalyzer(setting);
    }
}
