/*
 * Pager fragment bound to MsgPagerModel, adding nothing to PagerFragment.
 */
package app.ui.msg;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.model.manager.msg.MsgPagerModel;

public class MsgPagerPage extends PagerFragment<MsgPagerModel>{
}
