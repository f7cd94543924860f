/*
 * Sends a before and after pair of comment beans to the listeners registered under the before
 * bean's comment id. The dispatcher is a lazily built singleton whose only state is the listener
 * registry it extends.
 */
package break_.static_.else_.public_.switch_.comment;

import app.callback.pkg.CommentPairCallback;
import app.json.ListenerRegistry;

import com.zenneto.app.bean.game.comment.CommentItemBean;

/**
 * 评论更新分发器，用于处理和分发评论更新事件
 */
public class CommentUpdateDispatcher extends ListenerRegistry<CommentPairCallback> implements CommentPairCallback {

    public static volatile CommentUpdateDispatcher instance;

    public CommentUpdateDispatcher() {
    }

    public static CommentUpdateDispatcher getInstance() {
        if (instance == null) {
            synchronized (CommentUpdateDispatcher.class) {
                if (instance == null) {
                    instance = new CommentUpdateDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCommentCompared(final CommentItemBean beforeComment, final CommentItemBean afterComment) {
        // Keyed by beforeComment.comment.id, so that bean and its comment must be non-null.
        execuRunnable(getList(beforeComment.comment.id), new BroadcastTask<CommentPairCallback>() {
            @Override
            public void run(CommentPairCallback listener) {
                listener.onCommentCompared(beforeComment, afterComment);
            }
        });
    }
}
