/*
 * Wraps one InputMethodManager in a lazily created, process-wide instance to show, hide, toggle or
 * force the soft keyboard. The manager is fetched once, at construction, from
 * LibApplication.instance. Every action catches and prints its own exception instead of passing it
 * to the caller. clearInputMethodViews uses reflection to null out view references kept by the
 * manager.
 */
package app.util;

import app.common.service.ui.Params;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenneto.lib.application.LibApplication;

import java.lang.reflect.Field;

public class InputMethodHelper extends Params {
    /**
     * Declared volatile so the double-checked locking in getInstance never publishes a partly
     * built instance to another thread.
     */
    public static volatile InputMethodHelper instance;
    public InputMethodManager inputMethodManager = null;

    public InputMethodHelper() {
        // LibApplication.instance must already be set when getInstance is first called, since the
        // manager is looked up only here.
        inputMethodManager = (InputMethodManager) LibApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputMethodHelper getInstance() {
        if (instance == null) {
            synchronized (InputMethodHelper.class) {
                if (instance == null) {
                    instance = new InputMethodHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(Activity activity) {
        try {
            // Uses the window token of the activity's decor view, so this works even when no
            // particular view has focus.
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideKeyboardForView(View view) {
        try {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(View view) {
        try {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleKeyboard(Activity activity) {
        try {
            // Passes 0 as the show flags and HIDE_NOT_ALWAYS as the hide flags, so the keyboard is
            // hidden unless it was opened with SHOW_FORCED.
            inputMethodManager.toggleSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 强制显示键盘
     */
    public void forceShowKeyboard(View editText) {
        try {
            // Asks the view to show the keyboard with SHOW_FORCED, then also toggles it at manager
            // level with SHOW_FORCED. The toggle is meant to open the keyboard when the first
            // request alone did not.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空输入法存储的view
     */
    public void clearInputMethodViews() {
        // These names are looked up on the manager's runtime class with getDeclaredField, which
        // sees only fields declared on that exact class, not on its superclasses.
        String[] viewNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        try {
            // 先取到全部字段，任一字段不存在则都不清空
            Field[] fields = new Field[viewNames.length];
            for (int i = 0; i < viewNames.length; i++) {
                // All fields are resolved before any is changed. A NoSuchFieldException on any
                // name jumps to the catch block with nothing cleared.
                fields[i] = inputMethodManager.getClass().getDeclaredField(viewNames[i]);
            }
            for (Field field : fields) {
                // The fields are private, so access must be enabled before get and set can read or
                // write them.
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                if (field.get(inputMethodManager) != null) {
                    field.set(inputMethodManager, null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
