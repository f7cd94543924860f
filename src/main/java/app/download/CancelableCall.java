/*
 * Wraps an OkHttp call with a caller tag and its own cancel and executed flags, so a request can
 * be marked canceled or done before or without an attached call.
 */
package app.download;

import okhttp3.Call;

/**
 * 请求上下文对象，封装了requestCall以及其它附加信息
 */
public class CancelableCall {

    public volatile Call call;

    // 调用的时候的附加信息
    public Object tag;

    public volatile boolean canceled;

    public volatile boolean executed;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isCanceled() {

        // Without a call only the local flag counts; with one, either side reporting cancellation
        // is enough.
        boolean callCanceled = call != null ? call.isCanceled() : false;

        return this.canceled || callCanceled;
    }

    public boolean isFinished() {

        return this.isCanceled() || this.isExecuted();
    }

    public boolean isExecuted() {
        return executed;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void cancel() {

        if (call != null) {

            call.cancel();
        }

        this.canceled = true;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public Object getTag() {
        return tag;
    }
}
