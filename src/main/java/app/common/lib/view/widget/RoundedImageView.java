/*
 * An ImageView that shows bitmap images with rounded corners. The two-argument constructor reads
 * the radius from XML into a public field, and setImageDrawable wraps each BitmapDrawable in a
 * RoundedBitmapDrawable using that field's value at the time of the call.
 */
package app.common.lib.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.zenneto.lib.R;

public class RoundedImageView extends ImageView {

    public float cornerRadius;

    public RoundedImageView(Context context) {
        // cornerRadius stays 0 here, so images get square corners unless setCornerRadius is called
        // before they are set.
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.es);
        // Falls back to 0 when the attribute is absent; getDimension returns pixels.
        cornerRadius = ta.getDimension(R.styleable.es_fs, 0);
        ta.recycle();

        // The super constructor sets any XML source image through the overridden setImageDrawable
        // before the radius is read, so it was wrapped with radius 0; this applies the real
        // radius.
        Drawable current = getDrawable();
        if (current instanceof RoundedBitmapDrawable) {
            ((RoundedBitmapDrawable) current).setCornerRadius(cornerRadius);
        }
    }

    public void setCornerRadius(float cornerRadius) {
        // Leaves the drawable already shown unchanged; only later setImageDrawable calls use the
        // new value.
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Drawables of other types, and null, pass through unchanged.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory
                    .create(getResources(), bitmapDrawable.getBitmap());
            roundedDrawable.setCornerRadius(cornerRadius);
            drawable = roundedDrawable;
        }
        super.setImageDrawable(drawable);
    }
}
