/*
 * Overrides ServiceControl stub methods with no-ops; isReady reports false and getStatus returns
 * null, so callers must handle a null status.
 */
package app.callback.iface;

import android.content.Intent;

import app.multidex.ipc.ServiceControl;

public class ProgressDialogAdapter extends ServiceControl.ServiceControlStub {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setPriority(int priority) {

    }

    @Override
    public void launch(Intent intent) {

    }

    @Override
    public void shutdown() {
    }

    @Override
    public void onCancel() {

    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public void setMode(int mode) {

    }
}
