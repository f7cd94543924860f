/*
 * Keeps dialogs grouped by the context they were shown with, so that all dialogs of one context
 * can be closed together. BaseDialog.show adds each dialog, BaseDialog.dismiss removes it from
 * every list, and dismissAll closes and forgets a whole context. The map is a plain HashMap
 * without locking. show and dismissAll run their work on the main thread.
 */
package app.common.view.listener;

import android.content.Context;
import android.os.Looper;

import com.zenneto.lib.application.LibApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 管理对话框的生命周期，基于上下文进行对话框的添加、移除和批量关闭
 */
public class DialogManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile DialogManager instance;
    public HashMap<Object, List<BaseDialog>> dialogsByContext = new HashMap<>();

    /**
     * 获取对话框列表，如果不存在则创建新的列表
     *
     * @param context 上下文
     * @return 对话框列表
     */
    private List<BaseDialog> getDialogList(Context context) {
        List<BaseDialog> dialogList = dialogsByContext.get(context);
        if (dialogList == null) {
            dialogList = new ArrayList<>();
            // Lists are created lazily. They stay in the map, even when empty, until dismissAll
            // removes the key.
            dialogsByContext.put(context, dialogList);
        }
        return dialogList;
    }

    /**
     * 获取单例实例
     *
     * @return DialogManager实例
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭指定上下文的所有对话框
     *
     * @param context 上下文
     */
    public void dismissAll(final Context context) {
        Runnable dismissTask = new Runnable() {
            @Override
            public void run() {
                List<BaseDialog> dialogs = dialogsByContext.get(context);
                if (dialogs != null) {
                    for (Iterator<BaseDialog> it = dialogs.iterator(); it.hasNext(); ) {
                        BaseDialog dialog = it.next();
                        try {
                            dialog.dismissSilently();
                            // Removing through the iterator drops each closed dialog without
                            // breaking the loop.
                            it.remove();
                        } catch (Exception ignored) {
                        }
                    }
                }
                dialogsByContext.remove(context);
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LibApplication.instance.postTask(dismissTask);
        } else {
            dismissTask.run();
        }
    }

    /**
     * 将对话框添加到管理器
     *
     * @param context 上下文
     * @param dialog  对话框实例
     */
    public void addDialog(Context context, BaseDialog dialog) {
        List<BaseDialog> dialogList = getDialogList(context);
        // contains uses equals, so showing the same dialog again does not add a second entry.
        if (!dialogList.contains(dialog)) {
            dialogList.add(dialog);
        }
    }

    /**
     * 从管理器中移除对话框
     *
     * @param dialog 对话框实例
     */
    public void removeDialog(BaseDialog dialog) {
        Collection<List<BaseDialog>> allLists = dialogsByContext.values();
        // No context is passed in, so every list is searched.
        for (List<BaseDialog> dialogList : allLists) {
            dialogList.remove(dialog);
        }
    }
}
