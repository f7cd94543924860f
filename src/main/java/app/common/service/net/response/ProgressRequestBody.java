/*
 * Wraps an OkHttp request body to report upload progress. Length and type come from the wrapped
 * body, and writeTo feeds it through a counting sink that calls the listener after every write
 * with bytes so far, the total and a done flag.
 */
package app.common.service.net.response;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import app.common.service.net.response.callback.ProgressCallback;

public class ProgressRequestBody extends RequestBody {

    public final RequestBody body;
    public final ProgressCallback listener;
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody body, ProgressCallback listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException, IllegalStateException {
        // 这行代码很很重要，如果不包装Sink对象，就无法得到回调数据
        // Each writeTo wraps the sink it is given, so a second write counts from 0 into that sink.
        bufferedSink = Okio.buffer(wrapSink(sink));

        body.writeTo(bufferedSink);
        // Flushing pushes the bytes still held in the buffer through the counting sink, so the
        // final progress call is made.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            // 已写入字节数
            public long bytesWritten = 0L;
            // 总共需要写入数据
            public long totalLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException, IllegalStateException {
                super.write(source, byteCount);

                if (0 == this.totalLength) {
                    // The total is read on the first write; a body reporting 0 is read again on
                    // each write, and with -1 (unknown length) done is never true.
                    this.totalLength = contentLength();
                }

                // 累计已写入字节数
                bytesWritten += byteCount;

                if (getListener(ProgressRequestBody.this) != null) {
                    // Example: a 20000-byte body written as 8192, 8192 and 3616 bytes reports
                    // 8192, 16384 and 20000, with done true only on the last write.
                    getListener(ProgressRequestBody.this).onProgress(bytesWritten, totalLength, bytesWritten == totalLength);
                }
            }
        };
    }

    public static ProgressCallback getListener(ProgressRequestBody body) {
        return body.listener;
    }
}
