/*
 * A compound layout holding a picture and an action control, each forwarding taps to one shared
 * IconClickListener. The constructor inflates the layout into this view. It then attaches an
 * ImageClickListener to the image, which calls onClick, and an ActionClickListener to the other
 * control, which calls onPick. Until setListener is called, both taps are ignored.
 */
package com.zenneto.app.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.app.R;

/**
 * 图片展示，及选择用户的图标
 */
public class PictureChoseIconView extends ConstraintLayout {

    public ImageView imageView;
    public IconClickListener listener;

    public interface IconClickListener {
        void onPick();

        void onClick();
    }

    public PictureChoseIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.r7, this);
        imageView = findViewById(R.id.Rv);
        imageView.setOnClickListener(new ImageClickListener(this));
        findViewById(R.id.Qv).setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Static accessor that the two click listeners use to read the current handler.
     */
    public static IconClickListener getListener(PictureChoseIconView view) {
        return view.listener;
    }

    public void setListener(IconClickListener listener) {
        this.listener = listener;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
