/*
 * Lists speed-up server lines in a dialog that cannot be cancelled and hands the picked one to a
 * SpeedCCListener. Callers chain setListener and setServers before showing, since onBindView reads
 * servers only once. Each bean becomes an inflated row with an icon and a name. A
 * ServerItemClickListener on each row dismisses the dialog and passes that row's bean to the
 * listener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.loop.SpeedCCListener;
import app.common.service.ui.ImageLoader;
import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;

import java.util.List;

import ken.android.view.FindView;

/**
 * 加速线路弹窗
 */
public class GameSpeedServerDialog extends BaseDialog {

    /**
     * Bound through the FindView annotation. Rows are appended in list order.
     */
    @FindView(R.id.dlg_game_speed_choice_server_content)
    public ViewGroup serverContainer;

    /**
     * Read by ServerItemClickListener at click time, so it may be set after binding.
     */
    public SpeedCCListener listener;
    public List<GameSpeedCCBean> servers = null;

    public GameSpeedServerDialog(Context context) {
        super(context);
        setCancelableFluent(false);
        setCanceledOnTouchOutside(false);
    }

    public GameSpeedServerDialog setListener(SpeedCCListener listener) {
        this.listener = listener;
        return this;
    }

    public GameSpeedServerDialog setServers(List<GameSpeedCCBean> servers) {
        this.servers = servers;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_game_speed_choice_server;
    }

    @Override
    public void onBindView(View view) {
        // A null list dismisses at once. An empty list dismisses at once too.
        if (servers != null && !servers.isEmpty()) {
            for (GameSpeedCCBean bean : servers) {
                View v = ViewUtils.inflateView(context, R.layout.dlg_game_speed_choice_server_item);
                ImageView icon = v.findViewById(R.id.dlg_game_speed_choice_server_item_icon);
                TextView name = v.findViewById(R.id.dlg_game_speed_choice_server_item_name);

                // Loads bean.icon into the row icon with the useDefaultGameIcon option set.
                new ImageLoader.ImageRequestBuilder().setContext(getContext()).setModel(bean.icon).setImageView(icon).useDefaultGameIcon().into2();
                name.setText(bean.name);

                // Each row gets its own listener holding its bean, so a tap reports exactly that
                // bean.
                v.setOnClickListener(new ServerItemClickListener(this, bean));

                serverContainer.addView(v);
            }
        } else {
            // Posted, because a dismiss while the dialog is still being created does nothing.
            view.post(this::dismiss);
        }
    }
}
