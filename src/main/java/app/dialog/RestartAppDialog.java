/*
 * Non-cancelable dialog that counts down and then relaunches the app's launch activity in a new
 * task and ends the process. The restart happens when the countdown expires or when the button is
 * tapped.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.HandlerUtils;

import com.zenneto.R;

public class RestartAppDialog extends BaseDialog {

    public TextView messageView;

    public RestartAppDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_install_permission_need_restart;
    }

    public void restartApp(Context context){
        // Pending countdown posts are cleared so that none runs once the restart has begun.
        HandlerUtils.clearAllCallbacks(mainHandler);
        Intent intent = Intent.makeRestartActivityTask(context.getPackageManager().
                getLaunchIntentForPackage(context.getPackageName()).getComponent());
        context.startActivity(intent);
        // Ends the current process, so the relaunched task starts in a new one.
        System.exit(0);
    }

    @Override
    public void onBindView(View convertView) {
        findViewById(R.id.dlg_install_permission_need_restart_btn).setOnClickListener(
                new RestartClickListener(this));
        messageView = (TextView) findViewById(R.id.dlg_install_permission_need_restart_content);
        // Trace for 5: the message shows 5 after one second, then 4, 3 and 2. It shows 1 at the
        // fifth second, and startCountdown(0) then restarts at once.
        startCountdown(5);
    }


    // Updates the message once per second and restarts the app when it reaches zero.
    private void startCountdown(final int seconds ){
        if(seconds == 0 ){
            restartApp(context);
            return;
        }
        HandlerUtils.postDelayed(mainHandler, new Runnable() {
            @Override
            public void run() {
                messageView.setText(context.getString(R.string.dlg_install_permission_need_restart_content,seconds));
                startCountdown(seconds-1);
            }
        },1000L);
    }
}
