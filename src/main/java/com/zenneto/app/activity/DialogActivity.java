/*
 * Hosts the fragment in layout P0's container Iw instead of the window content view.
 */
package com.zenneto.app.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenneto.app.R;

public class DialogActivity extends BaseActivity {

    @Override
    public void addFragment(FragmentTransaction ft, Fragment fragment) {
        // BaseActivity sets no layout, so the layout is set here before adding the fragment.
        setContentView(R.layout.P0);
        ft.add(R.id.Iw, fragment);
    }
}
