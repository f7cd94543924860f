/*
 * Binds a system message row. The constructor copies six views from the row into the holder,
 * covering avatar, nickname, badge, time, title and content, and attaches no listeners.
 */
package app.ui.game.download.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.manager.SystemMsgHolder;

public class SystemMsgItemBinder {

    public SystemMsgItemBinder(SystemMsgHolder holder, View view) {
        bindViews(holder, view);
        onBindExtras(holder, view);
        onBindActions(holder, view);
    }

    /**
     * Every lookup runs against the row view passed in, so the holder must be paired with the
     * layout that declares these ids. A missing id leaves its field null.
     */
    private void bindViews(SystemMsgHolder holder, View view) {
        holder.avatarView = (ImageView) view.findViewById(R.id.fragment_system_msg_item_icon);
        holder.nicknameView = (TextView) view.findViewById(R.id.fragment_system_msg_item_name);
        holder.badgeView = (TextView) view.findViewById(R.id.fragment_system_msg_item_notice);
        holder.timeView = (TextView) view.findViewById(R.id.fragment_system_msg_item_time);
        holder.titleView = (TextView) view.findViewById(R.id.fragment_system_msg_item_title);
        holder.contentView = (TextView) view.findViewById(R.id.fragment_system_msg_item_content);
    }

    private void onBindExtras(SystemMsgHolder holder, View view) {

    }

    private void onBindActions(SystemMsgHolder holder, View view) {

    }

}
