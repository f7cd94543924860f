/*
 * Handles the reply to the upload-token request that UploadTask sends. On success it copies each
 * returned token and file key onto the item at the same index, announces how many items there are,
 * and starts the chained upload at item 0. On failure it sends one error broadcast through the
 * service's notifier.
 */
package com.zenneto.app.services;

import app.common.service.net.response.callback.RequestCallback;

import com.zenneto.app.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.UploadItemBean;
import com.zenneto.app.bean.settings.UploadTokenBean;

import java.util.ArrayList;
import java.util.List;

public class TokenRequestCallback extends RequestCallback<List<UploadTokenBean>> {
   public final UploadTask task;
   /**
    * Raw list; each element is cast to UploadItemBean and must be in the same order as the file
    * names in the request.
    */
   public final ArrayList items;
    public TokenRequestCallback(UploadTask task, ArrayList items){
        super();
        this.task = task;
        this.items = items;
    }

    @Override
    public void onSuccess(EntityResponseBean<List<UploadTokenBean>> result) {
        super.onSuccess(result);
        ArrayList<String> fileList = new ArrayList<>();
        int length = result.data.size();
        // The loop runs over the response length and pairs token i with item i, so the server must
        // answer in request order.
        for (int i = 0; i < length; i++) {
            UploadTokenBean bean = result.data.get(i);
            UploadItemBean item = (UploadItemBean) items.get(i);
            item.token = bean.token;
            item.fileKey = bean.fileKey;
            fileList.add(bean.fileKey);
        }

        // The item count is broadcast before the first upload so the receiver knows the scale
        // before any progress arrives.
        task.service.notifier.launchWithScale(task.service.context, task.actionName, task.action, items.size(), task.parcelable);
        task.service.uploadFiles(task.actionName, items, 0, items.size(), task.action, task.parcelable, fileList);
    }

    @Override
    public void onFailure(EntityResponseBean<List<UploadTokenBean>> result) {
        super.onFailure(result);
        String errorMsg;
        // For code 200404 the server's own message is shown. Any other code gets a resource string
        // chosen by action: 1 uses Zd, any other value uses Yd.
        if (200404 == result.code) {
            errorMsg = result.msg;
        } else {
            if (1 == task.action) {
                errorMsg = task.service.getString(R.string.Zd);
            } else {
                errorMsg = task.service.getString(R.string.Yd);
            }
        }
        task.service.notifier.launchWithTitle(task.service.context, task.actionName, task.action, errorMsg, task.parcelable);
    }
}
