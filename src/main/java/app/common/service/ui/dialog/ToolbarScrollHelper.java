/*
 * Static helpers switch a toolbar layout between two looks as content scrolls past a threshold
 * supplied by an IndexProvider. onListScrolled measures how far the first list item has moved and
 * passes the result through applyState to updateState. updateState styles the layout, its title,
 * text colour and items, and can set the status bar mode. The layout's own selected flag is the
 * shared state: it holds the inverse of the last applied result, and updateState skips calls that
 * would not change it.
 */
package app.common.service.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.IndexProvider;
import app.util.DialogMapFactory;
import app.util.StatusBarUtils;

import com.zenneto.R;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;

import java.util.Map;

/**
 * 工具栏滚动辅助类，用于处理工具栏的滚动效果和样式切换
 */
public class ToolbarScrollHelper {
    public static volatile String TAG = "try";
    public static volatile ToolbarScrollHelper instance = null;
    public Map<String, Boolean> stateMap;

    public ToolbarScrollHelper() {
        stateMap = DialogMapFactory.getInstance();
    }

    // 匹配头部工具栏布局滑动状态
    public static void onOffsetChanged(ActionBasicLayout resultLayout, IndexProvider adapter, String key,
                                       float index) {
        // Example: index 50 against a provider index of 120 gives true, so the layout and its
        // items are selected.
        boolean result = index < adapter.getIndex();
        resultLayout.setSelected(result);
        resultLayout.setItemsSelected(result);
    }

    // 按滑动结果更新布局状态
    public static void applyState(ActionBasicLayout resultLayout, String key, boolean result) {

        // Passes selected and available as false, so this path never touches the status bar.
        updateState(resultLayout, key, result, false, false);
    }

    // 根据列表首项的滑动距离更新布局状态
    public static void onListScrolled(ActionBasicLayout resultLayout, LinearLayoutManager state, IndexProvider data, String index) {

        int first = state.findFirstVisibleItemPosition();
        // Updates happen only while item 0 is the first visible position; once it scrolls out, the
        // layout keeps its last state.
        if (first == 0 && data != null) {
            View itemView = state.getChildAt(0);
            // Example: threshold 200 and a first child top of -250 give 250 >= 200, so result is
            // true.
            boolean result = Math.abs(itemView.getTop()) >= data.getIndex();

            applyState(resultLayout, index, result);
        }
    }

    /**
     * Double-checked lazy creation; the static helpers above do not read this instance.
     */
    public static ToolbarScrollHelper getInstance() {
        if (instance == null) {
            synchronized (ToolbarScrollHelper.class) {
                if (instance == null) instance = new ToolbarScrollHelper();
            }
        }
        return instance;
    }

    // 重置工具栏背景并设为选中状态
    public static void resetLayout(ActionBasicLayout resultLayout) {
        // Leaves the layout selected, so a following updateState with result false returns early
        // until a true result arrives.
        if (resultLayout == null) return;
        resultLayout.setBackgroundResource(R.drawable.shape_pager_bg);
        resultLayout.setSelected(true);
        resultLayout.setTitleSelected(true);
        resultLayout.setItemsSelected(true);
    }

    // 统一布局的整体样式与滑动状态
    public static void updateState(ActionBasicLayout resultLayout, String key, boolean result,
                                   boolean selected, boolean available) {
        // 状态未发生变化时直接返回
        if ((resultLayout.isSelected() && !result) || (!resultLayout.isSelected() && result)) {
            return;
        }
        resultLayout.setBackSelected(!result);
        // Kept in step before the children are styled, so the next change passes the check above.
        resultLayout.setSelected(!result);
        resultLayout.setTitleSelected(!result);
        if (result) {
            resultLayout.setTitle(key);
            if (available) {
                // The cast requires the layout's context to be an Activity; it is reached only
                // when available is true.
                StatusBarUtils.setDarkStatusBar((Activity) resultLayout.getContext(), true);
            }
        } else {
            if (available) {
                StatusBarUtils.setDarkStatusBar((Activity) resultLayout.getContext(), false);
            }

            // In the non-scrolled branch, selected alone decides whether the title shows the key
            // or is cleared.
            if (selected) {
                resultLayout.setTitle(key);
            } else {
                resultLayout.setTitle("");
            }
        }
        resultLayout.setTextColor2(result ? resultLayout.getResources().getColorStateList(R.color.color_blue) : resultLayout.getResources().getColorStateList(R.color.color_blue));
        // Items follow result directly, the opposite of the layout's own selected flag.
        resultLayout.setItemsSelected(result);
    }
}
