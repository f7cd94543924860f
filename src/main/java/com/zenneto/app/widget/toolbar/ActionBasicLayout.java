/*
 * A Toolbar subclass that replaces each menu item with its own action view, sets the bar's
 * background, and adds the status bar height to its top padding after inflation. inflateMenu is
 * the hub: it records the item count and wires each action view with padding, the stored selected
 * state, check state, text color and click and long-click handlers. setItemsSelected,
 * setTextColor2 and setItemChecked later update those same views and the fields that a
 * re-inflation reads back. Clicks go through MenuItemClickListener to the listener kept by
 * setOnMenuItemClickListener. Many setters are empty here and act only where a subclass such as
 * TitleBarLayout overrides them.
 */
package com.zenneto.app.widget.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.callback.ViewCallback;
import app.ui.search.KeywordCallback;
import app.util.DisplayHelper;
import app.util.StatusBarUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.widget.toolbar.menu.MenuGameDetailCollectView;
import com.zenneto.app.widget.toolbar.menu.MenuIconView;
import com.zenneto.app.widget.toolbar.menu.MenuSwitchView;
import com.zenneto.app.widget.toolbar.menu.MenuTextView;

import java.lang.reflect.Field;
import java.util.List;

public class ActionBasicLayout extends Toolbar {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lineWidth = 0;
    public boolean actionSelected = false;
    /**
     * Read at click time by each MenuItemClickListener; set by the overridden
     * setOnMenuItemClickListener.
     */
    public OnMenuItemClickListener menuItemClickListener = null;
    /**
     * Handed each MenuSwitchView while inflateMenu wires it, so the caller can configure the
     * switch.
     */
    public ViewCallback switchListener;
    /**
     * Given to MenuTextView items built by a later inflateMenu, and through setTextColor2 to text
     * action views that already exist.
     */
    public ColorStateList textColor = null;
    /**
     * Last value passed to setItemsSelected; inflateMenu copies it onto every action view it
     * wires.
     */
    public boolean selected = false;
    /**
     * Checked state per item id for MenuGameDetailCollectView items, kept across inflateMenu
     * calls; ids never stored read as false.
     */
    public SparseArray<Boolean> checkStates = null;
    public int drawablePadding = 0;
    public int titlePadding = 0;
    public int iconPadding = 0;
    /**
     * Item count from the last inflateMenu; it is 0 before any, so the loops over it do nothing
     * until a menu is inflated.
     */
    public int menuItemCount = 0;

