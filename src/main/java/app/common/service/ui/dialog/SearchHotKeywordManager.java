/*
 * Keeps the last server results for two keyword list types and passes them to registered callbacks
 * through a lazily created shared instance. loadKeywords sends a request for one type. On success
 * it replaces that type's cached list and broadcasts the new list to every registered listener.
 * switchType records the chosen type and hands the matching cached list to one listener at once,
 * without a request.
 */
package app.common.service.ui.dialog;

import app.common.service.net.response.callback.RequestCallback;
import app.json.ListenerRegistry;
import break_.static_.else_.throw_.else_.goto_.search.HotSearchKeywordRequest;
import app.ui.search.HotKeywordCallback;

import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索词管理器，负责从服务器获取并分发热门搜索关键词
 */
public class SearchHotKeywordManager extends ListenerRegistry<HotKeywordCallback> implements HotKeywordCallback {
    /**
     * Created on first getInstance call with double-checked locking; volatile makes the fully
     * built object visible to other threads.
     */
    public static volatile SearchHotKeywordManager instance;
    public List<GameSearchHotKeywordBean> hotKeywords; // 类型 0 的关键词
    public List<GameSearchHotKeywordBean> recentKeywords; // 类型 1 的关键词
    public int currentType; // 当前列表类型：0 或 1

    public SearchHotKeywordManager() {
        hotKeywords = new ArrayList<>();
        recentKeywords = new ArrayList<>();
        currentType = 0;
    }

    public static SearchHotKeywordManager getInstance() {
        if (instance == null) {
            synchronized (SearchHotKeywordManager.class) {
                if (instance == null) {
                    instance = new SearchHotKeywordManager();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void addListener(HotKeywordCallback listener) {
        super.addListener(listener);
    }

    // 加载搜索关键词数据
    public void loadKeywords(final int type) {
        HotSearchKeywordRequest request = new HotSearchKeywordRequest();
        request.setListType(type);
        request.setCallback(new RequestCallback<ArrayDataBean<GameSearchHotKeywordBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameSearchHotKeywordBean>> response) {
                super.onSuccess(response);
                // Only type 1 fills recentKeywords; every other value, for example 2, replaces
                // hotKeywords.
                if (type == 1) {
                    // Results replace the cached list on each successful load.
                    recentKeywords.clear();
                    recentKeywords.addAll(response.data.list);
                } else {
                    hotKeywords.clear();
                    hotKeywords.addAll(response.data.list);
                }
                // Broadcast goes to all registered listeners, not only the one that asked for the
                // load.
                onHotKeywordsLoaded(response.data.list, type);
            }
        });
        request.execute();
    }

    // 切换加载
    public void switchType(int type, HotKeywordCallback listener) {
        this.currentType = type;
        // This empty list stays the result for any type other than 0 or 1, so such a type reaches
        // the listener with nothing.
        List<GameSearchHotKeywordBean> keywords = new ArrayList<>();
        if (currentType == 0) {
            keywords = hotKeywords;
        } else if (currentType == 1) {
            keywords = recentKeywords;
        }
        // With an empty cache the listener is not called here; it only hears about this type after
        // a later successful loadKeywords broadcast.
        if (!keywords.isEmpty()) {
            listener.onHotKeywordsLoaded(keywords, currentType);
        }
    }

    @Override
    public void onHotKeywordsLoaded(final List<GameSearchHotKeywordBean> keywords, final int type) {
        // Each listener in mListeners is given the same list reference and type.
        execuRunnable(mListeners, new BroadcastTask<HotKeywordCallback>() {
            @Override
            public void run(HotKeywordCallback listener) {
                listener.onHotKeywordsLoaded(keywords, type);
            }
        });
    }
}
