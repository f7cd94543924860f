/*
 * Forwards pairs of comment beans to the listeners filed under the old bean's comment id, through
 * a lazily created shared dispatcher. The listener lists kept by the registry it extends are its
 * only state.
 */
package break_.static_.else_.public_.switch_.comment;

import app.callback.pkg.CommentPairCallback;
import app.json.ListenerRegistry;

import com.zenneto.app.bean.game.comment.CommentItemBean;

/**
 * 评论回复分发器
 */
public class CommentReplyDispatcher extends ListenerRegistry<CommentPairCallback> implements CommentPairCallback {

    public static volatile CommentReplyDispatcher instance;

    public CommentReplyDispatcher() {
    }

    public static CommentReplyDispatcher getInstance() {
        if (instance == null) {
            synchronized (CommentReplyDispatcher.class) {
                if (instance == null) {
                    instance = new CommentReplyDispatcher();
                }
            }
        }
        return instance;
    }

    // 处理评论比较事件并分发给监听器
    @Override
    public void onCommentCompared(final CommentItemBean oldBean, final CommentItemBean newBean) {
        // The lookup uses oldBean's comment id; listeners filed under newBean's id are not reached
        // unless the ids match.
        execuRunnable(getList(oldBean.comment.id), new BroadcastTask<CommentPairCallback>() {
            @Override
            public void run(CommentPairCallback listener) {
                listener.onCommentCompared(oldBean, newBean);
            }
        });
    }
}
