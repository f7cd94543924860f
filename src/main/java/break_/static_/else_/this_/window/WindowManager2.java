/*
 * Process-wide queue of pop-up windows keyed by name; each entry is a WindowWrapper carrying a
 * priority, a pinned flag and a showing flag. A window is shown only when the manager is enabled,
 * it is pinned, the activity is alive and its priority is at least the highest queued. Showing a
 * window installs a dismiss callback that removes it from the map and, if its canShow flag is set,
 * shows the next highest-priority window, so windows appear one after another. Most methods
 * synchronize on the instance to guard the map. dismissAll and dismissAllAndClear also reset
 * WindowStateHolder.
 */
package break_.static_.else_.this_.window;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/***
 *  统一管理弹窗，包括Dialog，Pop，自己写的以类似于弹窗方式的过渡页面
 */
public class WindowManager2 {
    /**
     * Created lazily by getInstance, using double-checked locking on the class.
     */
    public static WindowManager2 sInstance;

    /**
     * Maps name to wrapper and stays null until the first addWindow, so every reader checks for
     * null. Adding a second window with the same name replaces the first.
     */
    public HashMap<String, WindowWrapper> windows;

    /**
     * When false nothing is shown, but showWindow and addWindow still queue windows for a later
     * showTopWindow.
     */
    public boolean enabled = true;

    public static WindowManager2 getInstance() {
        if (null == sInstance) {
            synchronized (WindowManager2.class) {
                if (null == sInstance) {
                    sInstance = new WindowManager2();
                }
            }
        }
        return sInstance;
    }


    /**
     * Returns the wrapper with the largest priority, or null for a null or empty map. Because the
     * test is >=, a tie goes to whichever entry comes last in HashMap iteration order, which is
     * not defined: with priorities 3, 5 and 5, either 5 may win.
     */
    private synchronized WindowWrapper findHighestPriorityWindow() {
        if (null == windows) {
            return null;
        }
        int priority = -1;
        int index = 0;
        WindowWrapper windowInfo = null;

        for (Map.Entry<String, WindowWrapper> entry : windows.entrySet()) {
            WindowWrapper window = entry.getValue();

            // The first entry seeds the running maximum, so negative priorities are still compared
            // correctly.
            if (index == 0) {
                priority = window.getPriority();
                windowInfo = window;
            } else {
                if (window.getPriority() >= priority) {
                    priority = window.getPriority();
                    windowInfo = window;
                }
            }
            index++;
        }
        if (null != windowInfo) {
            // Fetches the winner again by its name, which gives the same wrapper as long as the
            // name has not changed since it was added.
            return windows.get(windowInfo.getName());
        }
        return null;
    }

    private synchronized WindowWrapper findShowingWindow() {
        if (null == windows) {
            return null;
        }
        for (Map.Entry<String, WindowWrapper> entry : windows.entrySet()) {
            WindowWrapper window = entry.getValue();
            // A window counts as showing if either the wrapper's flag is set or the displayable
            // reports that it is showing.
            if (null != window && null != window.getWindow() && (window.isShowing() ||  window.getWindow().isShowing()))
                return window;
        }
        return null;
    }

    private synchronized WindowWrapper findWindowByName(String name) {
        if (null == windows) {
            return null;
        }
        for (Map.Entry<String, WindowWrapper> entry : windows.entrySet()) {
            WindowWrapper window = entry.getValue();
            if (null == window) {
                continue;
            }
            if (window.getName().equals(name)) {
                return window;
            }
        }
        return null;
    }

