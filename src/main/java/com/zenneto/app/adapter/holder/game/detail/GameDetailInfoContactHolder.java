/*
 * Builds a grid of contact entries for the game detail, and lets the user collapse or expand it
 * with an animated arrow. bind rebuilds the grid on every call, adding one styled TextView for
 * each contact. Tapping an entry copies its contact value to the clipboard and shows a toast.
 * Tapping the header starts a 180 degree arrow rotation. Once the rotation ends,
 * ToggleAnimatorListener flips the grid's visibility and the toggle label.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.text.StyleSpan2;
import app.common.service.ui.AppUtils;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameContactBean;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.lib.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;

public class GameDetailInfoContactHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.contact_layout)
    public LinearLayout contactLayout;
    @FindView(R.id.toggle_text)
    public TextView toggleText;
    @FindView(R.id.arrow_view)
    public ImageView arrowView;
    @FindView(R.id.contact_grid)
    public CustomGridLayout contactGrid;

    public GameDetailInfoContactHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        super.bind(item, position);
        List<GameContactBean> contacts = item.gameDetailBean.contactInfoList;
        contactLayout.setOnClickListener(new ToggleClickListener());
        // The grid is cleared before it is refilled, so a recycled holder does not keep the
        // entries of an earlier bind.
        contactGrid.removeAllViews();
        for (GameContactBean contact : contacts) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColor(R.color.Y0));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            // The text is name, a full-width colon, then the value. For example, name "Group" and
            // value "123" give "Group：123", and the next builder colors only "123".
            String sb = new StringBuilder()
                    .append(contact.name)
                    .append("：")
                    .append(contact.contactInfo)
                    .toString();
            CharSequence ss = new StyleSpan2.StyleBuilder()
                    .setText(sb)
                    .setColor(getResources().getColor(R.color.H))
                    .setHighlight(contact.contactInfo)
                    .build();
            textView.setText(ss);
            textView.setOnClickListener(new ContactItemClickListener(contact));
            contactGrid.addView(textView);
        }
    }

    private class ToggleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The rotation starts from the current angle rather than a fixed one. The arrow
            // therefore alternates between two positions, for example 0 to 180 and then 180 to
            // 360.
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(arrowView, "rotation", arrowView.getRotation(), arrowView.getRotation() + 180f);
            rotationAnim.addListener(new ToggleAnimatorListener());
            rotationAnim.start();
        }
    }

    // Shows or hides the contact grid once the arrow has finished turning
    private class ToggleAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (contactGrid.getVisibility() == View.VISIBLE) {
                contactGrid.setVisibility(View.GONE);
                toggleText.setText(getString(R.string.v8));
            } else {
                contactGrid.setVisibility(View.VISIBLE);
                toggleText.setText(getString(R.string.u8));
            }
        }
    }

    /**
     * Holds the contact bound to its TextView, so each entry copies its own contactInfo value.
     */
    private class ContactItemClickListener implements View.OnClickListener {

        private final GameContactBean contact;

        ContactItemClickListener(GameContactBean contact) {
            this.contact = contact;
        }

        @Override
        public void onClick(View v) {
            AppUtils.getInstance().copyToClipboard(contact.contactInfo);
            ToastUtil.getInstance().showResourceText(R.string.Gd);
        }
    }
}
