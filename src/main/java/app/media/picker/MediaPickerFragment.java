package app.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.ResponseListener;
import app.common.service.ui.AppUtils;
import app.launch.IntentDispatcher;
import app.mvp.BasePresenter;
import app.ui.callbacks.ActionCallback;
import app.ui.fragment.FragmentHost;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenneto.app.R;
import com.zenneto.app.services.UploadFileService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter base of the pages: reads the page arguments (title, toolbar, event names), runs the
 * page's requests (cancelled with notifyPendingTasks), keeps the pictures picked for the page and
 * uploads them through UploadFileService, whose answer comes back in onUploadResult.
 */
public class MediaPickerFragment<IModelImp extends FragmentHost> extends BasePresenter<IModelImp>
        implements ActionCallback {

    public static final int REQUEST_CODE_CAMERA = 33;

    public Bundle arguments = new Bundle();
    public String title;
    public boolean hasTitle = true;
    public boolean hasLoading = true;
    public boolean titleLinear = true;
    public boolean useMainActionBar = false;
    /**
     * Set while a pull-to-refresh reload runs, so the list replaces its items instead of appending.
     */
    public boolean submitRequested = false;
    public boolean autoFinish = false;
    public String eventClickName = "";
    public String eventDownName = "";
    public String eventId = "";

    public List<BaseRequest> pendingTasks = new ArrayList<>();
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public File cameraFile;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        if (bundle == null) {
            return;
        }
        arguments = bundle;
        title = bundle.getString("f_title");
        hasTitle = bundle.getBoolean("has_title", hasTitle);
        hasLoading = bundle.getBoolean("has_loading", hasLoading);
        titleLinear = bundle.getBoolean("title_linear", titleLinear);
        setEventClickName(bundle.getString("event_click_name", eventClickName));
        setEventDownName(bundle.getString("event_down_name", eventDownName));
        setEventId(bundle.getString("event_id", eventId));
    }

    public String getTitle() {
        return title;
    }

    /**
     * The toolbar layout TitleFragment puts above the page; 0 for none.
     */
    public int getLayoutRes() {
        return hasTitle ? R.layout.actionbar_main_layout : 0;
    }

    public boolean isTitleLinear() {
        return titleLinear;
    }

    public boolean isUseMainActionBar() {
        return useMainActionBar;
    }

    public void setUseMainActionBar(boolean useMainActionBar) {
        this.useMainActionBar = useMainActionBar;
    }

    public boolean isLoadingEnabled() {
        return submitRequested;
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        this.submitRequested = loadingEnabled;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setEventClickName(String eventClickName) {
        this.eventClickName = eventClickName;
    }

    public void setEventDownName(String eventDownName) {
        this.eventDownName = eventDownName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getAccountName() {
        return eventClickName;
    }

    public String getAccountToken() {
        return eventDownName;
    }

    public String getEventName() {
        return "";
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void trackClick(String label) {
        trackEvent(eventClickName, label);
    }

    /**
     * Runs the request for this page; the page's destroy or a reload cancels it.
     */
    public void addPendingTask(BaseRequest request, ResponseListener callback) {
        request.setCallback(callback);
        request.setContext(activity);
        pendingTasks.add(request);
        request.execute();
    }

    public void notifyPendingTasks() {
        for (BaseRequest request : pendingTasks) {
            request.setCancelled(true);
        }
        pendingTasks.clear();
    }

    /**
     * Pull-to-refresh: reloads from the start, replacing what the list shows.
     */
    public void submitUpload() {
        submitRequested = true;
        onRefresh();
        start();
    }

    /**
     * Loads the page's data when a list page asks for it (PagedListFragment.loadIfNeeded).
     */
    public void onLoad() {
    }

    /**
     * Undoes what onLoad registered; runs when the page is destroyed.
     */
    public void onUnload() {
    }

    /**
     * Pull-to-refresh reload (see submitUpload).
     */
    public void onRefresh() {
    }

    @Override
    public void removeCallbacks() {
        super.removeCallbacks();
        onUnload();
    }

    /**
     * The page came to the front again; nothing to do by default.
     */
    public void notifyResume() {
    }

    public void onPermissionsResultHook(int requestCode, String[] permissions, int[] grantResults) {
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public boolean isCutMode() {
        return false;
    }

    public void openCamera(File file) {
        AppUtils.takePhoto(activity, file, REQUEST_CODE_CAMERA);
    }

    public void onCameraResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Keeps the pictures the picker returned under request code 32, and hands a camera shot to
     * onCameraResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (REQUEST_CODE_CAMERA == requestCode) {
            onCameraResult(requestCode, resultCode, data);
        } else if (32 == requestCode && data != null) {
            List<LocalMedia> result = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            selectedMedia.clear();
            selectedPaths.clear();
            if (result != null) {
                selectedMedia.addAll(result);
                for (LocalMedia media : result) {
                    selectedPaths.add(media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath());
                }
            }
        }
    }

    public void onBack() {
        model.onBack();
    }

    public void showLoading(int resId) {
        model.setTabIndex(resId);
    }

    public void setTabIndex(int resId) {
        model.setTabIndex(resId);
    }

    public void showLoading() {
        model.showLoading();
    }

    public void hideLoading() {
        model.hideLoading();
    }

    public void popToTag(String message) {
        model.popToTag(message);
    }

    public void commitFragment(String message, boolean cancel) {
        model.commitFragment(message, cancel);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }

    public FragmentManager getSupportFragmentManager() {
        return model.getSupportFragmentManager();
    }

    /**
     * Uploads the files; the uploaded addresses come back in onUploadResult.
     */
    public void uploadFiles(List<String> files) {
        IntentDispatcher.getInstance().addListener(activity, toString(), this);
        UploadFileService.startService(toString(), new ArrayList<>(files), UploadFileService.ACTION_UPLOAD_IMAGE, null);
    }

    public void onUploadResult(int requestCode, ArrayList<String> paths, Parcelable result) {
    }

    @Override
    public void onPayload(String key, ArrayList<String> items, int selectedIndex, Parcelable state) {
        IntentDispatcher.getInstance().removeListener(toString(), this);
        onUploadResult(selectedIndex, items, state);
    }

    @Override
    public void onActionResult(String action, int code, String message) {
        IntentDispatcher.getInstance().removeListener(toString(), this);
        if (model instanceof ActionCallback) {
            ((ActionCallback) model).onActionResult(action, code, message);
        }
    }

    @Override
    public void onDragUpdate(String key, int index, float x, float y) {
        if (model instanceof ActionCallback) {
            ((ActionCallback) model).onDragUpdate(key, index, x, y);
        }
    }

    @Override
    public void onProgress(String key, int resId, float progress) {
        if (model instanceof ActionCallback) {
            ((ActionCallback) model).onProgress(key, resId, progress);
        }
    }
}
