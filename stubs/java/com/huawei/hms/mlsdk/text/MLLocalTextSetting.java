package com.huawei.hms.mlsdk.text;

/**
 * Stands in for the Huawei ML kit's on-device text setting: the OCR mode and the language.
 */
public class MLLocalTextSetting {
    public int ocrMode;
    public String language;

    public static class Factory {
        public MLLocalTextSetting setting = new MLLocalTextSetting();

        public Factory setOCRMode(int mode) {
            setting.ocrMode = mode;
            return this;
        }

        public Factory setLanguage(String language) {
            setting.language = language;
            return this;
        }

        public MLLocalTextSetting create() {
            return setting;
        }
    }
}
