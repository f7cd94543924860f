/*
 * A CompoundDrawableTextView subclass that fixes its left drawable size at 32 wide by 30 high.
 */
package app.video.player;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.drawable2.CompoundDrawableTextView;

public class PlayerView extends CompoundDrawableTextView {


    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftDrawableWidth() {
        return 32;
    }

    @Override
    public int getLeftDrawableHeight() {
        return 30;
    }
}
