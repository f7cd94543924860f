/*
 * Callback interface receiving an untyped holder object together with one FaceItemBean.
 */
package app.ui.listeners;

import com.zenneto.app.bean.settings.FaceItemBean;

public interface FaceBindCallback {
    void onFaceBound(Object holder, FaceItemBean item);
}
