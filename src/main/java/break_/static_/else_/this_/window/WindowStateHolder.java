/*
 * Process-wide singleton that holds a pending flag and one dismiss listener. WindowManager2 clears
 * both in dismissAll and dismissAllAndClear, and nothing in this class calls the listener.
 */
package break_.static_.else_.this_.window;

/***
 * 保存window的等待状态与消失回调
 */
public class WindowStateHolder {
    public DismissListener dismissListener;
    public boolean pending;
    public static WindowStateHolder sInstance;

    public static WindowStateHolder getInstance() {
        if (null == sInstance) {
            synchronized (WindowStateHolder.class) {
                if (null == sInstance) {
                    sInstance = new WindowStateHolder();
                }
            }
        }
        return sInstance;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Returns to the initial state: no listener and not pending.
     */
    public void reset(){
        dismissListener = null;
        pending = false;
    }

    public void setDismissListener( DismissListener listener){
        dismissListener = listener;
    }
    public DismissListener getDismissListener(){
        return dismissListener;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
