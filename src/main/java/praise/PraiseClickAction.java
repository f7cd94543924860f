/*
 * Action run from a praise click. It logs the bean's tracking event, disables the view and sends
 * the request with the current praised state.
 */
package praise;

import app.callback.ActionDispatcher;
import app.mvp.BasePresenter;

public class PraiseClickAction extends ActionDispatcher {
    public final PraiseClickListener listener;

    public PraiseClickAction(PraiseClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void onStart() {
        // When the item is already praised and showCount is false, the click does nothing, so a
        // praise cannot be removed.
        if (!PraiseHelper.isPraised(listener.helper, listener.id) || listener.showCount) {
            BasePresenter.trackEvent(listener.bean.eventId, listener.bean.eventName);
            listener.view.setClickable(false);
            listener.helper.setType(listener.bean.mGameType);
            listener.helper.sendPraise(listener.id, PraiseHelper.isPraised(listener.helper, listener.id));
        }
    }
}
