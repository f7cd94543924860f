/*
 * Manages up to three reply pictures, shown in three thumbnail views that follow the pictures list
 * by index. Pictures come from the media picker, which uploadPictures opens with request code 32
 * and whose selected paths onActivityResult copies in. They can also come from addPictures, which
 * records them in imageUrls so they load by string rather than as local files. Each thumbnail's
 * remove action drops its entry, plus the matching selected media when there is one, and a tap
 * opens a preview of the whole list at that index. Every change ends in updateThumbnails.
 */
package com.zenneto.app.fragment.reply;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.ToastUtil;
import app.ui.listeners.RefreshCallback;
import app.media.picker.MediaPickerFragment;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.settings.PictureViewItemBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.icon.PictureChoseIconView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 回复图片的选择与预览，最多3张
 */
public class ReplyPictureFragment extends TitleFragment<MediaPickerFragment> {

    /**
     * Ordered picture paths or URLs; indexes 0 to 2 map to the first to third thumbnail views.
     */
    public ArrayList<String> pictures = new ArrayList<>();
    /**
     * Holds the entries added through addPictures; bindThumbnail loads these by string and
     * everything else as a File.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public RefreshCallback pendingRequest = null;
    public PictureChoseIconView firstPictureView;
    public PictureChoseIconView secondPictureView;
    public PictureChoseIconView thirdPictureView;
    /**
     * Image for the add button, applied in onViewReady; calling setPlaceholderRes after that only
     * changes the field.
     */
    public int placeholderRes = R.drawable.O3;

    @FindView(R.id.cf)
    public ImageView addImageView;

    @Override
    public String getPageName() {
        return "ReplyPictureFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.b3;
    }

    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);

        firstPictureView = (PictureChoseIconView) findView(R.id.df);
        secondPictureView = (PictureChoseIconView) findView(R.id.ef);
        thirdPictureView = (PictureChoseIconView) findView(R.id.ff);

        addImageView.setImageResource(placeholderRes);
    }

    @ViewClick(2131297126)
    public void onAddPictureClick() {
        // With three or more pictures the picker is not opened, and a toast reports the limit of
        // 3.
        if (pictures.size() >= 3) {
            ToastUtil.getInstance().show2("最多只能发3张图片！");
        } else {
            uploadPictures();
        }
    }

    public void setPendingRequest(RefreshCallback pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    /**
     * Empties both local lists and the presenter's selections, then hides all three thumbnails.
     */
    public void clearPictures() {
        pictures.clear();
        imageUrls.clear();
        presenter.getSelectedMedia().clear();
        presenter.getSelectedPaths().clear();
        updateThumbnails();
    }

    @Override
    public void initPresenterData() {
        firstPictureView.setListener(new PictureChoseIconView.IconClickListener() {
            @Override
            public void onPick() {
                // Removes by index, not by value; the matching selected media goes only when that
                // many are selected, and updateThumbnails then shifts later pictures forward one
                // view, e.g. removing the first of [a, b, c] shows b and c in the first two views.
                pictures.remove(0);
                if (presenter.getSelectedMedia().size() > 0) {
                    presenter.getSelectedMedia().remove(0);
                }
                updateThumbnails();
            }

            @Override
            public void onClick() {
                openPreview(0);
            }
        });

        secondPictureView.setListener(new PictureChoseIconView.IconClickListener() {
            @Override
            public void onPick() {
                pictures.remove(1);
                if (presenter.getSelectedMedia().size() > 1) {
                    presenter.getSelectedMedia().remove(1);
                }
                updateThumbnails();
            }

            @Override
            public void onClick() {
                openPreview(1);
            }
        });

        thirdPictureView.setListener(new PictureChoseIconView.IconClickListener() {
            @Override
            public void onPick() {
                pictures.remove(2);
                if (presenter.getSelectedMedia().size() > 2) {
                    presenter.getSelectedMedia().remove(2);
                }
                updateThumbnails();
            }

            @Override
            public void onClick() {
                openPreview(2);
            }
        });

        // Shows any pictures already held once all three listeners are attached.
        updateThumbnails();
    }

    public ArrayList<String> getPictureList() {
        return pictures;
    }

    public void uploadPictures() {
        if (pendingRequest != null) {
            // The pending request is notified first, and the picker opens 250 ms later from the
            // posted runnable.
            pendingRequest.onRefresh();
        }
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes the current selection, a limit of 3, the presenter's cut mode and request
                // code 32, which onActivityResult matches.
                BoxApplication.instance.openPictureSelector(activity, presenter.getSelectedMedia(), 3, presenter.isCutMode(), 32);
            }
        }, 250);
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    private void updateThumbnails() {
        // All three views are hidden first, so views past the list size stay hidden; with two
        // pictures the third view stays gone.
        firstPictureView.setVisibility(View.GONE);
        secondPictureView.setVisibility(View.GONE);
        thirdPictureView.setVisibility(View.GONE);

        for (int i = 0; i < pictures.size(); i++) {
            PictureChoseIconView view = null;
            if (i == 0) {
                view = firstPictureView;
            } else if (i == 1) {
                view = secondPictureView;
            } else if (i == 2) {
                view = thirdPictureView;
            }
            bindThumbnail(view, pictures.get(i));
        }
    }

    private void bindThumbnail(PictureChoseIconView view, String imagePath) {
        if (view == null) {
            return;
        }

        // An empty path hides the view, though the load below still runs for it.
        if (TextUtils.isEmpty(imagePath)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // Entries from addPictures load by their string as given.
        if (imageUrls.contains(imagePath)) {
            ImageLoader.loadGameIcon(view.getImageView(), imagePath, 6);
        } else {
            // 从本地加载
            ImageLoader.loadGameIcon(view.getImageView(), new File(imagePath),  6);
        }
    }

    private void openPreview(int index) {
        List<PictureViewItemBean> beans = new ArrayList<>();
        for (String path : pictures) {
            PictureViewItemBean bean = new PictureViewItemBean();
            bean.vertical = true;
            bean.icon = path;
            beans.add(bean);
        }
        // The preview always gets every picture and opens at the tapped index.
        GameNavigator.openPictureView(getContext(), beans, index, true);
    }

    public void addPictures(List<String> imageList) {
        // Entries go into both lists, so they count toward the limit checked in onAddPictureClick;
        // addPictures itself does not check the limit.
        imageUrls.addAll(imageList);
        pictures.addAll(imageList);
        updateThumbnails();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 32 replaces the whole list with the
        // presenter's selected paths; earlier entries from addPictures leave the list but stay in
        // imageUrls.
        if (Activity.RESULT_OK == resultCode && 32 == requestCode) {
            pictures.clear();
            pictures.addAll(presenter.getSelectedPaths());
            updateThumbnails();
        }
    }
}
