/*
 * Shows the presenter's file as a padded preview image and, when any menu item is tapped, closes
 * the host activity with RESULT_OK. The image view is looked up in onViewReady, so
 * initPresenterData must run after it for the loader to have a target.
 */
package com.zenneto.app.presenter.settings;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.file.FileDataFragment;
import app.common.service.ui.ImageLoader;
import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;

public class CameraPhotoSelectFragment extends TitleFragment<FileDataFragment> {

    public ImageView previewImage;

    @Override
    public int getLayoutId() {
        return R.layout.G7;
    }

    @Override
    public int getMenuRes() {
        return R.menu.return__2;
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        previewImage = (ImageView) findView(R.id.Tw);
        // 10 dp is converted to pixels once and applied on all four sides, so the image sits inset
        // from the view's edges.
        int dp10 = DisplayHelper.getInstance().dpToPxCached(10.0F);
        previewImage.setPadding(dp10, dp10, dp10, dp10);

    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        new ImageLoader.ImageRequestBuilder().setContext(activity)
                .setModel(presenter.getFile())
                .setImageView(previewImage)
                .into2();
    }

    /**
     * Every menu item, whatever its id, confirms the selection; the result carries only the OK
     * code and no data Intent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }

    @Override
    public String getPageName() {
        return "CameraPhotoSelectFragment";
    }

}
