/*
 * Base view that marks empty state and receives message and warning strings.
 */
package app.ui.view.misc;

import app.ui.callbacks.EmptyMarker;
import app.ui.view.BaseView;

public interface StringView extends BaseView, EmptyMarker
{
    void onMessage(String msg);

    void onWarning(String warning);
}
