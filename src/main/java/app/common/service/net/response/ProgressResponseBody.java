/*
 * Wraps an OkHttp response body to report download progress as it is read. Type and length pass
 * through unchanged, and source() returns one buffered counting source, created on first use, that
 * calls the listener after every read that returns data.
 */
package app.common.service.net.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import app.common.service.net.response.callback.DownloadProgressCallback;

/**
 * 文件下载回调
 */
public class ProgressResponseBody extends ResponseBody {

    public ResponseBody responseBody;
    public DownloadProgressCallback listener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownloadProgressCallback listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override
    @NonNull
    public BufferedSource source() {
        if (null == this.bufferedSource) {
            // Caching the source means every caller reads the same stream and shares one running
            // total.
            this.bufferedSource = Okio.buffer(this.wrapSource(this.responseBody.source()));
        }

        return this.bufferedSource;
    }

    /**
     * 重写Source
     *
     * @param source 源
     * @return Source
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // 已读字节数
            public long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                // 获取本次读取的字节数
                long bytesRead = super.read(sink, byteCount);
                // 累计已读字节数
                totalBytesRead += (bytesRead != -1) ? bytesRead : 0;

                // End of stream (-1) adds nothing and makes no call, and done is always false, so
                // listeners compare the count with the total; e.g. 10000 bytes read as 8192 then
                // 1808 report 8192/10000 and 10000/10000.
                if ((bytesRead != -1) && (getListener(ProgressResponseBody.this) != null)) {
                    getListener(ProgressResponseBody.this).onProgress(totalBytesRead, contentLength(), false);
                }
                return bytesRead;
            }
        };
    }

    public static DownloadProgressCallback getListener(ProgressResponseBody body) {
        return body.listener;
    }
}
