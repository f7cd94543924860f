/*
 * Stores switch-speed settings in a preferences file of its own: a speed mode per package, the
 * last leading words seen from remote config, and whether the speed menu popup has been marked
 * shown. One eagerly created instance serves all callers, and shouldShowSpeedHint combines the
 * config with this saved state.
 */
package app.common.service.data;

import android.content.Context;

import app.format.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

import com.zenneto.app.application.BoxApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeedPreferences extends BasePreferences {
	public static final String KEY_SPEED_LEADING_WORDS = "key_switch_speed_leading_words";
	public static final String KEY_SPEED_MENU_POPUP_SHOW = "key_switch_speed_menu_popup_show";
	public static final String KEY_SPEED_MODE = "key_switch_speed_mode";
	public static final SpeedPreferences INSTANCE = new SpeedPreferences();

	private final boolean shouldShowSpeedMenuPopup() {
		// 0, the default, means markSpeedMenuPopupShown has not run yet.
		return getPrefs().getInt(KEY_SPEED_MENU_POPUP_SHOW, 0) == 0;
	}

	private final void saveSpeedLeadingWords(String leadingWords) {
		putString2(KEY_SPEED_LEADING_WORDS, leadingWords);
	}

	@Override
	@NotNull
	public String getPreferencesName() {
		return "SwitchPreferences";
	}

	@Override
	@NotNull
	public Context getContext() {
		BoxApplication boxApplication = BoxApplication.instance;
		// Throws NullPointerException if the application instance is not set, so preferences
		// cannot be opened before the application exists.
		Intrinsics.checkNotNullExpressionValue(boxApplication, "BoxApplication.mApplication");
		return boxApplication;
	}

	@Nullable
	public final String getSpeedLeadingWords() {
		return getPrefs().getString(KEY_SPEED_LEADING_WORDS, "");
	}

	public final int getSpeedMode(@NotNull String packageName) {
		Intrinsics.checkNotNullParameter(packageName, "packageName");
		// The key joins the base key, an underscore and the package name; 0 is returned until a
		// mode is saved.
		return getPrefs().getInt(KEY_SPEED_MODE + '_' + packageName, 0);
	}

	public final void setSpeedMode(@NotNull String packageName, int speedMode) {
		Intrinsics.checkNotNullParameter(packageName, "packageName");
		putInt2(KEY_SPEED_MODE + '_' + packageName, speedMode);
	}

	// Stores the configured leading words; the hint shows if the popup was never dismissed or the words changed.
	public final boolean shouldShowSpeedHint() {
		ConfigManager configManager = ConfigManager.getInstance();
		Intrinsics.checkNotNullExpressionValue(configManager, "ConfigUtils.getIns()");
		// With the entrance disabled, nothing is read or saved.
		if (!configManager.isSwitchGameEntranceEnabled()) {
			return false;
		}
		ConfigManager configManager2 = ConfigManager.getInstance();
		Intrinsics.checkNotNullExpressionValue(configManager2, "ConfigUtils.getIns()");
		String speedWords = configManager2.getSwitchSpeedLeadingWords();
		if (speedWords != null) {
			// The words are compared with the previous ones before the new words are saved, so a
			// change shows the hint once; the next call sees equal words and depends only on the
			// popup flag.
			boolean wordsChanged = !speedWords.equals(INSTANCE.getSpeedLeadingWords());
			INSTANCE.saveSpeedLeadingWords(speedWords);
			if (INSTANCE.shouldShowSpeedMenuPopup() || wordsChanged) {
				return true;
			}
			return false;
		}
		return false;
	}

	public final void markSpeedMenuPopupShown() {
		putInt2(KEY_SPEED_MENU_POPUP_SHOW, 1);
	}
}
