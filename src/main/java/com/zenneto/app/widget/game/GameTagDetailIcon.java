/*
 * Shows a tag's image in a view whose ratio fields are set to 720 by 404, loading images through
 * `ImageLoader` with a placeholder color. `setTagInfo` stores the tag and loads its image.
 * `loadImage` loads the given uri only while the stored tag has no image of its own.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zenneto.app.bean.game.tag.GameTagInfo;
import app.util.ViewUtils;
import app.common.service.ui.ImageLoader;
import com.zenneto.lib.views.icon.RatioImageView;

public class GameTagDetailIcon extends RatioImageView {

    public GameTagDetailIcon(Context context) {
        super(context);
        this.initRatio();
    }

    /**
     * Sets the ratio fields inherited from `RatioImageView`; both constructors call this right
     * after super.
     */
    private void initRatio(){
        this.mRatio_x = 720;
        this.mRatio_y = 404;
    }

    public GameTagInfo tagInfo = new GameTagInfo();

    public void loadImage(String uri){
        // The uri is a fallback and is ignored once the stored tag carries an image, so calling
        // this after `setTagInfo` with an imaged tag does nothing.
        if(TextUtils.isEmpty(tagInfo.image)) {
            new ImageLoader.ImageRequestBuilder()
                    .setContext(ViewUtils.getContext(getContext()))
                    .setModel(uri)
                    .setImageView(this)
                    .usePlaceholderColor()
                    .into2();
        }
    }

    public void setTagInfo(GameTagInfo tagInfo) {
        this.tagInfo = tagInfo;
        new ImageLoader.ImageRequestBuilder()
                .setContext(ViewUtils.getContext(getContext()))
                .setModel(tagInfo.image)
                .setImageView(this)
                .usePlaceholderColor()
                .into2();
    }

    public GameTagDetailIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initRatio();
    }
}
