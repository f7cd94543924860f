/*
 * Shows downloads as one list with two header-led sections, running and finished. onLoad fills
 * both backing lists from DownloadManager, renders them, and only then registers for events.
 * onUnload unregisters. Event handlers edit the lists through upsertItem and then rebuild
 * everything with refreshList, which delivers the full list to firstPageCallback each time. Tasks
 * belonging to the app's own package are ignored.
 */
package app.common.service.report.page;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.network.download.DownloadFileBean;

import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;
import app.ui.base.pager.PagedListFragment;
import app.ui.list.DownloadListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表
 */
public class DownloadListPresenter extends PagedListFragment<DownloadListCallback, DownloadFileBean> implements DownloadListener {

    /**
     * These values serve twice: as the view types of rows and as the mode argument of upsertItem.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FOOTER = 3;

    /**
     * These lists live for the whole page, and onLoad appends to them without clearing them first.
     */
    public List<DownloadFileBean> runningList = new ArrayList<>();
    public List<DownloadFileBean> finishedList = new ArrayList<>();

    @Override
    public void onLoad() {
        runningList.addAll(DownloadManager.getInstance().getDownloadingTasks());
        // finishedList is seeded with every task returned by getAllTasks, not only the tasks that
        // have finished.
        finishedList.addAll(DownloadManager.getInstance().getAllTasks());
        refreshList();
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    public void onDownloadCreated(DownloadFileBean task) {

    }

    @Override
    public void onDownloadStarted(DownloadFileBean task) {
        if (isSelfPackage(task.pkgName)) return;
        // The row gets view type 0 before insertion, and 0 is none of the TYPE_ constants.
        task.setViewType(0);// 修改类型
        if (upsertItem(runningList, task, TYPE_ITEM)){
            refreshList();
        }
    }

    /**
     * Matches on url, ignoring case. At the first match, HEADER mode removes the stored entry,
     * FOOTER mode copies progress, status and error into it, and ITEM mode leaves it alone; each
     * of these returns false. With no match, only ITEM mode appends, yet every mode returns true.
     * So onDownloadStarted refreshes only when the task is new. Removing inside the loop is
     * followed by an immediate return, so iteration never continues over the shortened list.
     * Stored urls must be non-null.
     */
    public boolean upsertItem(List<DownloadFileBean> list, DownloadFileBean item, int type){
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DownloadFileBean fileBean = list.get(i);
            if (fileBean.url.equalsIgnoreCase(item.url)){
                if (TYPE_HEADER == type) {
                    list.remove(fileBean);
                }else if (TYPE_FOOTER == type){
                    fileBean.currentBytes = item.currentBytes;
                    fileBean.status = item.status;
                    fileBean.errorMsg = item.errorMsg;
                }
                return false;
            }
        }
        if (TYPE_ITEM == type) {
            list.add(item);
        }
        return true;
    }

    @Override
    public void onDownloadProgress(DownloadFileBean task) {

    }

    @Override
    public void onDownloadUpdated(DownloadFileBean task) {

    }

    @Override
    public void onDownloadCompleted(DownloadFileBean task) {
    }

    @Override
    public void onDownloadFailed(DownloadFileBean task) {
        if (isSelfPackage(task.pkgName)) return;
        // A failed task is removed from both sections.
        upsertItem(runningList, task, TYPE_HEADER);
        upsertItem(finishedList, task, TYPE_HEADER);
        refreshList();
    }

    @Override
    public void onDownloadCancelled(DownloadFileBean task) {
        if (isSelfPackage(task.pkgName)) return;
        upsertItem(runningList, task, TYPE_HEADER);
        // A cancelled task moves from running to finished as a plain item. If it is already in
        // finished, nothing is added, but the list is still rebuilt.
        task.setViewType(TYPE_ITEM);// 修改类型
        upsertItem(finishedList, task, TYPE_ITEM);
        refreshList();
    }

    @Override
    public void onDownloadRemoved(DownloadFileBean task) {

    }

    /**
     * Example: with 2 running and 3 finished tasks the list holds header, 2 rows, header, 3 rows,
     * which is 7 entries. An empty section gets no header, and its static count keeps its previous
     * value. activity must be attached, because the header titles come from its resources.
     */
    public void refreshList(){
        List<DownloadFileBean> list = new ArrayList<>();
        if (!runningList.isEmpty()){
            DownloadFileBean downloadFileBean=new DownloadFileBean();
            downloadFileBean.apkName = activity.getResources().getString(R.string.text_game_down_title_ing);
            downloadFileBean.setViewType(TYPE_HEADER);
            list.add(downloadFileBean);
            list.addAll(runningList);
            DownloadFileBean.DOWN_COUNT_ING=runningList.size();
        }
        if (!finishedList.isEmpty()){
            DownloadFileBean downloadFileBean=new DownloadFileBean();
            downloadFileBean.apkName = activity.getResources().getString(R.string.text_game_down_title_ed);
            downloadFileBean.setViewType(TYPE_HEADER);
            list.add(downloadFileBean);
            list.addAll(finishedList);
            DownloadFileBean.DOWN_COUNT_ED=finishedList.size();

        }
        firstPageCallback.onSuccess(new EntityResponseBean.Builder<List<DownloadFileBean>>().setList(list).build());
    }

    @Override
    public void onUnload() {
        super.onUnload();
        DownloadManager.getInstance().removeListener(this);
    }
    /**
     * Compares against the package name of the running application instance.
     */
    private boolean isSelfPackage(String packageName){
        return BoxApplication.instance.getPackageName().equals(packageName);
    }



}
