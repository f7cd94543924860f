/*
 * Reporters for the booking and collection screens. Each method sends one event with a fixed label
 * through AnalyticsReporter.trackEvent, so it reaches both SDKs.
 */
package app.common.service.ui.stats;

/**
 * 收藏夹
 * */

public class CollectionEvents {
    /**
     * This one id is shared by all three reporters here, so only the label tells the booking tab,
     * the collection tab and a delete apart.
     */
    public static final String MANAGE_COLLECTION_KEY = "manage_collection";
    public static final String BOOKING_COLLECTION_MY_BOOKING = "预约收藏_我的预约";
    public static final String BOOKING_COLLECTION_MY_COLLECTION = "预约收藏_我的收藏";
    public static final String MY_BOOKING_GAME_DETAIL = "我的预约_列表_游戏详情";
    public static final String MY_COLLECTION_GAME_DETAIL = "我的收藏_列表_游戏详情";
    public static final String MY_BOOKING_LIST_DOWNLOAD = "我的预约_列表_下载";
    public static final String MY_COLLECTION_LIST_DOWNLOAD = "我的收藏_列表_下载";
    public static final String MY_COLLECTION_DELETE = "我的收藏_列表_删除";

    public static void onBookingTab() {
        AnalyticsReporter.trackEvent(MANAGE_COLLECTION_KEY, BOOKING_COLLECTION_MY_BOOKING);
    }

    public static void onCollectionTab() {
        AnalyticsReporter.trackEvent(MANAGE_COLLECTION_KEY, BOOKING_COLLECTION_MY_COLLECTION);
    }

    public static void onCollectionDelete() {
        AnalyticsReporter.trackEvent(MANAGE_COLLECTION_KEY, MY_COLLECTION_DELETE);
    }
}
