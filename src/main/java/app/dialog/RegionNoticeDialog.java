package app.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenneto.R;

/**
 * Notice shown before the speed region is chosen for a game. Confirm and close both go on to the
 * region choice; cancel stops there. Each button dismisses the dialog first.
 */
public class RegionNoticeDialog extends BaseDialog {

    public final String packageName;
    public final OnNoticeListener listener;

    public interface OnNoticeListener {
        void onConfirm();

        void onClose();

        void onCancel();
    }

    public RegionNoticeDialog(Context context, String packageName, OnNoticeListener listener) {
        super(context);
        this.packageName = packageName;
        this.listener = listener;
    }

    /**
     * Back and outside taps do not close it, so one of the three buttons always answers.
     */
    public RegionNoticeDialog init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_region_notice;
    }

    @Override
    public void onBindView(View view) {
        adjustWidth();
        // The installed game's icon heads the notice; without the package the icon is hidden.
        ImageView iconView = view.findViewById(R.id.dlg_region_notice_icon);
        Drawable icon = null;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                icon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                icon = null;
            }
        }
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        view.findViewById(R.id.dlg_region_notice_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        view.findViewById(R.id.dlg_region_notice_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        view.findViewById(R.id.dlg_region_notice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
