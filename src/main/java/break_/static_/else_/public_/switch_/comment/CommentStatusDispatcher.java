/*
 * Broadcasts a single comment bean twice: first to the registry's general listener list, then to
 * listeners filed under the comment's game id. A shared dispatcher is created lazily on first use.
 * Callers must supply a bean whose comment is not null, since the second lookup reads its game id.
 */
package break_.static_.else_.public_.switch_.comment;

import app.callback.pkg.CommentCallback;
import app.json.ListenerRegistry;

import com.zenneto.app.bean.game.comment.CommentItemBean;

/**
 * 评论状态分发器，用于管理和分发评论状态变化事件
 */
public class CommentStatusDispatcher extends ListenerRegistry<CommentCallback> implements CommentCallback {

    public static volatile CommentStatusDispatcher instance; // 单例实例，确保全局唯一

    public CommentStatusDispatcher() {
    }

    // 获取单例
    public static CommentStatusDispatcher getInstance() {
        if (instance == null) {
            synchronized (CommentStatusDispatcher.class) {
                if (instance == null) {
                    instance = new CommentStatusDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onComment(final CommentItemBean bean) {
        // General listeners run before the per-game ones; a listener present in both lists is
        // handed to both broadcasts.
        execuRunnable(mListeners, new BroadcastTask<CommentCallback>() {
            @Override
            public void run(CommentCallback listener) {
                listener.onComment(bean);
            }
        });

        execuRunnable(getList(bean.comment.gameId), new BroadcastTask<CommentCallback>() {
            @Override
            public void run(CommentCallback listener) {
                listener.onComment(bean);
            }
        });
    }
}
