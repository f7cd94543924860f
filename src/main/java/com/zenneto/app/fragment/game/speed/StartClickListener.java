/*
 * Handles the left half of the running view; it keeps the fragment, not a copy of its state.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import app.common.service.report.send.feedback.GameSpeedActivity;

public class StartClickListener implements View.OnClickListener {

    private final GameSpeedDetailNewFragment fragment;

    public StartClickListener(final GameSpeedDetailNewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The state is read when clicked. Only state 1 calls startOrOpenGame on the presenter cast
        // to GameSpeedActivity; other states ignore the click.
        if (1 == GameSpeedDetailNewFragment.getRunningState(fragment)) {
            ((GameSpeedActivity) GameSpeedDetailNewFragment.getPresenterForStart(fragment)).startOrOpenGame();
        }
    }

}
