package com.bravonor.adsdk.bean;

import android.view.View;

/**
 * Stands in for the Bravonor ad SDK's loaded express ad: the ready view to add to the page.
 */
public interface ModelAdResponse {
    View getView();
}
