package app.config.network;

/**
 * 网络响应回调接口
 */
public interface ResponseCallback {

    /**
     * 请求成功回调
     * @param result 服务端返回的数据
     */
    void onSuccess(String result);

    /**
     * 请求失败回调
     * @param errCode  错误码
     * @param errMsg   错误信息
     */
    void onError(int errCode, String errMsg);
}
