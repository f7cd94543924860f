package app.settings.callback;

/**
 * 进度监听接口
 */
public interface ProgressListener {
    /**
     * 进度更新回调
     *
     * @param current 当前进度
     * @param total   总进度
     */
    void onProgress(int current, int total);
}
