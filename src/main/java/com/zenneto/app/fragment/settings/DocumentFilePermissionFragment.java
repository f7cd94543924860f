/*
 * Asks the user, through a notice dialog, to grant document-tree access to a directory under
 * external storage, and offers a static check for the data and obb trees. The presenter supplies
 * the directory name and root path once the view is ready. Cancel ends the page through the
 * presenter. Confirm either launches the tree picker with REQUEST_CODE_GRANT or, if a persisted
 * permission for the root path already exists, finishes with a result.
 */
package com.zenneto.app.fragment.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import app.common.view.listener.DialogListener;
import app.capk.install.SafDirectoryManager;
import app.util.LogUtils;
import app.callback.iface.ProgressDialogAdapter;
import app.dialog.NoticeDialog;
import app.file.DataDirAccessFragment;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.nav.PermissionLauncher;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;

import java.io.File;

public class DocumentFilePermissionFragment extends TitleFragment<DataDirAccessFragment> {
    public static final String TAG = "DocumentFilePermissionFragment";

    /**
     * Request code for the tree-picker launch; checkDocumentGrant also passes it to setPriority on
     * the dialog adapter.
     */
    public static final int REQUEST_CODE_GRANT = 1000;

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);

        final String dirName = presenter.getDirName();
        final String rootPath = presenter.getRootPath();

        NoticeDialog confirmDialog = new NoticeDialog(activity);
        confirmDialog.setContentRes(R.string.q);
        confirmDialog.setCancelCallback(new DialogListener() {
            @Override
            public void onButtonClick(View v, AlertDialog dialog) {
                presenter.finishWithCancel();
            }
        });
        confirmDialog.setSureCallback(new DialogListener() {
            @Override
            public void onButtonClick(View v, AlertDialog dialog) {
                // The URI is built from the external storage root plus dirName and wrapped as a
                // DocumentFile, so that its URI can be handed to launchTreeIntent.
                Uri uri = SafDirectoryManager.fileToUri(new File(Environment.getExternalStorageDirectory(), dirName));
                DocumentFile documentFile = DocumentFile.fromTreeUri(activity, uri);

                // The grant is checked against rootPath, not the dirName URI, so an existing grant
                // on the root skips the picker entirely.
                if (!SafDirectoryManager.hasPersistedPermission(activity, rootPath)) {
                    SafDirectoryManager.launchTreeIntent(activity, REQUEST_CODE_GRANT, documentFile.getUri());
                } else {
                    presenter.finishWithResult();
                }
            }
        });

        DialogManager.getInstance().showDialog(activity, confirmDialog);
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    public static void checkDocumentGrant(Context context, boolean dataDir, ProgressDialogAdapter dialogAdapter){
        // Below Android 11 no tree grant is requested and the adapter goes straight to
        // setPriority; any exception from that call is only printed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                dialogAdapter.setPriority(REQUEST_CODE_GRANT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 检查data和obb权限
            String uri;
            // From Android 11 the grant is checked against the stored data or obb tree URI string,
            // chosen by dataDir, and only a missing grant starts the permission flow.
            if(dataDir){
                uri = SafDirectoryManager.dataTreeUriString;
            } else {
                uri = SafDirectoryManager.obbTreeUriString;
            }
            LogUtils.logInfo(TAG, "DocumentFileUtils.isGrant(context, uri)", SafDirectoryManager.hasPersistedPermission(context, uri));
            if (!SafDirectoryManager.hasPersistedPermission(context, uri)) {
                PermissionLauncher.startDocumentPermission(context, dataDir, dialogAdapter);
            } else {
                try {
                    dialogAdapter.setPriority(REQUEST_CODE_GRANT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
