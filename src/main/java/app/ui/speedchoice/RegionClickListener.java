/*
 * Click handler for one region cell. It records the region as the dialog's selection and then
 * confirms, which dismisses the dialog and passes that region to the dialog's callback.
 */
package app.ui.speedchoice;

import android.view.View;

import com.zenneto.app.bean.game.RegionInfo;

public final class RegionClickListener implements View.OnClickListener {
   public RegionClickListener(RegionInfo region, SpeedChoiceDialog dialog) {
      this.region = region;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      SpeedChoiceDialog.setSelectedRegion(this.dialog, this.region);
      SpeedChoiceDialog.confirmSelectionFor(this.dialog);
   }

   public final RegionInfo region;
   public final SpeedChoiceDialog dialog;
}
