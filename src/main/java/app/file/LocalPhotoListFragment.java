package app.file;

import app.ui.view.paged.PagedListView;
import app.ui.base.pager.PagedListFragment;

import com.zenneto.app.bean.settings.LocalPhotoBean;

/**
 * 本地图片列表
 */
public class LocalPhotoListFragment
		extends PagedListFragment<PagedListView, LocalPhotoBean> {

}
