/*
 * Placeholder row that, once bound to a GameDetailModel, sends taps to an
 * EmptyCommentClickListener and shows a user avatar or a default drawable in its icon view.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.model.game.detail.GameDetailModel;

public class GameDetailCommentUserCommentNoneLayout extends ConstraintLayout {

    public ImageView iconView;

    public GameDetailCommentUserCommentNoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.r9);
    }

    public void bind(GameDetailModel model) {
        // Each bind replaces the previous click listener.
        setOnClickListener(new GameDetailCommentUserCommentNoneLayout$EmptyCommentClickListener(this, model));
    }

    /**
     * Needs onFinishInflate to have run first, since iconView is null until then.
     */
    public void loadIcon(String url) {
        // Null and empty URLs both fall back to the bundled drawable instead of calling
        // ImageLoader.
        if (TextUtils.isEmpty(url)) {
            iconView.setImageResource(R.drawable.G8);
        } else {
            ImageLoader.loadUserAvatar(iconView, url);
        }
    }
}
