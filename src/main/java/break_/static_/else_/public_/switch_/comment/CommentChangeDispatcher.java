/*
 * Relays a pair of comment beans to listeners registered under the first bean's comment id. A
 * single shared dispatcher is created lazily and holds no state beyond the registry it extends.
 */
package break_.static_.else_.public_.switch_.comment;

import app.callback.pkg.CommentPairCallback;
import app.json.ListenerRegistry;

import com.zenneto.app.bean.game.comment.CommentItemBean;

/**
 * 评论状态变更分发器
 */
public class CommentChangeDispatcher extends ListenerRegistry<CommentPairCallback> implements CommentPairCallback {

    public static volatile CommentChangeDispatcher instance;

    public CommentChangeDispatcher() {
    }

    public static CommentChangeDispatcher getInstance() {
        if (instance == null) {
            synchronized (CommentChangeDispatcher.class) {
                if (instance == null) {
                    instance = new CommentChangeDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCommentCompared(final CommentItemBean original, final CommentItemBean comment) {
        // Only the list registered for original.comment.id is passed, so original and its comment
        // must not be null.
        execuRunnable(getList(original.comment.id), new BroadcastTask<CommentPairCallback>() {
            @Override
            public void run(CommentPairCallback listener) {
                listener.onCommentCompared(original, comment);
            }
        });
    }
}
