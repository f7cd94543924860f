/*
 * Paged list view over local photo beans that is told when a photo is selected or deselected. It
 * can update one item's icon by position and map a file path back to that photo's index in the
 * list.
 */
package app.ui.view.face;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.settings.LocalPhotoBean;
import com.zenneto.app.widget.icon.PictureLocalIcon;

public interface LocalPhotoView extends PagedListView<LocalPhotoBean>
{
    /**
     * 选中了一张本地图片
     */
    void onPhotoSelected(LocalPhotoBean data);

    /**
     * 取消选中了一张本地图片
     */
    void onPhotoDeselected(LocalPhotoBean data);

    /**
     * 更新图标
     */
    void updatePhotoIcon(int pos, LocalPhotoBean data, PictureLocalIcon icon);

    /**
     * 查询图片位置
     */
    int findPhotoIndex(String path);
}
