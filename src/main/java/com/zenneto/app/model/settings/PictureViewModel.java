/*
 * Pager view model that declares nothing beyond the shared pager contract.
 */
package com.zenneto.app.model.settings;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface PictureViewModel extends IViewPagerModel {

}
