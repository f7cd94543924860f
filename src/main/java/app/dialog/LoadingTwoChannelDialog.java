/*
 * Loading dialog shown while switching lines, pairing a Lottie animation with a message that both
 * depend on the line type. setChannelType must be called before the view is bound, because
 * onBindView reads channelType once to choose both the string and the animation asset. Later calls
 * change nothing already on screen.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonor.adsdk.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 切换线路时显示的加载dialog
 */
public final class LoadingTwoChannelDialog extends BaseDialog {

    public LottieAnimationView animationView;
    public TextView messageView;
    public int channelType;
    /**
     * 1.智能线路
     * 2.基础线路
     *
     * @param channelType 线路类型
     */
    public final void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public LoadingTwoChannelDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.zenneto.R.layout.dlg_loading_two_channel;
    }

    @Override
    public void onBindView(@Nullable View view) {
        animationView = findViewById(R.id.animation_view);
        messageView = findViewById(com.zenneto.R.id.dlg_loading_text);
        String animationName = "";
        String message = "";
        // Only 1 selects the smart-line message and channel_smart.json. The value 2, the default 0
        // and any other value all fall through to the basic line.
        switch (channelType) {
            case 1:
                message = getString2(com.zenneto.R.string.dlg_two_channel_changing_smart);
                animationName = "channel_smart.json";
                break;
            default:
                message = getString2(com.zenneto.R.string.dlg_two_channel_changing_basics);
                animationName = "channel_basics.json";
                break;
        }
        messageView.setText(message);
        animationView.setAnimation(animationName);
    }
}
