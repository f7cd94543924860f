/*
 * Non-cancelable dialog whose title button turns on only when its state equals 1. The caller sets
 * the state with setState before initViews runs; initViews then wires each icon to a
 * LibApplication action and draws that state. The dialog passes itself as the StateListener to
 * LibApplication's login and share dialogs; only onError reacts, and it switches the button to the
 * enabled look.
 */
package app.settings.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;

import com.zenneto.code_transform.R;
import com.zenneto.lib.application.LibApplication;

import ui.holder.IconHolder;
import app.json.Params;
import app.util.events.StateListener;
import app.common.view.listener.BaseDialog;

public class RewardDialog extends BaseDialog<IconHolder> implements StateListener {
    public String titleText, messageText, actionText;
    public int state;

    /**
     * Only 1 counts as available. The else branch changes just clickability and stroke, so text,
     * gradient and ripple set in an earlier call remain. The description reads the H1 string plus
     * "progress/1"; for example, state 0 ends in "0/1".
     */
    private void updateState(int progress) {
        boolean available = progress == 1;
        if (available) {
            binding.titleView.setClickable(true);
            binding.titleView.setText(R.string.X1);
            binding.titleView.setGradientOrientation(Params.GradientOrientation.LEFT_RIGHT);
            binding.titleView.setStrokeColor(context.getResources().getColor(R.color.H));
            binding.titleView.setRippleColor(context.getResources().getColor(R.color.b0));
        } else {
            binding.titleView.setClickable(false);
            binding.titleView.setStrokeColor(context.getResources().getColor(R.color.z));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(context.getString(R.string.H1));
        builder.append(progress + "/1");
        binding.descText.setText(builder);
    }

    @Override
    public IconHolder createBinding() {
        return new IconHolder();
    }

    public RewardDialog(Context context) {
        super(context);
        setCancelable(false);
        // The three texts become the title, message and action arguments of the login and share
        // dialogs.
        this.titleText = context.getString(R.string.J1);
        this.messageText = context.getString(R.string.I1);
        this.actionText = context.getString(R.string.K1);
    }

    @Override
    public void initViews() {
        binding.nameText.setText(LibApplication.instance.getAppId());
        binding.badgeIcon.setOnClickListener(view -> dismiss());
        // These handlers cast the context to Activity, so the dialog must be built with an
        // Activity.
        binding.actionIcon.setOnClickListener(view -> LibApplication.instance.showLoginDialog((Activity) RewardDialog.this.context, this.titleText, this.messageText, this.actionText, RewardDialog.this));
        binding.statusIcon.setOnClickListener(view -> LibApplication.instance.showShareDialog((Activity) RewardDialog.this.context, this.titleText, this.messageText, this.actionText, false, RewardDialog.this));
        binding.rightIcon.setOnClickListener(view -> LibApplication.instance.showShareDialog((Activity) RewardDialog.this.context, this.titleText, this.messageText, this.actionText, true, RewardDialog.this));
        binding.leftIcon.setOnClickListener(view -> LibApplication.instance.showToast(this.actionText));
        binding.titleView.setOnClickListener(view -> grantReward());
        // Applies whatever state setState stored; it stays 0 if setState was never called.
        updateState(state);
    }

    private void grantReward() {
        // The title click passes this dialog to LibApplication.showDialog.
        LibApplication.instance.showDialog(this);
    }

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    public RewardDialog setState(int state) {
        this.state = state;
        return this;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onError(int state) {
        // Any error code enables the button the same way progress 1 would.
        updateState(1);
    }
}
