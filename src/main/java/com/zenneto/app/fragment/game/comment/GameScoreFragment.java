/*
 * Lets the user write or edit a game comment with a star rating, text, emoji and pictures, built
 * on the reply base that owns the input, picture and face panels. After the base view setup, the
 * input is bound, then focused with the keyboard shown shortly after. In switch-game mode the
 * icon, score label and rating bar are hidden. The presenter fills in an existing comment through
 * showComment, and the menu action collects text, pictures and score and passes them to the
 * presenter's submitComment.
 */
package com.zenneto.app.fragment.game.comment;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.callback.ActionDispatcher;
import app.format.RealNameAuthUtils;
import app.common.service.ui.dialog.EmojiManager;
import comment.post.GameCommentPostFragment;
import app.util.InputMethodHelper;
import app.util.ToastUtil;
import app.ui.game.comment.GameCommentCallback;
import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.input.CommentInputView;

import java.util.ArrayList;

import ken.android.view.FindView;

public class GameScoreFragment extends ReplyFragment<GameCommentPostFragment> implements GameCommentCallback {

    @FindView(R.id.hf)
    public ImageView icon;
    @FindView(R.id.kf)
    public TextView scoreLabel;
    @FindView(R.id.mf)
    public RatingBar ratingBar;

    @Override
    public int getLayoutId() {
        return R.layout.d3;
    }

    @Override
    public String getPageName() {
        return "GameScoreFragment";
    }

    @Override
    public int getMenuRes() {
        return R.menu.new__4;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // inputView is assigned only here, after super.onViewReady, so the base setup runs while
        // it is still null; the delayed runnable and later face and keyboard callbacks depend on
        // this assignment.
        inputView = (CommentInputView) findView(R.id.if__2);
        // delay request force focus and show keyboard
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                inputView.requestFocus();
                InputMethodHelper.getInstance().forceShowKeyboard(inputView);
            }
        }, 300L);

        // Switch-game mode changes the hint and hides every rating widget, yet the score sent on
        // submit is still read from the hidden rating bar's current progress.
        if (presenter.isSwitchGame()) {
            inputView.setHint(getString(R.string.o2));
            icon.setVisibility(View.GONE);
            scoreLabel.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPictureContainerId() {
        return R.id.lf;
    }

    @Override
    public int getFaceContainerId() {
        return R.id.gf;
    }

    @Override
    public boolean isEmptyView() {
        return faceFragment.collapseIfExpanded();
    }

    @Override
    public void showComment(GameInfo gameInfo, CommentItemBean item) {
        if (item != null) {
            scoreLabel.setVisibility(View.GONE);
            // Stored stars use a doubled scale that the submit path reverses: star 8 shows as a
            // rating of 4.0 here.
            ratingBar.setRating(item.star / 2f);
            inputView.setText(EmojiManager.getInstance().toEmojiSpannable(item.comment.content));
            // Moves the cursor to the end of the restored text so typing continues after it.
            inputView.setSelection(inputView.length());
            pictureFragment.addPictures(item.comment.imgs);
        }

        if (gameInfo != null) {
            ImageLoader.loadRoundedImage(icon, gameInfo.getIcon());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BoxApplication.instance.start(new ActionDispatcher() {
            @Override
            public void onStart() {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // An empty or blank trimmed text only shows a toast, and nothing is
                        // submitted.
                        String content = inputView.getTrimmedTextOrWarn("");
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.getInstance().showMessage(getString(R.string.Cd));
                        } else {
                            ArrayList<String> pictureList = pictureFragment.getPictureList();
                            // Doubles the bar's progress back to the stored scale, for example
                            // progress 4 gives score 8.
                            int score = ratingBar.getProgress() * 2;
                            // The keyboard is hidden and the face panel collapsed before the
                            // presenter is asked to submit.
                            InputMethodHelper.getInstance().hideKeyboardForView(inputView);
                            faceFragment.animateLayout(false);// collapse faces
                            presenter.submitComment(score, content, pictureList);
                        }
                    }
                };
                // r is passed to the agreement check; when the check returns true the method stops
                // without running r here, otherwise the submission runs at once.
                if (BoxApplication.instance.checkVpnAgreement(RealNameAuthUtils.getInstance().isRealNameAndCommentReply(), 0, 6, r)) {
                    return;
                }
                r.run();
            }
        });
        // Returns true for any menu item, marking the selection as handled.
        return true;
    }

}
