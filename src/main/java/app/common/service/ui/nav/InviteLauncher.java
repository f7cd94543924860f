/*
 * Opens the invite-code screen through the shared host without a title bar.
 */
package app.common.service.ui.nav;

import android.content.Context;
import android.content.Intent;

import com.zenneto.app.fragment.invate.InitFragment;

public class InviteLauncher extends ActivityLauncher {
    /**
     * 邀请码
     */
    public static void startInviteFragment(Context context, boolean isFormBg) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_HAS_TITLE, false);
        intent.putExtra(EXTRA_IS_FROM_BG, isFormBg);
        // The empty title fills both title extras, and isFormBg is passed under is_from_bg.
        startActivity(context, InitFragment.class, "", intent);
    }
}
