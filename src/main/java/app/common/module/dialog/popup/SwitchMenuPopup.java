/*
 * Builds a wrap-content popup from a layout and shows a tip text from SpeedPreferences when one is
 * stored. Tapping its acknowledge button records in SpeedPreferences that the popup has been
 * shown, then closes it.
 */
package app.common.module.dialog.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.service.data.SpeedPreferences;

import com.zenneto.R;

import org.jetbrains.annotations.Nullable;

public final class SwitchMenuPopup extends PopupWindow {
    public SwitchMenuPopup(@Nullable Context context) {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_swtich_menu_pop, null, false);
        TextView mTvTip = rootView.findViewById(R.id.tv_tip);
        String leadingWords = SpeedPreferences.INSTANCE.getSpeedLeadingWords();
        // A null value keeps whatever tip text the layout already defines.
        if (leadingWords != null) {
            mTvTip.setText(leadingWords);
        }
        rootView.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The shown flag is recorded before dismissing, so it is saved in the same tap
                // that closes the popup.
                SpeedPreferences.INSTANCE.markSpeedMenuPopupShown();
                dismiss();
            }
        });
        setContentView(rootView);
    }


}
