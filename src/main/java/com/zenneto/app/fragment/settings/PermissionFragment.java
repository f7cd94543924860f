/*
 * A titled page that adds only its page name; any work lies in its PermissionRequester presenter.
 */
package com.zenneto.app.fragment.settings;

import app.media.picker.PermissionRequester;

import com.zenneto.app.fragment.base.TitleFragment;

public class PermissionFragment extends TitleFragment<PermissionRequester> {

    @Override
    public String getPageName() {
        return "PermissionFragment";
    }
}
