/*
 * Shows game screenshots as rounded image pages that are narrower than the pager, so the
 * neighbouring pages show at the sides. addPictures appends to the pictures list, and
 * instantiateItem builds one view per entry and loads its src through ImageLoader. Each view gets
 * a GameDetailPictureClickListener holding this adapter and the page index, and the listener reads
 * the list back through getPictures when the view is tapped.
 */
package com.zenneto.app.adapter.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.common.service.ui.ImageLoader;
import app.util.DisplayHelper;

import com.zenneto.app.bean.game.GamePictureBean;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏截图
 */
public class GameDetailPictureAdapter extends PagerAdapter {
    /**
     * 游戏图片列表
     */
    public List<GamePictureBean> pictures = new ArrayList<GamePictureBean>();
    public float pageOffset = 0;
    /**
     * Used against the 360 divisor in getPageWidth; it starts at 0, so setItemWidth must run first
     * or every page has zero width.
     */
    public float itemWidth = 0;

    /**
     * The click listener reads the list through this at click time, so pictures added after a page
     * was built are still included.
     */
    public static List getPictures(GameDetailPictureAdapter adapter) {
        return adapter.pictures;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void addPictures(List<GamePictureBean> pictures) {
        this.pictures.addAll(pictures);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A list size is never negative, so this returns POSITION_NONE and every page is rebuilt
        // on notifyDataSetChanged.
        if (pictures.size() >= 0) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public float getPageWidth(int position) {
        // Page width as a fraction of the pager width: an itemWidth of 300 gives 300 / 360 ≈ 0.83,
        // which leaves about 17% for the next page to show.
        return 1.0f * itemWidth / 360;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final GamePictureBean picture = pictures.get(position);
        RoundedCornersIconView pictureImageView = new RoundedCornersIconView(container.getContext());
        pictureImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        pictureImageView.setCorners(15);
        pictureImageView.setCornerRadius(DisplayHelper.getInstance().dpToPxCached(6.0F));
        container.addView(pictureImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new ImageLoader.ImageRequestBuilder()
                .setContext(container.getContext())
                .setModel(picture.src)
                .setImageView(pictureImageView)
                .usePlaceholderColor().into2();
        // The listener keeps the index rather than the bean, and it opens the viewer at that index
        // in the list it rebuilds.
        pictureImageView.setOnClickListener(new GameDetailPictureClickListener(this, position));
        return pictureImageView;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
