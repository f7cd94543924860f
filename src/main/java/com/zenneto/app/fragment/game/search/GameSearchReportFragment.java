/*
 * Feedback form with a contact field, a content field and a tip text with clickable spans.
 * Submitting checks that a contact is given and passes both texts to the presenter with an empty
 * game id. setQuery, from SearchQueryCallback, ignores its argument and acts as the completion
 * step: it opens the success page with the presenter's title and finishes the activity.
 */
package com.zenneto.app.fragment.game.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.game.search.SearchQueryCallback;
import app.search.FeedbackPage;
import app.common.service.text.link.AgreementSpans;
import app.common.service.text.link.PushLinkSpan;
import app.format.ConfigManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.ui.listeners.RankingCallback;
import app.ui.span.SpanTouchHandler;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;

import java.lang.ref.WeakReference;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSearchReportFragment extends TitleFragment<FeedbackPage>
        implements SearchQueryCallback {
    @FindView(R.id.lc)
    public EditText contactEdit;
    @FindView(R.id.kc)
    public EditText contentEdit;
    @FindView(R.id.mc)
    public TextView protocolText;

    public static Activity activityOf(GameSearchReportFragment fragment) {
        return fragment.activity;
    }

    @ViewClick(R.id.dd)
    public void onSubmitClick(){
        String contact = contactEdit.getText().toString().trim();
        // Only the contact is required. The content may be empty and is still submitted.
        if(TextUtils.isEmpty(contact)){
            ToastUtil.getInstance().showResource(R.string.Ud);
            return;
        }
        String content = contentEdit.getText().toString().trim();
        String gameID = "";
        presenter.submitFeedback(contact, content, gameID);
    }

    public static class LinkClickListener implements RankingCallback {
        /**
         * A weak reference, so a span kept by the TextView does not keep the fragment reachable.
         * onSelect returns once the fragment is gone.
         */
        public WeakReference<GameSearchReportFragment> fragmentRef;

        public LinkClickListener(GameSearchReportFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onSelect(PushLinkSpan span) {
            GameSearchReportFragment fragment = fragmentRef.get();
            if(fragment == null) return;
            // When the configured group page address is empty, the click does nothing. The value
            // is read again for the call itself.
            if(TextUtils.isEmpty(ConfigManager.getInstance().getWapQQGroup())) return;
            PageNavigator.openWebPageSimple(GameSearchReportFragment.activityOf(fragment),
                    ConfigManager.getInstance().getWapQQGroup(),
                    fragment.getString(R.string.ua)
            );
        }

    }


    @Override
    public void onViewReady(View root) {
        super.onViewReady(root);
        actionToolbar.reset();
        // The tip text is built with spans that report clicks to this fragment's
        // LinkClickListener.
        protocolText.setText(AgreementSpans.buildReportTip(new LinkClickListener(this)));
        // Without this movement method, touches on the text would not reach the spans.
        protocolText.setMovementMethod(SpanTouchHandler.getInstance());
    }

    @Override
    public String getPageName() {
        return "GameSearchReportFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.n2;
    }

    @Override
    public void setQuery(String query) {
        GameNavigator.openSpeedTellUsSuccess(activity, this.presenter.getTitle());
        this.activity.finish();
    }
}
