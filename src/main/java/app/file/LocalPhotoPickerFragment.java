/*
 * Backs a photo picker that lists device images newest first, puts a camera entry at the top and
 * tracks the chosen paths. start queries MediaStore on a cached thread pool, then posts the list
 * to the handler and delivers it as a single first page through firstPageCallback. A camera shot
 * is wrapped in a LocalPhotoBean and passed to the model's onPhotoSelected. Selection state lives
 * in selectedPaths; restoreHolder seeds it from the saved state, and the add, remove and query
 * methods read and change it. The title shows the selected count against maxCount unless only one
 * pick is allowed.
 */
package app.file;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import app.ui.view.face.LocalPhotoView;
import app.ui.base.pager.PagedListFragment;
import app.time.TimeFormatter;
import app.util.FileUtils2;
import app.util.HandlerUtils;
import app.util.ThreadPools;

import com.zenneto.R;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.LocalPhotoBean;
import com.zenneto.lib.provider.BaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册选择
 */
public class LocalPhotoPickerFragment extends PagedListFragment<LocalPhotoView, LocalPhotoBean> {

    /**
     * addPath neither rejects duplicates nor enforces maxCount; containsPath and isFull are the
     * checks this class offers.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public int maxCount = 3;
    public boolean singleChoice = false;


    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);
        ArrayList<String> oldPaths = savedInstanceState.getStringArrayList("data");
        // A missing "max" defaults to 1, and a limit of exactly 1 switches to single choice, which
        // drops the counter from the title.
        maxCount = savedInstanceState.getInt("max", 1);
        singleChoice = (maxCount == 1);
        selectedPaths.addAll(oldPaths);

    }

    @Override
    public void onCameraResult(int requestCode, int resultCode, Intent data) {
        // Leaves the page first; the result is built from cameraFile, which takePhoto sets, so
        // takePhoto must have run before this.
        onBack();
        LocalPhotoBean photo = new LocalPhotoBean();
        photo.uriStr = Uri.fromFile(cameraFile).toString();
        photo.filePath = cameraFile.getAbsolutePath();
        photo.type = 1;
        model.onPhotoSelected(photo);
    }

    @Override
    public void start() {
        ThreadPools.getInstance().executeCached(new Runnable() {

            @Override
            public void run() {
                Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // A null projection returns all columns, and sorting by DATE_MODIFIED DESC puts
                // the most recently modified images first.
                Cursor cursor = activity.getContentResolver().query(externalContentUri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                final List<LocalPhotoBean> photos = new ArrayList<LocalPhotoBean>();
                while (cursor != null && cursor.moveToNext()) {
                    LocalPhotoBean photo = new LocalPhotoBean();
                    photo.type = 1;
                    String id = BaseProvider.getColumnStr(cursor, MediaStore.Images.Media._ID);
                    // The item URI is the external images content URI with the row _ID appended as
                    // a path segment, while filePath keeps the DATA column.
                    photo.uriStr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
                    photo.filePath = BaseProvider.getColumnStr(cursor, MediaStore.Images.Media.DATA);
                    photos.add(photo);
                }
                if (cursor != null) {
                    cursor.close();
                }
                // 首项为空白占位（拍照入口）
                photos.add(0, new LocalPhotoBean());
                // Posting to the handler moves delivery off the pool thread, and the result is
                // dropped if the activity is finishing by then.
                HandlerUtils.post(handler, new Runnable() {

                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The whole list, placeholder included, goes through firstPageCallback in
                        // a single response, the same route a first page from the network takes.
                        firstPageCallback.onSuccess(
                                new EntityResponseBean.Builder<ArrayDataBean<LocalPhotoBean>>()
                                        .setList(photos).build());
                    }
                });
            }
        });
    }

    @Override
    public String getTitle() {
        if (singleChoice) {
            return super.getTitle();
        }
        // Example: with maxCount 3 and two paths selected, "(2/3)" is appended to the superclass
        // title.
        return super.getTitle() + "(" + selectedPaths.size() + "/" + String.valueOf(maxCount) + ")";
    }

    public int indexOfPath(String filePath) {
        return selectedPaths.indexOf(filePath);
    }

    public void addPath(String uriString) {
        selectedPaths.add(uriString);
    }

    public boolean containsPath(String filePath) {
        return selectedPaths.contains(filePath);
    }

    public ArrayList<String> getSelectedPaths2() {
        return selectedPaths;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public boolean isFull() {
        // Uses >= so any count at or above maxCount counts as full, including a restored list that
        // is already longer than the limit.
        return selectedPaths.size() >= maxCount;
    }

    public void takePhoto() {
        // The file name comes from the current time through TimeFormatter, and the file is stored
        // in cameraFile so onCameraResult can read it back.
        String name = TimeFormatter.getInstance().formatDateTime(System.currentTimeMillis());
        cameraFile = FileUtils2.createPictureFile(activity, "picture_camera",
                name, R.string.toast_sdcard_file_can_not_use);
        openCamera(cameraFile);
    }

    /**
     * remove(Object) drops only the first equal entry.
     */
    public void removePath(String filePath) {
        selectedPaths.remove(filePath);
    }

}
