/*
 * Pages the switch speed list and reorders a given item list so that packages named in a stored
 * comma-separated preference come first, in the stored order. prioritizePackages splits the
 * preference and calls moveToFront once per name, from the last name to the first. Each call moves
 * the first item with that package name to index 0.
 */
package app.speed;

import app.common.service.net.response.PagedRequest;
import app.common.service.data.CommonPreferences;
import app.request.switchgame.SwitchSpeedListRequest;
import app.ui.view.speed.SwitchSpeedView;
import app.ui.base.pager.PagedListFragment;

import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class SpeedSwitchSorter extends PagedListFragment<SwitchSpeedView, SwitchSpeedItemBean> {

    /**
     * Only the first match moves, and a name with no match leaves the list unchanged. The loop
     * stops right after the move, since going on after changing the list would throw
     * ConcurrentModificationException.
     */
    private final void moveToFront(String packageName, List<SwitchSpeedItemBean> switchItems){
        for (SwitchSpeedItemBean item : switchItems) {
            if (Objects.equals(packageName,item.getPackageName())) {
                switchItems.remove(item);
                switchItems.add(0,item);
                break;
            }
        }
    }

    @Override
    public void requestPage(int page) {
        PagedRequest<SwitchSpeedItemBean> request = new SwitchSpeedListRequest();
        request.setPage(page);
        // No page size is set, so only the page number goes out with the request.
        addPendingTask(request, firstPageCallback);
    }

    /**
     * A null list or a missing preference changes nothing; otherwise the list is reordered in
     * place, so it must be mutable.
     */
    public final void prioritizePackages(@Nullable List<SwitchSpeedItemBean> switchItems) {
        if (switchItems != null) {
            CommonPreferences config = CommonPreferences.getInstance();
            String packageNames = config.getGameSpeedItem();
            if (packageNames != null) {
                List<String> packageNameList = StringsKt.split(packageNames, new String[]{","}, false, 0);
                // walk backwards so the first stored package ends up at the top
                int index = packageNameList.size();
                // Example: stored "a,b" moves b to the front and then a, leaving a, b, and then
                // the remaining items in their old order.
                while (--index >= 0) {
                    moveToFront(packageNameList.get(index), switchItems);
                }
            }
        }
    }
}
