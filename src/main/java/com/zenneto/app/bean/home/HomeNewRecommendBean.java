package com.zenneto.app.bean.home;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐区域 (index/area/list). type picks the row: 1 games, 2 activities, 3 hot categories,
 * 4 assist tools, 5 custom items; showStyle 1 is the landscape form of types 1 and 5. Only the list
 * that matches type is read.
 */
public class HomeNewRecommendBean extends BaseBean {

    public int id;
    public String name;
    public int type;
    public int showStyle;
    public int foreignId;
    public List<GameInfoAndTagBean> gameInfoDtoList = new ArrayList<>();
    public List<ActivityBean> activityList = new ArrayList<>();
    public List<HomeIndexAreaItem> indexAreaItemList = new ArrayList<>();
    public List<AssistPlugItemBean> auxiliaryToolList = new ArrayList<>();
    public List<HomeIndexAreaItem> customIndexAreaItemList = new ArrayList<>();

    /**
     * One page of a vertical row: up to PAGE_SIZE items shown side by side in one holder.
     */
    public static class MultiListBean<T> extends BaseBean {
        public static final int PAGE_SIZE = 3;

        public List<T> lists = new ArrayList<>();

        /**
         * Splits the items into pages of three, in order; seven items give pages of 3, 3 and 1.
         * A null list gives no pages.
         */
        public static <T> List<MultiListBean<T>> getLists(List<T> items) {
            List<MultiListBean<T>> pages = new ArrayList<>();
            if (items == null) {
                return pages;
            }
            for (int i = 0; i < items.size(); i += PAGE_SIZE) {
                MultiListBean<T> page = new MultiListBean<>();
                page.lists = new ArrayList<>(items.subList(i, Math.min(i + PAGE_SIZE, items.size())));
                pages.add(page);
            }
            return pages;
        }
    }
}
