package break_.native_.new_.ping.process;

import android.os.IBinder;

import com.zenneto.lib.binder.BinderProvider;

/**
 * Publishes a ProcessRunner under the authority com.zenneto.check.binder.ProcessCommandProvider,
 * where PingManager fetches it with the "server_binder" key.
 */
public class ProcessCommandProvider extends BinderProvider {
    public ProcessRunner mProcessRunner;

    @Override
    public IBinder getBinder() {
        if (mProcessRunner == null) {
            mProcessRunner = new ProcessRunner();
        }
        return mProcessRunner;
    }

    @Override
    public String getBinderKey() {
        return "server_binder";
    }
}
