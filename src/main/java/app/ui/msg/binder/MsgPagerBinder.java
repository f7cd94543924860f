/*
 * Assigns the message fragment's tab widget from the inflated layout during construction of the
 * binder.
 */
package app.ui.msg.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.manager.msg.MsgPagerFragment;
import com.zenneto.app.widget.tabwidget.MsgPagerHasRedTabWidget;

public class MsgPagerBinder {

    public MsgPagerBinder(MsgPagerFragment target, View source) {
        bindTabWidget(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    private void bindTabWidget(MsgPagerFragment target, View source) {
        // The cast accepts null, so a missing id leaves tabWidget2 null; a different view type
        // fails with ClassCastException.
        target.tabWidget2 = (MsgPagerHasRedTabWidget) source.findViewById(R.id.tab_widget);
    }

    private void bindExtras(MsgPagerFragment target, View source) {

    }

    private void bindListeners(MsgPagerFragment target, View source) {
    }
}
