package app.core.logic.page;

import app.common.service.data.CommonPreferences;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.report.send.feedback.GameSpeedPresenter;
import app.gamehome.LastActivityIconRequest;
import app.gamehome.NoticePopupRequest;
import app.qqlogin.UserManager;
import app.ui.base.pager.PagerFragment;
import app.user.OpenAppUnreadCouponRequest;

import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;
import com.zenneto.app.bean.data.AnnouncementNoticeBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.model.pager.IMainModel;

import java.util.List;

/**
 * Presenter of the main screen: its tab pages, plus what the main screen loads at start (the
 * pop-up announcement, unseen coupons, the activity icon).
 */
public class MainPresenter extends PagerFragment<IMainModel> {

    public interface NoticeCallback {
        /**
         * bean is the announcement to show, or null; isRequest tells whether one was fetched to show.
         */
        void onLoaded(AnnouncementNoticeBean bean, boolean isRequest);
    }

    public interface CouponsCallback {
        void onLoaded(DiscountCouponsResultBean discountCoupons);
    }

    /**
     * Each announcement pops up once: the id of the last one shown is kept in CommonPreferences,
     * and only one with a greater id pops up after it.
     */
    public void loadAnnouncements(final NoticeCallback callback) {
        addPendingTask(new NoticePopupRequest(), new RequestCallback<List<AnnouncementNoticeBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<AnnouncementNoticeBean>> response) {
                super.onSuccess(response);
                if (response.data != null) {
                    for (AnnouncementNoticeBean bean : response.data) {
                        if (bean != null && bean.id > CommonPreferences.getInstance().getAnnouncementNoticeId()) {
                            CommonPreferences.getInstance().setAnnouncementNoticeId(bean.id);
                            callback.onLoaded(bean, true);
                            return;
                        }
                    }
                }
                callback.onLoaded(null, false);
            }

            @Override
            public void onFailure(EntityResponseBean<List<AnnouncementNoticeBean>> response) {
                super.onFailure(response);
                callback.onLoaded(null, false);
            }
        });
    }

    /**
     * The coupons the logged-in user has not seen yet; null when logged out or on failure.
     */
    public void loadCoupons(final CouponsCallback callback) {
        if (!UserManager.getInstance().isLoggedIn()) {
            callback.onLoaded(null);
            return;
        }
        addPendingTask(new OpenAppUnreadCouponRequest(), new RequestCallback<DiscountCouponsResultBean>() {
            @Override
            public void onSuccess(EntityResponseBean<DiscountCouponsResultBean> response) {
                super.onSuccess(response);
                callback.onLoaded(response.data);
            }

            @Override
            public void onFailure(EntityResponseBean<DiscountCouponsResultBean> response) {
                super.onFailure(response);
                callback.onLoaded(null);
            }
        });
    }

    /**
     * The listener hears only of an activity icon that came back.
     */
    public void loadGameHelper(final GameSpeedPresenter.GameHelperItemListener listener) {
        addPendingTask(new LastActivityIconRequest(), new RequestCallback<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> response) {
                super.onSuccess(response);
                if (response.data != null) {
                    listener.onItem(response.data);
                }
            }
        });
    }
}
