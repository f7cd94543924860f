/*
 * Non-cancelable dialog that shows whether GPS is on and whether location permission is held, with
 * a row for each plus a close control. Clicking either row launches LocationPermissionFragment
 * with two flags; when the fragment reports done or success, updateStatus runs again. As soon as
 * both conditions hold, the dialog fetches the download game config and dismisses itself;
 * otherwise each row's text shows granted or go-to-open.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callback.impl.DefaultCallbackImpl;
import app.file.LocationUtils;
import app.settings.request.DownloadGameIcpConfigRequest;

import com.zenneto.R;
import com.zenneto.app.fragment.settings.LocationPermissionFragment;

public class LocationPermissionDialog extends BaseDialog {
  public TextView contentView5;
  /**
   * The GPS row; despite its name it holds the GPS status text.
   */
  public TextView titleView;

  public LocationPermissionDialog(Context context) {
    super(context);
    // The back key cannot close this dialog; it closes through the close button or once both
    // checks pass.
    setCancelable(false);
  }

  public static void updateLocationPermission(LocationPermissionDialog dialog, boolean paramBoolean1, boolean paramBoolean2) {
    dialog.requestLocationPermission(paramBoolean1, paramBoolean2);
  }

  public static void refreshStatus(LocationPermissionDialog dialog) {
    dialog.updateStatus();
  }

  private void requestLocationPermission(boolean paramBoolean1, boolean paramBoolean2) {
    // Both onDone and onSuccess re-run updateStatus, so the rows refresh however the fragment
    // finishes.
    LocationPermissionFragment.launch(this.context, paramBoolean1, paramBoolean2, new DefaultCallbackImpl() {
      public void onDone() {
        LocationPermissionDialog.refreshStatus(LocationPermissionDialog.this);
      }
      
      public void onSuccess() {
        LocationPermissionDialog.refreshStatus(LocationPermissionDialog.this);
      }
    });
  }
  
  private void updateStatus()
  {
    // Both must hold; the early return skips the text updates, which would be pointless on a
    // dismissed dialog.
    if ((LocationUtils.isGpsEnabled()) && (LocationUtils.hasLocationPermission()))
    {
      DownloadGameIcpConfigRequest.fetchDownloadGameConfig();
      dismiss();
      return;
    }
    updateStatusText(this.titleView, LocationUtils.isGpsEnabled());
    updateStatusText(this.contentView5, LocationUtils.hasLocationPermission());
  }
  
  private void updateStatusText(TextView paramTextView, boolean paramBoolean)
  {
    this.contentView5.setClickable(paramBoolean ^ true);
    if (paramBoolean) {
      paramTextView.setText(R.string.dlg_req_location_permission_granted);
    } else {
      paramTextView.setText(R.string.dlg_req_location_permission_goto_open);
    }
  }
  
  public void onBindView(View paramView)
  {
    adjustWidth();
    paramView.findViewById(R.id.dlg_req_location_permission_close).setOnClickListener(new CloseClickListener(this));
    this.titleView = paramView.findViewById(R.id.dlg_req_location_permission_gps);
    this.titleView.setOnClickListener(new GpsClickListener(this));
    this.contentView5 = paramView.findViewById(R.id.dlg_req_location_permission_location);
    this.contentView5.setOnClickListener(new LocationClickListener(this));
    // Runs last because updateStatus writes to both TextViews found above; if GPS and permission
    // are already granted, the dialog dismisses during binding.
    updateStatus();
  }
  
  public int getLayoutId()
  {
    return R.layout.dlg_req_location_permission;
  }
}
