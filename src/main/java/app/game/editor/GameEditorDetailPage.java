/*
 * Pages editor recommendation entries, using the id restored from the saved bundle as the user id
 * of each page request and passing results to the inherited first-page callback.
 */
package app.game.editor;

import android.os.Bundle;
import android.text.TextUtils;

import break_.static_.else_.throw_.else_.goto_.editor.AppTopicPageRequest;
import app.ui.base.pager.PagedListFragment;
import app.ui.game.recommend.EditorRecommendCallback;

import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public class GameEditorDetailPage extends PagedListFragment<EditorRecommendCallback, GameEditorRecommendBean> {
    public String articleId;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        // Bundle.getString yields null when the key is absent, so the id may be null here.
        articleId = bundle.getString("id");
    }

    @Override
    public void requestPage(int page) {
        AppTopicPageRequest dataRequest = new AppTopicPageRequest();
        // A null or empty id leaves the user id unset instead of sending an empty value.
        if (!TextUtils.isEmpty(articleId)) {
            dataRequest.setUserId(articleId);
        }
        dataRequest.setPage(page);

        addPendingTask(dataRequest, firstPageCallback);
    }
}
