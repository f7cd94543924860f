/*
 * Base view whose single callback receives the entity response wrapping an array of face items.
 */
package app.ui.view.face;

import app.ui.view.BaseView;

import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.FaceItemBean;

public interface FaceListView extends BaseView
{
    /**
     * 加载完数据
     */
    void onFacesLoaded(EntityResponseBean<ArrayDataBean<FaceItemBean>> response);
}
