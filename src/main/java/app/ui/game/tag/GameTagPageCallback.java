/*
 * Tag page view that receives two wrapped tag list responses, sets a tag's checked state by
 * position and shows pages from a count.
 */
package app.ui.game.tag;

import app.ui.view.BaseView;

import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public interface GameTagPageCallback extends BaseView {

    void showTagList(EntityResponseBean<List<GameTagAllBean>> tagList);

    void showTags(EntityResponseBean<List<GameTagAllBean>> tags);

    void setTagChecked(int position, boolean checked);

    void showTagPage(int count);
}
