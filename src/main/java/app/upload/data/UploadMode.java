/*
 * Three upload modes, each carrying a string value. setValue changes that value for every user of
 * the constant.
 */
package app.upload.data;

/**
 * 上传模式 1/2/3
 */
public enum UploadMode {
    MODE1("1"),
    MODE2("2"),
    MODE3("3");

    public String value;

    UploadMode(String value) {
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
