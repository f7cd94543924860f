/*
 * Shows a game's screenshots as a horizontally paged strip whose page size follows the first
 * picture's shape. setPictures posts work to the view's queue. That work picks landscape or
 * portrait from the first picture, computes a page width, hands both sizes to a new adapter and
 * requests layout. onMeasure then reads the shared landscape flag to force the pager height to one
 * of two pixel heights fixed in the constructor.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.util.DisplayHelper;

import com.zenneto.app.adapter.pager.GameDetailPictureAdapter;
import com.zenneto.app.bean.game.GamePictureBean;

import java.util.List;

public class GameDetailPictureLayout extends ViewPager {
    public int pageWidth = defaultWidth;
    public int portraitHeight;
    public int landscapeHeight;
    public boolean landscape;
    public int pageHeight = defaultHeight;
    public static final int defaultWidth = 122;
    public static final int defaultHeight = 218;
    public static final int maxHeight = 227;
    public static final int compactHeight = 128;

    public GameDetailPictureLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int pageMargin = DisplayHelper.getInstance().dpToPxCached(7.0F);
        setPageMargin(pageMargin);
        // Pixel heights used only by onMeasure, while pageHeight keeps the unconverted constants
        // that go to the adapter.
        landscapeHeight = DisplayHelper.getInstance().dpToPxCached(compactHeight);
        portraitHeight = DisplayHelper.getInstance().dpToPxCached(defaultHeight);
    }

    public void setPictures(final List<GamePictureBean> pictures) {
        if (pictures == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                if (!pictures.isEmpty()) {
                    // The first picture decides the orientation and size of every page
                    GamePictureBean first = pictures.get(0);
                    int width = first.width;
                    int height = first.height;
                    // A zero dimension keeps the previous sizes and avoids dividing by zero.
                    // Example: 1920x1080 is landscape, giving pageHeight 128 and pageWidth
                    // 1920*128/1080 = 227, while 1080x1920 gives 218 and 122.
                    if (width != 0 && height != 0) {
                        landscape = width > height;
                        pageHeight = landscape ? compactHeight : defaultHeight;
                        pageWidth = width * pageHeight / height;
                    }
                    // Needed so that onMeasure runs again with the new landscape flag.
                    requestLayout();
                }
                GameDetailPictureAdapter adapter = new GameDetailPictureAdapter();
                adapter.addPictures(pictures);
                adapter.setItemWidth(pageWidth);
                adapter.setPageOffset(pageHeight);
                setAdapter(adapter);
                setOffscreenPageLimit(pictures.size());
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (landscape) {
            // The parent's height spec is ignored, and the height is always exact.
            height = View.MeasureSpec.makeMeasureSpec(landscapeHeight, MeasureSpec.EXACTLY);
        } else {
            height = View.MeasureSpec.makeMeasureSpec(portraitHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }
}
