/*
 * Abstract base for comment pages that pairs a text input with a picture picker and an emoji face
 * panel hosted as child fragments. onViewReady shows a point popup dialog, then attaches both
 * child fragments in one transaction, into containers chosen by the subclass through
 * getPictureContainerId and getFaceContainerId. Face picks are inserted into inputView, which
 * subclasses must assign; activity results and reloads are passed to the picture fragment, and
 * refresh or pause hides the keyboard.
 */
package com.zenneto.app.fragment.game.comment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.common.service.ui.dialog.DialogManager;
import app.ui.game.comment.GameCommentBaseCallback;
import app.dialog.PointPopupDialog;
import app.media.picker.MediaPickerFragment;
import app.util.InputMethodHelper;

import com.zenneto.app.bean.settings.FaceItemBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.fragment.reply.FacePagerFragment;
import com.zenneto.app.fragment.reply.ReplyPictureFragment;
import com.zenneto.app.widget.input.CommentInputView;

/**
 * 发表帖子显示内容
 */
public abstract class ReplyFragment<Presenter extends MediaPickerFragment> extends TitleFragment<Presenter> implements GameCommentBaseCallback {
    /**
     * Stays null until a subclass assigns it, so face selection and the pause handler need that
     * assignment first.
     */
    public CommentInputView inputView = null;

    /**
     * Both child fragments are created once per page instance and reused for its whole life.
     */
    public FacePagerFragment faceFragment = new FacePagerFragment();
    public ReplyPictureFragment pictureFragment = new ReplyPictureFragment();

    @Override
    public void onViewReady(View contentView) {
        super.onViewReady(contentView);

        PointPopupDialog dialog = new PointPopupDialog(activity);
        dialog.setPositionTag(this);
        DialogManager.getInstance().showDialog(activity, dialog);

        // add picture selector fragment, and keep it
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        pictureFragment.setPageLoadingFlag(false);
        pictureFragment.setPageEnabledFlag(false);
        pictureFragment.ensureLoaded();
        pictureFragment.setPendingRequest(this);
        ft.add(getPictureContainerId(), pictureFragment);

        // add face selector fragment, and keep it
        faceFragment.setPageLoadingFlag(false);
        faceFragment.setPageEnabledFlag(false);
        faceFragment.ensureLoaded();
        faceFragment.setAnimTarget(this);
        faceFragment.setItemListener(this);
        faceFragment.setPageCallback(this);
        ft.add(getFaceContainerId(), faceFragment);

        // Both additions go through this one transaction, so the picture and face panels are
        // attached together.
        BaseFragment.commitNowAllowingStateLossSafely(ft);
    }

    public abstract int getPictureContainerId();

    public abstract int getFaceContainerId();

    @Override
    public void onRefresh() {
        InputMethodHelper.getInstance().hideKeyboard(activity);
        faceFragment.collapseIfExpanded();
    }

    @Override
    public boolean isEmptyView() {
        // Reports the result of collapsing the face panel when it is open.
        return faceFragment.collapseIfExpanded();
    }

    @Override
    public void onFaceSelected(FaceItemBean item) {
        inputView.insertText(item.name);
    }

    @Override
    public void onReload() {
        // Reload is handled by asking the picture fragment to upload its pictures.
        pictureFragment.uploadPictures();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this page are passed on to the picture fragment as well.
        pictureFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodHelper.getInstance().hideKeyboardForView(inputView);
    }

}