    /**
     * True when any stored wrapper's name matches the given wrapper's name, ignoring case.
     */
    private synchronized boolean hasWindowNamed(WindowWrapper window) {
        if (null == windows) {
            return false;
        }
        for (Map.Entry<String, WindowWrapper> entry : windows.entrySet()) {
            WindowWrapper windowInfo = entry.getValue();
            if (null == window) {
                continue;
            }
            if (windowInfo.getName().equalsIgnoreCase(window.getName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Shows the window at once if allowed; otherwise it stays in the map for showNextWindow or
     * showTopWindow.
     */
    private synchronized void tryShow(Activity activity, FragmentManager fragmentManager
            , WindowWrapper window) {
        if(!this.enabled){
            return;
        }
        if (null == window || null == window.getWindow()) {
            return;
        }

        WindowWrapper showingWindow = findShowingWindow();
        // Only the wrapper's flag blocks the show here; a displayable that reports showing without
        // the flag set does not stop it.
        if (null != showingWindow && showingWindow.isShowing()) {
            return;
        }

        int priority = window.getPriority();
        WindowWrapper highestWindow = findHighestPriorityWindow();
        // Example: with queued priorities 2 and 7, a new pinned window of priority 7 is shown,
        // while one of priority 5 waits. When called from showWindow the window is already in the
        // map, so highestWindow is not null.
        if (null != highestWindow && priority >= highestWindow.getPriority() && (window.isPinned())
                && null != window.getWindow() && isActivityAlive(activity) && !window.isShowing()) {
            // The flag is set before show, so a re-entrant call already sees this window as
            // showing.
            window.setShowing(true);
            window.getWindow().setDismissListener(() -> {
                // Cleanup runs only when the displayable's class name equals the wrapper name,
                // ignoring case; otherwise the wrapper stays in the map with its flag still set.
                if (window.getWindow().getClassName().equalsIgnoreCase(window.getName())) {
                    window.setShowing(false);
                    windows.remove(window.getName());
                    // With canShow false the chain stops, and the remaining windows wait for the
                    // next showTopWindow or showWindow.
                    if (window.isCanShow()) {
                        showNextWindow(activity);
                    }
                }
            });
            window.getWindow().show(activity);
        }
    }

    /***
     * 展示下一个window
     */
    private synchronized void showNextWindow(Activity activity) {
        if(!this.enabled){
            return;
        }
        // Takes the top of the queue without checking whether other windows are showing. A top
        // window that is not pinned ends the chain even if pinned windows of lower priority
        // remain.
        WindowWrapper window = findHighestPriorityWindow();


        if (null != window && !window.isShowing() && window.isPinned()
                && null != window.getWindow() && isActivityAlive(activity)) {

            window.setShowing(true);
            window.getWindow().setDismissListener(() -> {
                if (window.getWindow().getClassName().equalsIgnoreCase(window.getName())) {
                    window.setShowing(false);

                    windows.remove(window.getName());
                    if (window.isCanShow()) {
                        showNextWindow(activity);
                    }
                }
            });

            window.getWindow().show(activity);
        }
    }

    /***
     * activity是否仍然存活（未销毁且未结束）
     */
    private boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive.
        return null != activity && !activity.isDestroyed() && !activity.isFinishing();
    }

    /***
     * 清空所有window，dismiss为true时同时关闭正在显示的window
     */
    public synchronized void dismissAll(boolean dismiss) {
        if (null != windows){
            // The map is cleared before the copies are dismissed, so the dismiss callbacks find no
            // entry to remove and no next window to show.
            HashMap<String, WindowWrapper> copy = new HashMap<>(windows);
            windows.clear();
            if(dismiss)
                for (Map.Entry<String, WindowWrapper> entry : copy.entrySet()) {
                    WindowWrapper window = entry.getValue();
                    if(null != window){
                        Displayable display = window.getWindow();
                        if(null != display && display.isShowing()){
                            display.dismiss();
                        }
                    }
                }
            windows.clear();
        }
        // Also drops the pending flag and the listener held in WindowStateHolder.
        WindowStateHolder.getInstance().reset();
    }

    /***
     *  展示优先级最高的window
     */
    public synchronized void showTopWindow(Activity activity) {
        if(!this.enabled){
            return;
        }
        WindowWrapper wrapper = findHighestPriorityWindow();
        // Has the same gate as showNextWindow; unlike showWindow, it does not look for another
        // window that is already showing.
        if (null != wrapper && !wrapper.isShowing() && wrapper.isPinned()) {
            Displayable window = wrapper.getWindow();
            if (null != window && isActivityAlive(activity)) {
                wrapper.setShowing(true);
                wrapper.getWindow().setDismissListener(() -> {
                    if (wrapper.getWindow().getClassName().equalsIgnoreCase(wrapper.getName())) {
                        wrapper.setShowing(false);
                        windows.remove(wrapper.getName());

                        if (wrapper.isCanShow()) {
                            showNextWindow(activity);
                        }
                    }
                });

                window.show(activity);

            }


        }
    }

    /**
     * 移除window，不会调用dismiss
     */
    public synchronized void removeWindow(String name) {
        // Only the map entry is removed. A displayable that is showing stays up, and its dismiss
        // callback can still chain to the next window later.
        WindowWrapper wrapper = findWindowByName(name);
        if (null != wrapper) {
            if (null != windows) {
                windows.remove(name);
            }
        }
    }

     /**
     * 添加window，并去弹窗
     */
    public synchronized void showWindow(Activity activity, FragmentManager fragmentManager, WindowWrapper window) {
        // A window with no displayable is neither queued nor shown.
        if (null != window.getWindow()) {
            addWindow(window);
            // The window is added before the enabled check, so it stays queued even while the
            // manager is disabled.
            if(!this.enabled){
                return;
            }
            tryShow(activity, fragmentManager, window);
        }
    }


    /**
     * 添加window，不去显示弹窗
     */
    public synchronized void addWindow(WindowWrapper window) {
        if (null != window) {
            if (null == windows) {
                windows = new HashMap<>();
            }
            // The key is the name at insertion time; calling setName on the wrapper later does not
            // change the key.
            windows.put(window.getName(), window);
        }
    }

    /**
     * 关闭所有正在显示的window并清空
     */
    public synchronized void dismissAllAndClear() {
        // Behaves the same as dismissAll(true).
        if (null != windows) {
            HashMap<String, WindowWrapper> copy = new HashMap<>(windows);
            windows.clear();
            for (Map.Entry<String, WindowWrapper> entry : copy.entrySet()) {
                WindowWrapper window = entry.getValue();
                if (null != window) {
                    Displayable display = window.getWindow();
                    if (null != display && display.isShowing()) {
                        display.dismiss();
                    }
                }
            }
            windows.clear();
        }
        WindowStateHolder.getInstance().reset();
    }

    /**
     * 设置是否允许弹出window
     */
    public void setEnabled(boolean enabled) {
        // Turning the manager back on does not show queued windows by itself; showTopWindow has to
        // be called.
        this.enabled = enabled;
    }


    /***
     * 判断界面上是否有弹窗来保证，不会出现多个弹窗
     */
    public boolean hasShowingWindow() {
        // True if any stored window has its flag set or reports that it is showing.
        return null != findShowingWindow();
    }

    /***
     * 按名字将window标记为pinned
     */
    public synchronized void pinWindow(String name) {
       // Pinning shows nothing by itself; a later showTopWindow or a dismiss chain can then pick
       // the window.
       WindowWrapper wrapper = findWindowByName(name);
       if(null != wrapper){
           wrapper.setPinned(true);
       }

    }

    /**
     * Counts queued and showing windows alike, since a showing window stays in the map until its
     * dismiss callback runs.
     */
    public boolean hasWindows() {
        return null != windows && windows.size() > 0;
    }
}
