/*
 * Holds a speed bean and its switch item, both restored from the "data" parcelable in the
 * saved-state bundle, with a getter and setter for each. switchItem is derived from speedCc only
 * during restore. The setters change each field on its own, so setSpeedCc leaves switchItem as it
 * was.
 */
package app.speed;

import android.os.Bundle;

import app.media.picker.MediaPickerFragment;
import app.ui.view.speed.SpeedStatusView;

import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;

import org.jetbrains.annotations.Nullable;

public final class SpeedBeanFragment extends MediaPickerFragment<SpeedStatusView> {
    @Nullable
    public GameSpeedCCBean speedCc;
    @Nullable
    public SwitchSpeedItemBean switchItem;


    @Override
    public void restoreHolder(@Nullable Bundle saveInstanceState) {
        super.restoreHolder(saveInstanceState);
        // A null bundle, or a bundle without a "data" entry, leaves both fields null.
        speedCc = saveInstanceState == null ? null : (GameSpeedCCBean) saveInstanceState.getParcelable("data");
        // Copied out of the bean's mSwitchSpeedItemBean field, or null when there is no bean.
        switchItem = speedCc != null ? speedCc.mSwitchSpeedItemBean : null;

    }

    @Nullable
    public final GameSpeedCCBean getSpeedCc() {
        return this.speedCc;
    }

    public final void setSpeedCc(@Nullable GameSpeedCCBean speedCc) {
        this.speedCc = speedCc;
    }

    @Nullable
    public final SwitchSpeedItemBean getSwitchItem() {
        return this.switchItem;
    }

    public final void setSwitchItem(@Nullable SwitchSpeedItemBean switchItem) {
        this.switchItem = switchItem;
    }

}
