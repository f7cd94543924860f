/*
 * Acts as a toolbar search bar built around an inflated edit field whose hint cycles through hot
 * keywords, plus a clear icon, an action text view and two toggled views. While attached, the view
 * listens to SearchHotKeywordManager, and each keyword list it delivers resets the index and
 * restarts the self-reposting hint rotation on this view. The search IME action and the clear
 * click both report to the KeywordCallback given to setMenuListener. A disabled-input mode instead
 * forwards whole-view clicks with the id of the keyword shown. onFinishInflate must run before the
 * view setters, since they dereference fields assigned there.
 */
package com.zenneto.app.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.search.HotKeywordCallback;
import app.ui.search.KeywordCallback;
import app.common.service.ui.dialog.SearchHotKeywordManager;
import app.util.HandlerUtils;
import app.util.InputMethodHelper;
import app.util.ViewHelper;

import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;

import java.util.ArrayList;
import java.util.List;

public class ActionBarSearchLayout extends ActionBasicLayout implements HotKeywordCallback {

    public static final long START_DELAY = 2000L;

    public EditText searchInput;
    public ImageView clearIcon;
    public View backgroundView;
    public TextView actionTextView;
    public View secondaryView;
    public View extraView;
    public List<GameSearchHotKeywordBean> hotKeywords = new ArrayList<>();
    /**
     * Position of the next keyword to show; it can pass the list end and is wrapped by the
     * runnable before use.
     */
    public int hotKeywordIndex;
    /**
     * Holds the id of the keyword currently shown as hint, not its list position;
     * KeywordSelectedClickListener reports it.
     */
    public int selectedKeywordIndex;
    public KeywordCallback searchListener;
    /**
     * Read from the first styled attribute with default true; picks between the parent's top inset
     * and this view's own top padding.
     */
    public boolean useParentPadding;

    // Shows the next hot keyword as the hint every 3 seconds, wrapping around at the end of the list.
    public Runnable rotateHotKeywordTask = new Runnable() {

        @Override
        public void run() {
            // An empty list stops the rotation without reposting, so it restarts only on the next
            // onHotKeywordsLoaded.
            if (hotKeywords.isEmpty()) {
                return;
            }

            // With 3 keywords, after showing indices 0, 1 and 2 the index is 3 and resets to 0
            // before the read.
            if (hotKeywordIndex >= hotKeywords.size()) {
                hotKeywordIndex = 0;
            }

            // The id goes to selectedKeywordIndex so a click in disabled-input mode reports the
            // keyword shown; the name only replaces the hint, leaving typed text untouched.
            GameSearchHotKeywordBean item = hotKeywords.get(hotKeywordIndex);
            selectedKeywordIndex = item.id;
            setTitleText(item.name);
            hotKeywordIndex++;
            postDelayed(this, 3000L);
        }
    };

