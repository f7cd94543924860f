/*
 * Base view that also listens for user info and takes action callbacks.
 */
package app.ui.view.misc;

import app.callback.UserInfoListener;
import app.ui.callbacks.ActionCallback;
import app.ui.view.BaseView;

public interface CombinedView extends BaseView, UserInfoListener, ActionCallback
{
}
