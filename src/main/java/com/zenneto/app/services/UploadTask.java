/*
 * Prepares an upload run on a worker thread. It builds an UploadItemBean for each path with the
 * file's MD5, sends the list of names to the token API, and leaves the rest to
 * TokenRequestCallback. Items keep the order of the paths, which the callback relies on when it
 * pairs tokens by index.
 */
package com.zenneto.app.services;

import android.os.Parcelable;

import app.settings.request.UploadTokenRequest;
import app.util.FileUtils2;
import app.util.Md5Utils;

import com.zenneto.app.bean.settings.UploadItemBean;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class UploadTask implements Runnable {
    public final UploadFileService service;
    public final int action;
    /**
     * Raw list of file path strings; run casts it to ArrayList<String>.
     */
    public final ArrayList fileList;
    public final String actionName;
    public final   Parcelable parcelable;

    public UploadTask(UploadFileService service, int action, ArrayList fileList, String actionName, Parcelable parcelable){
        this.service = service;
        this.action = action;
        this.fileList  = fileList;
        this.actionName = actionName;
        this.parcelable = parcelable;
    }
    @Override
    public void run() {
        UploadTokenRequest request = new UploadTokenRequest();
        // Action 1 sets the many-image-token path; any other action keeps the request's own path.
        if (1 == action) {
            request.setApiPath("upload/getManyUploadImageTokensByQiNiu");
        }
        ArrayList<UploadItemBean> items = new ArrayList<>();
        JSONArray array = new JSONArray();
        for (String filePath : (ArrayList<String>) fileList) {
            UploadItemBean item = new UploadItemBean();
            item.file = new File(filePath);
            // The MD5 is computed here, off the service's thread, and serves as both the
            // resume-record key and the name stem.
            item.md5 = Md5Utils.md5OfFile(item.file);
            items.add(item);
            // Each name is the MD5 followed by FileUtils2's extension result for the path, with
            // ".png" passed as its second argument.
            array.put(item.md5 + FileUtils2.getFileExtension(filePath, ".png"));
        }
        request.setFileNames(array.toString());
        service.notifier.launch(service.context, actionName, action, parcelable);
        // TokenRequestCallback gets this task and the item list, so it can reach the service and
        // fill in the tokens.
        request.setCallback(new TokenRequestCallback(this, items));
        request.execute();
    }
}
