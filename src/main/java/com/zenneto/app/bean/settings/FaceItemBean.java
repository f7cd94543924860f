/*
 * Describes one emoji face by name, local key and description, and lazily loads its large and
 * small drawables through EmojiManager using the local key.
 */
package com.zenneto.app.bean.settings;

import android.graphics.drawable.Drawable;

import app.common.service.ui.dialog.EmojiManager;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;

public class FaceItemBean extends BaseBean {

    /**
     * name : o_t
     * local : [e-6]
     * desc : 捂脸
     */

    public String name;
    public String local;
    public String desc;

    /**
     * Excluded from JSON output, so cached drawables are never serialized.
     */
    @JSONField(serialize = false)
    public Drawable faceDrawable;

    @JSONField(serialize = false)
    public Drawable faceDrawableSmall;

    /**
     * Loads the drawable on the first call and caches it; if the manager returns null, the lookup
     * runs again on the next call.
     */
    public Drawable getFaceDrawable() {
        if (faceDrawable == null)
            faceDrawable = EmojiManager.getInstance().getLargeDrawable(local);
        return faceDrawable;
    }

    public Drawable getFaceDrawableSmall() {
        if (faceDrawableSmall == null)
            faceDrawableSmall = EmojiManager.getInstance().getSmallDrawable(local);
        return faceDrawableSmall;
    }

}
