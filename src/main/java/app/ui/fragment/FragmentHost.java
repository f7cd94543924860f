/*
 * Contract for a screen that hosts fragments: switching tabs, committing and popping by tag, going
 * back and showing loading.
 */
package app.ui.fragment;

import androidx.fragment.app.FragmentManager;

public interface FragmentHost {
    void setTabIndex (int index);
    FragmentManager getSupportFragmentManager ();
    void commitFragment (String tag, boolean isShowPrivacyDialog);
    void dismissDialog ();
    void popToTag (String tag);
    void onBack();
    void showLoading();
    void hideLoading();
}
