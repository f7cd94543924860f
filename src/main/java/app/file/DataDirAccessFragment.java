/*
 * Handles the result of a directory picker for either Android/data or Android/obb, and reports the
 * outcome to a remote ServiceControl restored from the saved state as a binder. restoreHolder
 * picks the expected directory and its tree URI from "key_is_data", which defaults to data.
 * onActivityResult accepts the picked URI only when the text after the tree root prefix, once
 * URL-decoded, equals that directory name. On a match it keeps the read and write grant
 * persistently and reports through setPriority(0); every other outcome reports through setMode(0).
 * Both report methods finish the activity whether or not the remote call succeeds.
 */
package app.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.BundleCompat;

import app.capk.install.SafDirectoryManager;
import app.media.picker.MediaPickerFragment;
import app.multidex.ipc.ServiceControl;

import java.net.URLDecoder;

/**
 * 请求data目录权限
 */
public class DataDirAccessFragment extends MediaPickerFragment
        implements ServiceControl {

    public final static String DATA_DIR = "Android/data";
    public final static String OBB_DIR = "Android/obb";

    /**
     * Stays null when the bundle has no "binder"; results are then not sent anywhere, but the
     * activity still finishes.
     */
    public ServiceControl serviceBinder;

    public String dirName;
    public String rootPath;

    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);
        IBinder binder = BundleCompat.getBinder(savedInstanceState, "binder");
        if (binder != null) {
            serviceBinder = ServiceControl.ServiceControlStub.asInterface(binder);
        }
        boolean isData = savedInstanceState.getBoolean("key_is_data", true);
        if (isData) {
            dirName = DATA_DIR;
            rootPath = SafDirectoryManager.dataTreeUriString;
        } else {
            dirName = OBB_DIR;
            rootPath = SafDirectoryManager.obbTreeUriString;
        }
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getDirName() {
        return dirName;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public boolean isReady() throws RemoteException {
        return false;
    }

    @Override
    public void setMode(int mode) throws RemoteException {
        // Copied to a local so the null check and the call use the same reference; remote failures
        // are only printed, so finish() is still reached.
        ServiceControl serviceBinder = this.serviceBinder;
        if (serviceBinder != null) {
            try {
                serviceBinder.setMode(mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public void onCancel() throws RemoteException {

    }

    public void finishWithCancel() {
        try {
            setMode(0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success and cancel differ only in which remote method is called: setPriority here, setMode
     * in finishWithCancel.
     */
    public void finishWithResult() {
        try {
            setPriority(0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setPriority(int priority) throws RemoteException {
        ServiceControl serviceBinder = this.serviceBinder;
        if (serviceBinder != null) {
            try {
                serviceBinder.setPriority(priority);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public void shutdown() throws RemoteException {

    }

    @Override
    public String getStatus() throws RemoteException {
        return null;
    }

    @Override
    public void launch(Intent intent) throws RemoteException {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data == null) {
                finishWithCancel();
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                finishWithCancel();
                return;
            }
            String uriStr = uri.toString();
            if (uriStr.startsWith(SafDirectoryManager.treeRootUriString)) {
                // Example: if the remainder after the root prefix is Android%2Fdata, decoding
                // gives Android/data, which equals DATA_DIR and counts as a match.
                String relativePath =
                        URLDecoder.decode(uriStr.substring(SafDirectoryManager.treeRootUriString.length()));
                if (dirName != null && dirName.equals(relativePath)) {
                    // Only the read and write grant bits are kept because
                    // takePersistableUriPermission accepts only those; that call exists from
                    // KITKAT, so older versions report success without persisting.
                    int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        activity.getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    }
                    finishWithResult();
                } else {
                    finishWithCancel();
                }
            } else {
                finishWithCancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finishWithCancel();
        }

    }

}
