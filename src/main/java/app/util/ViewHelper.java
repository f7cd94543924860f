/*
 * Assorted view helpers around a lazily created singleton that holds the scaled touch slop and the
 * last touch point. Static methods tint drawables, reach hidden TextView and View members by
 * reflection and cancel animators. The text-colour methods work as a pair: applyTextColorUpdate
 * tags a TextView and recolours it, and a watcher added with addColorResetWatcher restores the
 * normal colour on the next text change and clears the tag.
 */
package app.util;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.lib.application.LibApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewHelper extends PrefsBase {
    public static volatile ViewHelper instance = null;
    public static final int[] STATE_SELECTED_ARRAY = new int[]{android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED_ARRAY = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE;
    public static final String TAG_COLOR_UPDATE = "color_update";

    public static void setCursorDrawableRes(TextView editText, int editMobileSearchCursor) {
        try {
            // Writes the hidden cursor drawable resource field. The int is boxed to Integer and
            // unboxed again by Field.set, and lookup or access failures are only printed.
            ReflectUtils.setFieldValue(editText, TextView.class, "mCursorDrawableRes", editMobileSearchCursor);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void cancelAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    static {
        EMPTY_STATE = new int[0];
    }

    public static int getSuggestedMinHeight(View view) {
        try {
            Method getSuggestedMinimumHeight = View.class.getDeclaredMethod("getSuggestedMinimumHeight");
            getSuggestedMinimumHeight.setAccessible(true);
            // getSuggestedMinimumHeight is protected, so it is called reflectively; any failure
            // yields 0.
            return (int) getSuggestedMinimumHeight.invoke(view);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setTintFilter(Drawable tintable, int color, PorterDuff.Mode mode, boolean enable) {
        if (tintable == null) {
            return;
        }

        if (enable) {
            // With SRC_ATOP from setDrawableTint, the drawable keeps its alpha and color is
            // painted over its visible pixels.
            tintable.setColorFilter(color, mode);
        } else {
            tintable.clearColorFilter();
        }
    }

    public static void setDrawableTint(Drawable tintable, int color, boolean enable) {
        setTintFilter(tintable, color, PorterDuff.Mode.SRC_ATOP, enable);
    }

    public static void setImageTint(ImageView imageView, int color) {
        // The tint is on only while the view is pressed and is cleared otherwise; a null drawable
        // is skipped.
        setDrawableTint(imageView.getDrawable(), color, imageView.isPressed());
    }

    public static void setCompoundDrawableTint(TextView textView, int index, int color) {
        // index follows the getCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom. Other
        // values throw ArrayIndexOutOfBoundsException.
        setDrawableTint(textView.getCompoundDrawables()[index], color, textView.isPressed());
    }

    public int touchSlop = 0;
    public float lastX = 0;
    public float lastY = 0;

    public ViewHelper() {
        // The slop is read once, from LibApplication.instance, when the singleton is created.
        touchSlop = ViewConfiguration.get(LibApplication.instance).getScaledTouchSlop();
    }

    public static ViewHelper getInstance() {
        if (instance == null) {
            synchronized (ViewHelper.class) {
                if (instance == null) {
                    instance = new ViewHelper();
                }
            }
        }
        return instance;
    }

    public void applyTextColorUpdate(final TextView textView, String msg, int colorId) {
        textView.setTag(TAG_COLOR_UPDATE); //进行标记后，控件上的文本变化时才恢复正常的颜色
        int currentTextColor = LibApplication.instance.getResources().getColor(colorId);
        textView.setTextColor(currentTextColor);
        ToastUtil.getInstance().show2(msg);
        ViewHelper.getInstance().requestFocusable(textView);
    }

    public void setCurrentTextColor(TextView tv, int color) {
        try {
            Field field = TextView.class.getDeclaredField("mCurTextColor");
            field.setAccessible(true);
            field.setInt(tv, color);
        } catch (Exception e) {

        }
    }

    public boolean isMoveBeyondSlop(float currentX, float currentY) {
        // True when either axis has moved more than touchSlop from the point saved by
        // setLastPoint. With slop 16 and last point (100, 100), the point (110, 120) gives dy 20 >
        // 16, so true; (110, 110) gives false.
        return Math.abs(currentX - lastX) > touchSlop || Math.abs(currentY - lastY) > touchSlop;
    }

    public void addColorResetWatcher(final EditText et, final int textColor) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only views tagged by applyTextColorUpdate are reset, and clearing the tag makes
                // the reset happen once per tagging.
                if (et.getTag() != null && et.getTag().equals(TAG_COLOR_UPDATE)) {
                    et.setTextColor(textColor);
                    et.setTag(null);
                }
            }
        });
    }

    public void setTextFromResWithColor(TextView actionTv, int id, int resId) {
        // id names the string resource shown as the message, and resId the colour resource applied
        // to the text.
        applyTextColorUpdate(actionTv, LibApplication.instance.getResources().getString(id), resId);
    }

    public void requestFocusable(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    public void setLastPoint(float x, float y) {
        lastX = x;
        lastY = y;
    }

}
