/*
 * Shows a list of flag beans as a flowing row of inflated text views, each with the bean's name as
 * label. Vertical spacing in the flow layout is turned off when the view is built.
 */
package app.game.detail.flag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.flow.FlowLayout;
import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.bean.game.detail.GameFlagBean;

import java.util.List;

public class FlagListView extends FlowLayout<GameFlagBean> {


    public FlagListView(Context context ,AttributeSet attrs) {
        super(context,attrs);
        verticalSpacingEnabled = false;
    }

    public void addFlags(List<GameFlagBean> datas){

        int size = datas.size();
        for (int i = 0; i < size; i++) {
            final GameFlagBean data = datas.get(i);
            TextView flagView = (TextView) ViewUtils.inflateView(getContext(), R.layout.fragment_game_detail_info_flag_item);
            flagView.setText(data.name);
            // The bean's tag is used as a drawable resource id and placed to the left of the text
            // at its intrinsic size.
            flagView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(data.tag),null,null,null);
            addView(flagView);
        }
    }

}
