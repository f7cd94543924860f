/*
 * Handles the right half of the running view. Each click gets the fragment's presenter through the
 * static accessor, casts it to GameSpeedActivity and calls onStartClick with the clicked view.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import app.common.service.report.send.feedback.GameSpeedActivity;

public class RetryClickListener implements View.OnClickListener {

    private final GameSpeedDetailNewFragment fragment;

    public RetryClickListener(final GameSpeedDetailNewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((GameSpeedActivity) GameSpeedDetailNewFragment.getPresenterForRetry(fragment)).onStartClick(v);
    }

}
