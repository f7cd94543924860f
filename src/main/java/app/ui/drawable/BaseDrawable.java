/*
 * A ColorDrawable subclass that adds no behaviour; its constructor only calls the parent's default
 * constructor.
 */
package app.ui.drawable;

import android.graphics.drawable.ColorDrawable;

/**
 * FileName: BaseDrawable
 * Description:绘图
 */
public class BaseDrawable extends ColorDrawable {

    public BaseDrawable() {
        super();

    }

}
