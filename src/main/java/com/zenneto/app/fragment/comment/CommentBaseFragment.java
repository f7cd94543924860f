/*
 * Comment input panel that is shown and hidden as a fragment rather than re-created. Submitting
 * empty text shows a toast. Otherwise it collects the chosen pictures, hides the keyboard and the
 * face panel, and hands the content and pictures to onCommentSubmit. Back handling first collapses
 * an open face panel and then hides the panel. Showing the panel focuses the input and opens the
 * keyboard after a delay.
 */
package com.zenneto.app.fragment.comment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.callback.ActionDispatcher;
import app.media.picker.MediaPickerFragment;
import app.ui.game.comment.CommentRefreshCallback;
import app.util.InputMethodHelper;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.game.comment.ReplyFragment;
import com.zenneto.app.fragment.reply.FacePagerFragment;
import com.zenneto.app.fragment.reply.ReplyPictureFragment;
import com.zenneto.app.widget.input.CommentInputView;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.ViewClick;

public abstract class CommentBaseFragment<Presenter extends MediaPickerFragment>
		extends ReplyFragment<Presenter>
		implements CommentRefreshCallback {

	/**
	 * Static accessors read fields of the given fragment for the anonymous callbacks below; every
	 * input-view variant returns the same inputView field.
	 */
	public static CommentInputView getInputViewForText(CommentBaseFragment fragment) {
		return fragment.inputView;
	}

	public static ReplyPictureFragment getPictureFragment(CommentBaseFragment fragment) {
		return fragment.pictureFragment;
	}

	public static CommentInputView getInputViewForSend(CommentBaseFragment fragment) {
		return fragment.inputView;
	}

	public static FacePagerFragment getFacePagerFragment(CommentBaseFragment fragment) {
		return fragment.faceFragment;
	}

	public static CommentInputView getInputViewForFocus(CommentBaseFragment fragment) {
		return fragment.inputView;
	}

	public static CommentInputView getInputViewForFocusMode(CommentBaseFragment fragment) {
		return fragment.inputView;
	}

	public static CommentInputView getInputViewForRequest(CommentBaseFragment fragment) {
		return fragment.inputView;
	}

	public static CommentInputView getInputViewForKeyboard(CommentBaseFragment fragment) {
		return fragment.inputView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.O0;
	}

	@Override
	public int getFaceContainerId() {
		return R.id.U7;
	}

	@Override
	public int getPictureContainerId() {
		return R.id.X7;
	}

	/**
	 * Hides the keyboard, then hides this fragment in a transaction instead of removing it, so the
	 * typed text and pictures stay until syncComments or refreshComments clears them.
	 */
	@ViewClick(array = {2131296753, 2131298673})
	public void closeReply() {
		InputMethodHelper.getInstance().hideKeyboardForView(inputView);
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.hide(this);
		BaseFragment.commitSafely(transaction);
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		// Assigned only here, after super.onViewReady; before this inputView is null, and
		// onHiddenChanged skips its focus step.
		inputView = (CommentInputView) view.findViewById(R.id.W7);
		// A clickable root consumes touches on the panel's background so they do not reach the
		// views beneath it.
		view.setClickable(true);
	}

	@ViewClick(2131296758)
	public void submitComment() {
		BoxApplication.instance.start(new ActionDispatcher() {
			@Override
			public void onStart() {
				String content = getInputViewForText(CommentBaseFragment.this)
						.getTrimmedTextOrWarn("");
				// An empty trimmed result shows a toast and submits nothing.
				if(TextUtils.isEmpty(content)) {
					ToastUtil.getInstance().showMessage(CommentBaseFragment.this.getString(R.string.Dd));
				}
				else {
					// Pictures are read before the keyboard and face panel close, and both go to
					// onCommentSubmit with the non-empty text.
					ArrayList<String> pictures = getPictureFragment(CommentBaseFragment.this)
							.getPictureList();
					InputMethodHelper.getInstance()
							.hideKeyboardForView(getInputViewForSend(CommentBaseFragment.this));
					getFacePagerFragment(CommentBaseFragment.this)
							.animateLayout(false);
					CommentBaseFragment.this.onCommentSubmit(content, pictures);
				}
			}
		});
	}

	@Override
	public boolean isEmptyView() {
		// Each back press does one step. With the face panel open, a press only collapses it, and
		// the next press hides the visible panel. Only when the panel is already hidden does the
		// base class decide.
		if(faceFragment.collapseIfExpanded()) {
			return true;
		}
		else if(!isHidden()) {
			closeReply();
			return true;
		}
		return super.isEmptyView();
	}

	@Override
	public void refreshComments() {
		// Clears only the pictures; the typed text is cleared in syncComments.
		pictureFragment.clearPictures();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs only when the panel is shown and inputView is set. After 300 ms the input
		// becomes focusable, is focused and the keyboard is forced open.
		if(!hidden && inputView != null) {
			postRunnableDelayed(new Runnable() {
				@Override
				public void run() {
					getInputViewForFocus(CommentBaseFragment.this).setFocusable(true);
					getInputViewForFocusMode(CommentBaseFragment.this).setFocusableInTouchMode(true);
					getInputViewForRequest(CommentBaseFragment.this).requestFocus();
					InputMethodHelper.getInstance().forceShowKeyboard(getInputViewForKeyboard(CommentBaseFragment.this));
				}
			}, 300L);
		}
	}

	@Override
	public void syncComments() {
		// Text is cleared before closing so that a reopened panel starts empty.
		inputView.getText().clear();
		closeReply();
	}

	public abstract void onCommentSubmit(String content, List<String> pictures);
}
