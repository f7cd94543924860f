/*
 * Connects a ManagerFragment to its inflated layout. The constructor first fills nine of the
 * fragment's view fields by id, then attaches eight click listeners. Each listener holds this
 * binder and the fragment, and forwards its click through ViewClickAspect's gate to one fragment
 * method.
 */
package app.ui.binding.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.R;
import com.zenneto.app.fragment.main.ManagerFragment;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class ManagerBinder {
	
    /**
     * Each cast assumes the view at that id has that type; a mismatch throws ClassCastException,
     * and an id that is not in the layout leaves the field null.
     */
    private void initViews(ManagerFragment target, View view) {

		target.headerBadge = (ImageView) view.findViewById(R.id.fragment_manager_header_bg);

        target.avatarView = (ImageView) view.findViewById(R.id.fragment_manager_header_user_icon);

		target.nicknameText = (TextView) view.findViewById(R.id.fragment_manager_header_nick_name);

        target.expireIcon = (ImageView) view.findViewById(R.id.fragment_manager_header_vip_flag);

		target.expireText = (TextView) view.findViewById(R.id.fragment_manager_header_member_time);

		target.accountText = (TextView) view.findViewById(R.id.fragment_manager_header_modify_btn);

        target.toolRecycler = (CustomRecyclerView) view.findViewById(R.id.fragment_manager_content_grid_view);

        target.serviceRecycler = (RecyclerView) view.findViewById(R.id.recycler_more);

		target.couponIcon = (ImageView)view.findViewById(R.id.image_manager_header_coupons);

    }

    private void placeholder(ManagerFragment target, View view) {

    }
    
    /**
     * If an id is not in the layout, findViewById returns null and setOnClickListener throws,
     * which aborts the constructor. The user_icon, nick_name and modify_btn views are both fields
     * filled by initViews and click targets here.
     */
    private void bindClickListeners(ManagerFragment target, View view) {

        view.findViewById(R.id.fragment_manager_header_member).setOnClickListener(new VipClickListener(this, target));

        view.findViewById(R.id.fragment_manager_header_get_speed_time_free).setOnClickListener(new FreeSpeedClickListener(this,target));

        view.findViewById(R.id.fragment_manager_header_localization).setOnClickListener(new WalletClickListener(this, target));

        view.findViewById(R.id.fragment_manager_header_user_icon).setOnClickListener(new AccountClickListener(this, target));

        view.findViewById(R.id.fragment_manager_header_nick_name).setOnClickListener(new RegisterClickListener(this, target));

        view.findViewById(R.id.fragment_manager_activity_square).setOnClickListener(new ShareClickListener(this, target));

        view.findViewById(R.id.fragment_manager_problem_feedback).setOnClickListener(new RechargeClickListener(this, target));

        view.findViewById(R.id.fragment_manager_header_modify_btn).setOnClickListener(new LogoutClickListener(this, target));

    }
    
    /**
     * Fields are assigned before listeners are attached. Each listener receives this binder while
     * the constructor is still running.
     */
    public ManagerBinder(ManagerFragment target, View view) {
        initViews (target, view);
        bindClickListeners (target, view);
        placeholder(target, view);
    }

}
