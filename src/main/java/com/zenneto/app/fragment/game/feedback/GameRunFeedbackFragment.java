/*
 * Shows a feedback form about a game and sends it through the presenter. When the view is ready,
 * it embeds a picture-attachment child fragment, binds the presenter's game item if there is one,
 * and adds a touch listener to each of the three text inputs. applyRule fills the radio group with
 * one button per rule. submitFeedback checks the form in order: game, rule, description, then
 * phone. It then calls presenter.requestFeedback, and showRuleText opens a success page and
 * finishes the activity. Picking another game opens a list with REQUEST_CODE, and onActivityResult
 * rebinds the game from the result.
 */
package com.zenneto.app.fragment.game.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.ui.game.feedback.FeedbackRuleCallback;
import app.ui.listeners.RefreshCallback;
import app.common.service.data.CommonPreferences;
import app.feedback.ui.GameFeedbackPresenter;
import app.common.service.ui.ImageLoader;
import app.format.FormValidator;
import app.common.service.ui.nav.GameNavigator;
import app.util.FileUtils2;
import app.util.ToastUtil;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.feedback.FeedbackRule;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.fragment.reply.ReplyPictureFragment;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;

import java.util.LinkedHashMap;
import java.util.Set;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameRunFeedbackFragment extends TitleFragment<GameFeedbackPresenter>
        implements FeedbackRuleCallback , RefreshCallback , View.OnFocusChangeListener , View.OnTouchListener {
    @FindView(R.id.Jb)
    public ScrollView scrollView;
    @FindView(R.id.Ib)
    public EditText descriptionEdit;
    @FindView(R.id.Bb)
    public EditText contactEdit;
    @FindView(R.id.Cb)
    public EditText extraContactEdit;

    @FindView(R.id.Eb)
    public ImageView gameIconView;
    @FindView(R.id.Gb)
    public TextView gameNameText;
    @FindView(R.id.Lb)
    public RadioGroup ruleRadioGroup;
    @FindView(R.id.Rb)
    public RadioButton currentGameRadio;
    /**
     * Set only by showGame when it receives a non-empty package name. submitFeedback requires it
     * for games that are not speed games.
     */
    public String selectedPackageName;
    @FindView(R.id.Db)
    public TextView gameSelectText;

    public ReplyPictureFragment pictureFragment = new ReplyPictureFragment();

    /**
     * Defaults to true and is overwritten from the presenter's game item. When false, selectGame
     * does nothing and the select text is never made visible.
     */
    public boolean changeGame = true;

    public FeedbackRule feedbackRule;

    public static final int REQUEST_CODE = 3000;
    /**
     * Time of the latest ACTION_DOWN on an input; onTouch compares it on ACTION_UP to detect a
     * short tap.
     */
    public long lastTouchTime;

    @Override
    public int getLayoutId() { return R.layout.i2; }

    @Override
    public String getPageName() { return "GameRunFeedbackFragment"; }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // Starts with the keyboard hidden and the window resizing for it; scrollToBottom later
        // switches the mode to ADJUST_PAN.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if(actionToolbar != null){
            actionToolbar.reset();
        }

        // The picture picker goes into container Hb. Results for any request code other than
        // REQUEST_CODE are forwarded to it from onActivityResult.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        pictureFragment.setPageLoadingFlag(false);
        pictureFragment.setPageEnabledFlag(false);
        pictureFragment.ensureLoaded();
        pictureFragment.setPlaceholderRes(R.drawable.F8);
        pictureFragment.setPendingRequest(this);
        transaction.add(R.id.Hb , pictureFragment);
        BaseFragment.commitNowAllowingStateLossSafely(transaction);

        // Without a game item nothing is bound and changeGame stays true.
        GameSpeedItemBean feedbackGame = presenter.gameItem;
        if(feedbackGame != null){
            changeGame = feedbackGame.isChangeGame;
            bindGame(feedbackGame);
        }

        descriptionEdit.setOnTouchListener(this);
        extraContactEdit.setOnTouchListener(this);
        contactEdit.setOnTouchListener(this);
    }

    private void bindGame(GameSpeedItemBean itemBean){
        showGame(itemBean.packageName , itemBean.getGameName() , itemBean.getGameIcon() , itemBean.isChangeGame ,
                itemBean.getLocalIcon());
    }

    private void showGame(String packageName , String name , String iconUrl , boolean changeGame,Bitmap localIcon){
        // An empty package hides the selector and shows a placeholder name. selectedPackageName is
        // not cleared, so an earlier choice is kept.
        if(TextUtils.isEmpty(packageName)) {
            gameSelectText.setVisibility(View.GONE);
            gameNameText.setText(R.string.db);
            return;
        }
        // Only ever made visible here, never hidden, so once shown it stays shown.
        if(changeGame){
            gameSelectText.setVisibility(View.VISIBLE);
        }
        selectedPackageName = packageName;
        gameNameText.setText(name);
        // A local bitmap takes priority over loading iconUrl.
        if(localIcon != null){
            gameIconView.setImageBitmap(localIcon);
        }
        else {
            new ImageLoader.ImageRequestBuilder()
                    .setContext(getContext())
                    .setModel(iconUrl)
                    .setImageView(gameIconView)
                    .useDefaultGameIcon()
                    .into2();
        }

        // the "current game" option is only offered for the game that is being sped up
        String gameToSpeedPackage = CommonPreferences.getInstance().getGameToSpeedPackageName();
        if(!TextUtils.isEmpty(selectedPackageName) && !TextUtils.isEmpty(gameToSpeedPackage) && selectedPackageName.equals(gameToSpeedPackage)){
            currentGameRadio.setVisibility(View.VISIBLE);
        }
        else {
            currentGameRadio.setVisibility(View.GONE);
        }
    }

    @ViewClick(R.id.Kb)
    public void selectGame(){
        // Does nothing when the bound game item disallows changing the game.
        if(changeGame) {
            GameNavigator.openGameSpeedDownloadList(activity , REQUEST_CODE);
        }
    }

    @Override
    public void applyRule(FeedbackRule bean) {
        // A null rule keeps the existing buttons untouched.
        if(bean == null) return;
        // The check is cleared before the buttons are removed, so no stale checked id is left
        // behind.
        ruleRadioGroup.clearCheck();
        ruleRadioGroup.removeAllViews();
        this.feedbackRule = bean;

        // LinkedHashMap keeps insertion order, so the buttons appear in the rule order. Each key
        // becomes the tag and each value the label. For example, {"lag":"Lagging","other":"Other"}
        // gives two buttons, and checking the second later yields feedTagId "other".
        LinkedHashMap<String, String> speedRules = bean.speedRules;
        if(speedRules != null){
            Set<String> strings = speedRules.keySet();
            for (String key : strings) {
                RadioButton ruleButton = (RadioButton) ViewUtils.inflateView(getContext(), R.layout.M3);
                ruleButton.setText(speedRules.get(key));
                ruleButton.setTag(key);

                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
                ruleRadioGroup.addView(ruleButton , layoutParams);
            }
        }

    }

    @ViewClick(R.id.db)
    public void submitFeedback(){
        // Both ids stay "" unless set below; gameId is filled only for speed games.
        String gameId = "";
        String feedTagId = "";

        boolean speedGame = presenter.isSpeedGame();
        // Speed games take the id from the presenter's item and skip the selected-package check.
        if(speedGame){
            gameId = String.valueOf(presenter.gameItem.getGameId());
        }
        else {
            if(TextUtils.isEmpty(selectedPackageName)) {
                ToastUtil.getInstance().showResourceText(R.string.ob);
                return;
            }
        }

        String ruleText = null;
        // getCheckedRadioButtonId is -1 when nothing is checked. RadioGroup gives added buttons
        // generated positive ids, so any checked button passes this test.
        if(ruleRadioGroup.getCheckedRadioButtonId() > 0){
            View ruleButton = ruleRadioGroup.findViewById(ruleRadioGroup.getCheckedRadioButtonId());
            feedTagId = ruleButton.getTag().toString();
            // ruleText and feedTagId carry the same tag key.
            ruleText = feedTagId;
        }
        if(TextUtils.isEmpty(ruleText)){
            ToastUtil.getInstance().showResourceText(R.string.pb);
            return;
        }

        String description = descriptionEdit.getText().toString().trim();
        // The "other" rule requires a trimmed description of 10 to 150 characters. A 9-character
        // text is rejected with rb, and an empty one with qb.
        if("other".equals(ruleText)){
            if(TextUtils.isEmpty(description)){
                ToastUtil.getInstance().showResourceText(R.string.qb);
                return;
            }
            if(description.length() < 10 || description.length() > 150) {
                ToastUtil.getInstance().showResourceText(R.string.rb);
                return;
            }
        }

        // For speed games an optional description, if present, must also be 10 to 150 characters.
        // For other games with a non-"other" rule, any length passes.
        if(presenter.isSpeedGame() && !TextUtils.isEmpty(description) && (description.length() < 10 || description.length() > 150)) {
            ToastUtil.getInstance().showResourceText(R.string.rb);
            return;
        }

        String extraContact = extraContactEdit.getText().toString().trim();

        String contact = contactEdit.getText().toString().trim();
        // Contact is optional and is validated as a phone number only when it is non-empty.
        if(!TextUtils.isEmpty(contact)){
            if(!FormValidator.getInstance().checkPhone(contactEdit , contact)) return;
        }

        String ext = "";
        boolean isChecked = currentGameRadio.isChecked();
        // The cache record is attached as ext only when the "current game" option is checked;
        // otherwise ext is "".
        if(isChecked){
            ext = FileUtils2.readCacheRecord(activity);
        }
        presenter.requestFeedback(gameId , feedTagId , selectedPackageName , "key_speed_up" , ruleText ,
                description , extraContact , contact , pictureFragment.getPictureList() , ext);
    }

    @Override
    public void showRuleText(String text) {
        GameNavigator.openSpeedTellUsSuccess(activity , presenter.getTitle());
        activity.finish();
    }


    @Override
    public void onActivityResult(int requestCode , int resultCode , Intent data){
        super.onActivityResult(requestCode , resultCode , data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A cancelled result leaves the current game as it is.
                GameSpeedItemBean selectItem = data.getParcelableExtra("data");
                bindGame(selectItem);
            }
        }
        else {
            pictureFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFocusChange(View v , boolean hasFocus) {
        this.scrollToBottom();
    }
    private void scrollToBottom(){
        // Panning replaces the initial resize mode. After 300 ms the view scrolls to y equal to
        // its height, which lands at the bottom.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getHeight());
            }
        } , 300);
    }

    @Override
    public boolean onTouch(View v , MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            lastTouchTime = System.currentTimeMillis();
        }
        else if(event.getAction() == MotionEvent.ACTION_UP){
            // a short tap on an input scrolls the form to the bottom
            if(System.currentTimeMillis() - lastTouchTime < 200){
                this.scrollToBottom();
            }
        }
        // Returning false lets the EditText still handle the touch, for focus and cursor
        // placement.
        return false;
    }

    @Override
    public void onRefresh() {
    }
}
