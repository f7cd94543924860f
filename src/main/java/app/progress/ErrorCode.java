/*
 * Maps numeric codes to constants with messages.
 */
package app.progress;

public enum ErrorCode {

    FILE_NOT_FOUND(1001, "文件不存在。"),

    UNKOWN(4000, "未知异常。");

    /**
     * Does a linear scan over the constants; any unmatched code, such as 0, gives UNKOWN.
     */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return UNKOWN;
    }

    public int code;
    public String message;

    ErrorCode(int apiCode, String msg) {
        this.code = apiCode;
        this.message = msg;
    }
}