    public ActionBarSearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The styled array is read once and recycled straight away.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.transient__2);
        useParentPadding = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }

    /**
     * Static accessors let the click listener classes read this layout's state.
     */
    public static KeywordCallback getSearchListener(ActionBarSearchLayout layout) {
        return layout.searchListener;
    }

    public static int getSelectedKeywordIndex(ActionBarSearchLayout layout) {
        return layout.selectedKeywordIndex;
    }

    @Override
    public void setMenuEnabled(boolean enabled) {
        // When enabled, focus and a forced keyboard follow 200 ms later through the activity's
        // handler; passing false does nothing, so a keyboard already open stays open.
        if (enabled) {
            HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), new Runnable() {
                @Override
                public void run() {
                    searchInput.requestFocus();
                    InputMethodHelper.getInstance().forceShowKeyboard(searchInput);
                }
            }, 200L);
        }
    }

    @Override
    public void setBackMargin(int margin) {
        searchInput.setCompoundDrawablePadding(margin);
    }

    @Override
    public void setAnimated(boolean focusable) {
        // Toggles whether the input can take focus and removes the clear icon's background.
        searchInput.setFocusable(focusable);
        clearIcon.setBackgroundDrawable(null);
    }

    @Override
    public String getTitleText() {
        String input = searchInput.getText().toString().trim();
        // Returns the trimmed typed text, or the trimmed hint if nothing was typed, so searching
        // an empty field submits the shown hot keyword; input "  " with hint "chess" gives
        // "chess".
        return TextUtils.isEmpty(input) ? searchInput.getHint().toString().trim() : input;
    }

    @Override
    public void setOnBackBtnClickListener(View.OnClickListener listener) {
        // The same listener goes on the input and the clear icon, replacing the ClearClickListener
        // set in onFinishInflate.
        searchInput.setOnClickListener(listener);
        clearIcon.setOnClickListener(listener);
    }

    @Override
    public void setItemPadding(int left, int top, int right, int bottom) {
        searchInput.setPadding(left, top, right, bottom);
    }

    @Override
    public void setTitleText(String text) {
        // Only the hint changes; the rotation task calls this too, so its next tick overwrites a
        // hint set here.
        searchInput.setHint(text);
    }

    @Override
    public void setBackSelected(boolean visible) {
        extraView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addTextWatcher(TextWatcher watcher) {
        searchInput.addTextChangedListener(watcher);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SearchHotKeywordManager.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SearchHotKeywordManager.getInstance().removeListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        backgroundView = findViewById(R.id.e0);
        searchInput = findViewById(R.id.d0);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Consumes only the search action, and only when a callback is set; other actions
                // return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && searchListener != null) {
                    searchListener.onKeyword(getTitleText());
                    return true;
                }
                return false;
            }
        });
        actionTextView = findViewById(R.id.f0);
        clearIcon = findViewById(R.id.c0);
        // The clear icon starts hidden because the field starts empty; bindClearButton then ties
        // its visibility to the text.
        clearIcon.setOnClickListener(new ClearClickListener(this));
        secondaryView = findViewById(R.id.g0);
        extraView = findViewById(R.id.h0);
        bindClearButton(clearIcon, searchInput);
        setClearVisible(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces an exact height of suggested minimum height plus top padding, ignoring the
        // parent's height spec; a 48 px minimum and 24 px top padding give exactly 72 px, while
        // width is measured normally.
        int height = MeasureSpec.makeMeasureSpec(
                getSuggestedMinimumHeight() + getPaddingTop(),
                MeasureSpec.EXACTLY
        );
        super.onMeasure(widthMeasureSpec, height);
    }

    @Override
    public void setMenuListener(KeywordCallback listener) {
        searchListener = listener;
    }

    @Override
    public void setBackgroundImage(int resId) {
        clearIcon.setImageResource(resId);
    }

    @Override
    public void setBackIconRes(int resId) {
        backgroundView.setBackgroundResource(resId);
    }

    @Override
    public void setNavigationIcon(int resId) {
        actionTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        actionTextView.setOnClickListener(listener);
    }

    @Override
    public void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> keywordList, int status) {
        // Copies the delivered elements into this view's own list, then removes any pending tick
        // before posting so only one rotation chain runs; without the removal each load would add
        // another chain. The status argument is not read.
        hotKeywords.clear();
        hotKeywords.addAll(keywordList);
        removeCallbacks(rotateHotKeywordTask);
        hotKeywordIndex = 0;
        post(rotateHotKeywordTask);
    }

    @Override
    public void setHotKeywords(List<GameSearchHotKeywordBean> keywords) {

    }

    @Override
    public void setSubtitleText(String text) {
        // Replaces the text and puts the cursor at its end; text must be non-null since its length
        // is read. An empty string empties the field, which hides the clear icon via the watcher.
        searchInput.getText().clear();
        searchInput.setText(text);
        searchInput.setSelection(text.length());
    }

    @Override
    public String getSubtitleText() {
        return searchInput.getText().toString().trim();
    }

    @Override
    public void setActionSelected(boolean selected) {
        // Exactly one of actionTextView and secondaryView is visible: selected shows the secondary
        // view.
        if (selected) {
            actionTextView.setVisibility(GONE);
            secondaryView.setVisibility(VISIBLE);
        } else {
            actionTextView.setVisibility(VISIBLE);
            secondaryView.setVisibility(GONE);
        }
    }

    @Override
    public void setBackStyle(int textColorRes, int hintColorRes, int cursorRes) {
        // Both ids are colour resources resolved here; a cursorRes of 0 keeps the current cursor.
        int textColor = getResources().getColor(textColorRes);
        int hintColor = getResources().getColor(hintColorRes);
        searchInput.setTextColor(textColor);
        searchInput.setHintTextColor(hintColor);
        if (cursorRes != 0) {
            ViewHelper.setCursorDrawableRes(searchInput, cursorRes);
        }
    }

    @Override
    public int getTopInset() {
        if (useParentPadding) {
            return super.getTopInset();
        }
        return getPaddingTop();
    }

    public void setSearchClickListener(OnKeywordSelectedListener listener) {
        // Shrinks the input to its content with no weight and disables it, so taps go to this
        // layout's own listener, which reports the shown keyword id. The cast throws
        // ClassCastException unless the input sits in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchInput.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.weight = 0;
        searchInput.setLayoutParams(params);
        searchInput.setEnabled(false);
        setOnClickListener(new KeywordSelectedClickListener(this, listener));
    }

    public void setThemeColor(int color) {
        // Passes the colour and this view to the manager's switchType.
        SearchHotKeywordManager.getInstance().switchType(color, this);
    }

    @Override
    public void setMenuIconRes(int resId) {
        searchInput.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void bindClearButton(View clearButton, EditText input) {
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows and makes clickable the clear icon only while the field holds text;
                // INVISIBLE rather than GONE keeps its space, so the row does not shift.
                setClearVisible(!TextUtils.isEmpty(s));
            }
        });
    }

    public void setClearVisible(boolean visible) {
        clearIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
        clearIcon.setClickable(visible);
    }

    public interface OnKeywordSelectedListener {

        /**
         * Receives selectedKeywordIndex, which is a keyword id, not a list position.
         */
        void onKeywordSelected(int index);
    }
}