    public ActionBasicLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A layout's own id stays: binders look the search bar up by it.
        if (getId() == NO_ID) {
            setId(R.id.bF);
        }
        lineWidth = DisplayHelper.getInstance().dpToPxCached(0.5f);
        setBackgroundColor(this.getResources().getColor(R.color.S));
        checkStates = new SparseArray<>();
        drawablePadding = DisplayHelper.getInstance().dpToPxCached(10);
        titlePadding = DisplayHelper.getInstance().dpToPxCached(13);
        iconPadding = DisplayHelper.getInstance().dpToPxCached(6.5f);
    }

    public ViewGroup getMenuView() {
        try {
            // Reads Toolbar's private menu view by reflection; any failure, such as the field
            // being absent, prints the trace and returns null, so callers must handle null.
            final Field field = Toolbar.class.getDeclaredField("mMenuView");
            field.setAccessible(true);
            return (ViewGroup) field.get(this);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * In TitleBarLayout the icon and title color calls go to its back and title views, so call
     * this only after onFinishInflate has found them; the background resource replaces the
     * constructor's color.
     */
    public void setDefaultStyle() {
        setNavigationIcon(R.drawable.D8);
        setTitleColor(this.getResources().getColor(R.color.S));

        setBackgroundResource(R.drawable.Sh);
        setItemsSelected(true);
    }

    public void setTitleVisibility(int gone) {
    }

    public void setTitleClickable(boolean clickable) {
    }

    /**
     * Puts the given text beside the back icon and empties the title. In this class most of these
     * calls are empty; TitleBarLayout routes them to backView and titleView, which must already be
     * found.
     */
    public void setupTitleBar(Activity ui, String title) {
        setBackgroundResource(0);
        setBackText(title);
        setTitle("");
        setNavigationIcon(R.drawable.D8);
        setTitleStartPadding(DisplayHelper.getInstance().dpToPxCached(13));
        setDrawablePadding(DisplayHelper.getInstance().dpToPxCached(13));
        setBackTextColor(Color.WHITE);
        setTitleTextSize(18);
    }

    public void setBackMargin(int margin) {
    }

    public String getTitleText() {
        return "";
    }

    public void setBackText(CharSequence back) {
    }

    public void setBackTextColor(int color) {
    }

    public void setDrawablePadding(int padding) {
    }

    public void setBackStyle(int resColor, int textColor, int iconRes) {
    }

    public String getSubtitleText() {
        return "";
    }

    /**
     * 不可见时拦截事件，不再给子view分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // INVISIBLE and GONE both take the false path; setShown(false) uses INVISIBLE, so a hidden
        // bar keeps its space, and neither it nor its children handle the touch.
        if (getVisibility() == View.VISIBLE) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    public int getBarHeight() {
        // The status-bar part is the same amount onFinishInflate adds to the top padding.
        return StatusBarUtils.getInstance().statusBarHeight + getResources().getDimensionPixelSize(R.dimen.Y);
    }

    public void setSwitchListener(ViewCallback cb) {
        switchListener = cb;
    }

    public void setTitleColorList(ColorStateList colorStateList) {
    }

    public void setSubtitleText(String string) {
    }

    public void setOnBackBtnClickListener(View.OnClickListener clickListener) {
    }

    public void switchNightMode(boolean night) {
    }

    public void setActionSelected(boolean selected) {
        actionSelected = selected;
    }

    public void setTextColor2(ColorStateList colorStateList) {
        textColor = colorStateList;
        // The colors are stored first, so text items made by a later inflateMenu get them; before
        // any inflation menuItemCount is 0 and only the store happens. Only action views that are
        // TextViews are recolored.
        if (null != getMenu() && menuItemCount > 0) {
            for (int i = 0; i < menuItemCount; i++) {
                MenuItem item = getMenu().getItem(i);
                View menuView = item.getActionView();
                if (menuView instanceof TextView) {
                    ((TextView) menuView).setTextColor(colorStateList);
                }
            }
        }
    }

    public void setTitleStartPadding(int titlePadding) {
    }

    public void setTitleClickListener(OnClickListener titleBtnListener) {
    }

    public void setTitleTextSize(int size) {
    }

    public void addTextWatcher(TextWatcher textWatcher) {
    }

    public void clearActions() {

    }

    public void setAnimated(boolean animated) {

    }

    public void clearSelection() {

    }

    public void setTitleSelected(boolean selected) {

    }

    public void setTitleSize(float size) {

    }

    public void setBackIconRes(int iconRes) {

    }

    public void setBackTextRes(int titleRes) {
    }

    public void setTitleColor(int white) {
    }

    public void setBackSelected(boolean selected) {

    }

    public void setTitleText(String title) {
    }

    public void setMenuIconRes(int matchesIconRes) {

    }

    public void setMenuListener(KeywordCallback matchesOnClickLinstener) {

    }

    @Override
    public int getCurrentContentInsetEnd() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetLeft() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetRight() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetStart() {
        return 0;
    }

    public void setMenuEnabled(boolean enabled) {
    }

    public void reset() {
        // Title and back are marked selected, this view unselected and all action views selected;
        // the title and back calls act only in subclasses that override them, such as
        // TitleBarLayout.
        this.setTitleSelected(true);
        this.setSelected(false);
        this.setBackSelected(true);
        this.setItemsSelected(true);
    }

    public void setItemsSelected(boolean selected) {
        // Stored before the loop so items built by a later inflateMenu start in the same state.
        this.selected = selected;
        for (int i = 0; i < menuItemCount; i++) {
            // menuItemCount changes only in inflateMenu, so items removed from the menu since then
            // are skipped instead of indexed past its size.
            if (i <= getMenu().size() - 1) {
                MenuItem item = getMenu().getItem(i);
                View menuView = item.getActionView();
                if (null != menuView) {
                    menuView.setSelected(selected);
                }
            }
        }
    }

    @Override
    public void inflateMenu(int resId) {
        // Clearing first makes a second inflateMenu replace the items instead of appending, so
        // menuItemCount below matches the new resource.
        this.getMenu().clear();
        super.inflateMenu(resId);
        menuItemCount = this.getMenu().size();
        for (int i = 0; i < menuItemCount; i++) {
            final MenuItem item = this.getMenu().getItem(i);
            View menuView = item.getActionView();
            // An item that already has an action view keeps it; otherwise an item without an icon
            // gets a MenuTextView, and an item with one gets a MenuIconView.
            if (null == menuView) {
                if (item.getIcon() == null) {
                    menuView = new MenuTextView(getContext());
                    if (null != textColor) {
                        ((MenuTextView) menuView).setTextColor(textColor);
                    }
                    item.setActionView(menuView);
                } else {
                    menuView = new MenuIconView(getContext());
                    item.setActionView(menuView);
                }
            }
            // The last item gets double end padding: with iconPadding at 13 px it is padded 13 at
            // the start and 26 at the end, the others 13 on both sides.
            if (i == menuItemCount - 1) {
                menuView.setPadding(iconPadding, 0, iconPadding * 2, 0);
            } else {
                menuView.setPadding(iconPadding, 0, iconPadding, 0);
            }
            menuView.setSelected(selected);
            // Restores the stored check state, so values from setItemChecked survive re-inflation.
            if (menuView instanceof MenuGameDetailCollectView) {
                ((MenuGameDetailCollectView) menuView).setCheck(checkStates.get(item.getItemId(), false));
            }
            if (menuView instanceof MenuSwitchView) {
                if (null != switchListener) {
                    switchListener.onView(menuView);
                }
            }

            // Any action view that is not an ImageView is cast to TextView, so action views
            // declared in the menu resource must be one of the two.
            if (menuView instanceof ImageView) {
                ((ImageView) menuView).setImageDrawable(item.getIcon());
            } else {
                ((TextView) menuView).setText(item.getTitle());
            }
            // The listener reads menuItemClickListener only when clicked, so
            // setOnMenuItemClickListener may be called before or after this.
            menuView.setOnClickListener(new MenuItemClickListener(this, item));
            // A long press shows the condensed title in a custom toast just below the pressed
            // view: for a view at window position (300, 80) that is 48 px tall, the toast's
            // top-left goes to (300, 128). Returning true consumes the press, so no click follows.
            menuView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Toast toast = new Toast(getContext());
                    int horizontalPadding = DisplayHelper.getInstance().dpToPxCached(15);
                    int verticalPadding = DisplayHelper.getInstance().dpToPxCached(5);
                    TextView textView = new TextView(getContext());
                    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    textView.setText(item.getTitleCondensed());
                    textView.setBackgroundResource(R.color.Y0);
                    textView.setTextColor(getResources().getColor(R.color.S));
                    int[] position = new int[2];
                    v.getLocationInWindow(position);
                    toast.setView(textView);
                    toast.setGravity(Gravity.TOP | Gravity.LEFT, position[0], position[1] + v.getHeight());
                    toast.show();
                    return true;
                }
            });
        }
    }

    public void clearBackgroundAlpha() {
        Drawable d = getBackground();
        if (d != null) d.setAlpha(0);
    }

    /**
     * INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
     */
    public void setShown(boolean show) {
        if (show) setVisibility(VISIBLE);
        else setVisibility(INVISIBLE);
    }

    public void setItemPadding(int start, int top, int end, int bottom) {
    }

    public void setBackgroundImage(int matchesBgRes) {
    }

    public void setHotKeywords(List<GameSearchHotKeywordBean> list) {
    }

    public int getTopInset() {
        // Based on the current top padding, so once onFinishInflate has added the status bar
        // height, the result counts that height again.
        return getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight;
    }

    public void setItemChecked(int itemId, boolean checked) {
        // The id must be in the current menu, because the found item is dereferenced. Only
        // MenuGameDetailCollectView items change and are recorded; other ids are ignored.
        View menuView = this.getMenu().findItem(itemId).getActionView();
        if (menuView instanceof MenuGameDetailCollectView) {
            ((MenuGameDetailCollectView) menuView).setCheck(checked);
            checkStates.put(itemId, checked);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // After inflation the top padding becomes the XML top padding plus the status bar height,
        // for example 8 px plus 24 px gives 32 px.
        setPadding(getPaddingLeft(), getTopInset(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Does not call super, so this call sets no Toolbar item callback; clicks arrive only through
     * the action views' MenuItemClickListener.
     */
    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /**
     * Of these calls, only setItemsSelected changes anything in ActionBasicLayout and
     * TitleBarLayout; the others are empty in both.
     */
    public void applyDefaultStyle() {
        this.setBackIconRes(R.drawable.Lh);
        this.setMenuIconRes(R.drawable.f8);
        this.setBackgroundImage(R.drawable.z4);
        this.setBackStyle(R.color.S, R.color.Z, R.drawable.Mh);
        this.setItemPadding(DisplayHelper.getInstance().dpToPxCached(7), 0, DisplayHelper.getInstance().dpToPxCached(7), 0);
        this.setBackMargin(DisplayHelper.getInstance().dpToPxCached(9));
        this.setItemsSelected(true);
    }

}
