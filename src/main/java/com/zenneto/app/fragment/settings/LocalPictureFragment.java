/*
 * Lets the user pick local photos from a grid, either a single one or several up to a limit the
 * presenter enforces, and returns the chosen paths to the caller as a string list extra "data"
 * with RESULT_OK. The presenter owns the list of selected paths. This view keeps selectedPhotos in
 * parallel so it can renumber the badges on icons after a removal. Grid position 0 starts photo
 * taking, and a crop result for REQUEST_CODE_PICK is returned as a one-item list.
 */
package com.zenneto.app.fragment.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ImageView;

import app.util.DisplayHelper;
import app.util.ToastUtil;
import app.file.LocalPhotoPickerFragment;
import app.common.service.ui.ImageUtils;
import app.ui.view.face.LocalPhotoView;

import com.zenneto.app.R;
import com.zenneto.app.adapter.settings.LocalPhotoAdapter;
import com.zenneto.app.bean.settings.LocalPhotoBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.icon.PictureLocalIcon;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalPictureFragment extends RecycleFragment<LocalPhotoPickerFragment, LocalPhotoBean> implements LocalPhotoView {

    /**
     * Beans selected in multi-choice mode, in selection order; after a removal, each bean's index
     * here plus one becomes its badge number.
     */
    public List<LocalPhotoBean> selectedPhotos = new ArrayList<>();
    public static final int REQUEST_CODE_PICK = 4;
    /**
     * Path handed to ImageUtils.getCropFile when the pick result comes back.
     */
    public String photoPath;

    @Override
    public int getEmptyLayoutId() {
        return 3;
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);

        // Five dp of padding all round, plus five dp dividers with null drawables, keep even gaps
        // between grid cells.
        int padPx = DisplayHelper.getInstance().dpToPxCached(5.0F);
        recyclerView.setPadding(padPx, padPx, padPx, padPx);
        recyclerView.setHorizontalDivider(null);
        recyclerView.setVerticalDivider(null);
        recyclerView.applyDividerSizeDp(5.0F);
        recyclerView.setDividerSizeDp(5.0F);
    }

    @Override
    public void onPhotoSelected(LocalPhotoBean data) {
        presenter.addPath(data.filePath);

        // In single-choice mode the first pick ends the page at once. Otherwise the bean is
        // inserted at position 1, just after the fixed first cell, and the title is refreshed.
        if(presenter.isSingleChoice()){
            returnResult();
        } else {
            adapter.items.add(1, data);
            adapter.notifyItemInserted(1);
            updateTitle(presenter.getTitle());
        }

    }

    @Override
    public void onPhotoDeselected(LocalPhotoBean photo) {
        if(!selectedPhotos.contains(photo)){
            selectedPhotos.add(photo);
        }
    }

    @Override
    public BaseViewAdapter<LocalPhotoBean> createAdapter() {
        return new LocalPhotoAdapter().setItemListener((LocalPhotoView) this);
    }

    @Override
    public void updatePhotoIcon(int position, LocalPhotoBean photoBean, PictureLocalIcon mPictureLocalIcon) {
        // Single choice: position 0 takes a photo, and any other cell adds its path and returns
        // the result immediately.
        if(presenter.isSingleChoice()){
            if (position == 0) {
                //拍照
                presenter.takePhoto();
            } else {
                presenter.getSelectedPaths2().add(photoBean.filePath);
                returnResult();
            }
        } else {
            // Multi choice: taking a photo and adding a path are both refused with a toast once
            // the presenter reports the selection full, but removing a path is always allowed.
            if (position == 0) {
                //拍照
                if (presenter.isFull()) {
                    ToastUtil.getInstance().showResource(R.string.Ae);
                    return;
                }
                presenter.takePhoto();
            } else {
                // Tapping a selected photo deselects it and clears its badge with -1. Every
                // remaining selected photo then gets badge i + 1, so removing the second of three
                // moves the third from 3 to 2.
                if (presenter.containsPath(photoBean.filePath)) {
                    presenter.removePath(photoBean.filePath);
                    selectedPhotos.remove(photoBean);
                    mPictureLocalIcon.setBadgeNumber(-1);
                    mPictureLocalIcon.setSelected(false);
                    final int length = selectedPhotos.size();
                    for (int i = 0; i < length; i++) {
                        LocalPhotoBean photo = selectedPhotos.get(i);
                        ImageView mImageView = photo.mPictureLocalIcon;
                        // Icons whose tag now holds a different path are skipped, so only icons
                        // still showing this bean are renumbered.
                        if (mImageView != null && mImageView.getTag() != null) {
                            final String path = mImageView.getTag().toString();
                            if (photo.filePath.equals(path)) {
                                photo.mPictureLocalIcon.setBadgeNumber(i + 1);
                            }
                        }
                    }
                } else {
                    if (presenter.isFull()) {
                        ToastUtil.getInstance().showResource(R.string.Ae);
                        return;
                    }
                    presenter.addPath(photoBean.filePath);
                    selectedPhotos.add(photoBean);

                    // The icon is stored on the bean and tagged with its path so later renumbering
                    // can find it; the badge is the presenter's index of the path plus one.
                    photoBean.mPictureLocalIcon = mPictureLocalIcon;
                    mPictureLocalIcon.setBadgeNumber(findPhotoIndex(photoBean.filePath) + 1);
                    mPictureLocalIcon.setSelected(true);
                    mPictureLocalIcon.setTag(photoBean.filePath);
                }
            }
            updateTitle(presenter.getTitle());
        }
    }

    @Override
    public int findPhotoIndex(String photoPath) {
        return presenter.indexOfPath(photoPath);
    }

    /**
     * 修改标题
     */
    public void updateTitle(CharSequence title) {
        actionToolbar.setTitle(title);
    }

    @Override
    public int getMenuRes() {
        if(presenter.isSingleChoice()){
            return 0;
        }else {
            return R.menu.return__2;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item ends the page with the current selection.
        returnResult();
        return true;
    }

    /**
     * Returns the presenter's selected paths as the "data" extra with RESULT_OK and finishes; an
     * empty selection is still returned with RESULT_OK.
     */
    public void returnResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra("data", presenter.getSelectedPaths2());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the pick request, the page finishes with the crop file's absolute path as a one-item
        // list only when that file exists; otherwise it stays open.
        if (requestCode == REQUEST_CODE_PICK){
            File file = ImageUtils.getCropFile(activity, photoPath);
            if (file != null && file.exists()){
                Intent intent = new Intent();
                ArrayList<String> list = new ArrayList<>();
                list.add(file.getAbsolutePath());
                intent.putStringArrayListExtra("data", list);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    @Override
    public String getPageName() {
        return "LocalPictureFragment";
    }
}
