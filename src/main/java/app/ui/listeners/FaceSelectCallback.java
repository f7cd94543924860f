/*
 * Callback interface that hands one FaceItemBean to the implementer through onFaceSelected.
 */
package app.ui.listeners;

import com.zenneto.app.bean.settings.FaceItemBean;

public interface FaceSelectCallback {
    void onFaceSelected(FaceItemBean item);
}
