/*
 * Opens the picture selector on creation with any preselected media. On return it wraps each
 * chosen item in a PhotoBean and sends the list through a binder callback taken from the intent
 * extras. The callback arrives as an IBinder under BINDER_KEY and is turned into a Params proxy.
 * Request code 32 links the selector launch to the result, and the activity finishes after any
 * result.
 */
package com.zenneto.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.BundleCompat;

import app.core.ipc.Params;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.PhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图库选择器
 */
public class ChoicePhotoActivity extends TransparentActivity {

    /**
     * Passed as the crop flag when the selector opens.
     */
    public boolean enableCrop = false;
    /**
     * 选择结果监听器
     */
    public Params resultCallback;
    /**
     * Holds the preselected items before the selector opens; replaced by the selector's result on
     * return.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public static final String BINDER_KEY = "binder";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request 32 is handled; a null or empty selection sends nothing.
        if (RESULT_OK == resultCode && 32 == requestCode) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null && selectedMedia.size() > 0) {
                List<PhotoBean> photoList = new ArrayList<>();
                for (LocalMedia l : selectedMedia) {
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.localMedia = l;
                    photoList.add(photoBean);
                }
                if(resultCallback != null) { //通过binder传递结果
                    try {
                        // An exception from the callback, for example if the receiving process has
                        // died, is printed and does not stop finish().
                        resultCallback.onSelected(photoList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs for every result, so cancelling also closes the activity.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before the selector opens.
        BoxApplication.skipNextResume = false;

        try{
            // Any failure reading the binder leaves resultCallback null; the selector still opens,
            // but its result is then not delivered.
            IBinder callBack = BundleCompat.getBinder(getIntent().getExtras(), BINDER_KEY);
            if (callBack != null) {
                resultCallback = Params.Stub.asInterface(callBack);
            }
        }catch (Exception e) {
        }

        ArrayList<LocalMedia> selectedList = getIntent().getParcelableArrayListExtra("photo_list_selected");
        if(selectedList != null && selectedList.size() > 0) {
            selectedMedia.addAll(selectedList);
        }
        // 32 is the request code that onActivityResult checks.
        BoxApplication.instance.openPictureSelector(this,selectedMedia,3,enableCrop,32);
    }
}
