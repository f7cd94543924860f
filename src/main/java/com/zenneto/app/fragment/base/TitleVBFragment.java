/*
 * Adds view binding to TitleFragment. onCreateView asks the subclass for a binding and passes it
 * to createRootView, and onDestroy drops the reference before the base teardown.
 */
package com.zenneto.app.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.media.picker.MediaPickerFragment;

public abstract class TitleVBFragment<Presenter extends MediaPickerFragment, VB extends ViewBinding> extends TitleFragment<Presenter> {
    public VB binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return createRootView(inflater, container, binding);
    }

    public abstract VB createBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so base teardown code must not use binding.
        binding = null;
        super.onDestroy();
    }
}
