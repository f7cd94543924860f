/*
 * Game info callback that can also have a title string set.
 */
package app.ui.view.misc;

import app.ui.game.GameInfoCallback;

public interface StringCallbackView extends GameInfoCallback
{
    void setTitle(String title);
}
