/*
 * Builds the game detail page's item list in one pass from an already loaded detail response, then
 * fetches helper types for the game's package. start turns the detail into typed item beans,
 * delivers the whole list through the first-page callback, and then calls loadHelperTypes. The
 * helper types go to the constructor's callback together with itemCount. setDetailResponse must
 * run before start, and setCompactAndChannel and setGamePackage must also run before it to shape
 * the list and the helper request.
 */
package app.common.service.report.send.detail;

import android.text.TextUtils;

import app.api.BoosterApi;
import app.common.service.net.response.callback.RequestCallback;
import app.ui.base.pager.PagedListFragment;
import app.mvp.BasePresenter;
import app.core.ui.contract.game.detail.GameDetailListener;

import com.zenneto.app.bean.data.GameDetailData;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.bean.game.detail.GameDetailNoticeBean;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetailListLoader extends PagedListFragment<GameDetailListener, GameDetailItemBean> {
    /**
     * Receives the helper types after type 99 entries are removed, together with the loader's
     * itemCount.
     */
    public interface GameHelperTypeCallback {
        void onHelperTypesLoaded(int itemCount, List<GameHelperTypeItemBean> datas);
    }

    public EntityResponseBean<GameDetailData> detailResponse;

    public boolean compact;
    /**
     * Counts only the leading slot item, so after start it is 0 or 1. It is reset at each start
     * and passed to the helper-type callback.
     */
    public int itemCount = 0;
    public String gamePackage = "";
    public String channel = "";
    /**
     * Set once in the constructor and called without a null check whenever helper types arrive.
     */
    public GameHelperTypeCallback listener;

    public GameDetailListLoader(GameHelperTypeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        itemCount = 0;
        // The detail is read without null checks, so the response, its detail and the detail's
        // game must all be present.
        GameDetailBean gameDetail = detailResponse.data.mGameDetailResponseBean.data;
        List<GameDetailItemBean> list = new ArrayList<>();

        GameDetailItemBean topArticleList;
        // At most one leading item is added: an article list wins over a single article, and
        // compact mode adds a type 11 item when neither exists. For example, compact with no
        // articles gives itemCount 1, while non-compact with no articles gives 0.
        if (gameDetail.topArticleList != null) {
            topArticleList = new GameDetailItemBean(1000);
            topArticleList.topArticleList = gameDetail.topArticleList;
            list.add(topArticleList);
            itemCount ++;
        } else {
            GameDetailItemBean topArticle;
            if (gameDetail.topArticle != null) {
                topArticle = new GameDetailItemBean(0);
                topArticle.topArticle = gameDetail.topArticle;
                list.add(topArticle);
                itemCount ++;
            } else if (compact) {
                list.add(new GameDetailItemBean(11));
                itemCount ++;
            }
        }

        // 通知
        if (!TextUtils.isEmpty(gameDetail.game.editorRecommend)) {
            // Added only when editorRecommend is non-empty. The notice copies that text, the
            // message title and the redirection fields from the game.
            GameDetailItemBean gameInfo = new GameDetailItemBean(1);
            GameDetailNoticeBean notice = new GameDetailNoticeBean();
            gameInfo.noticeBean = notice;
            notice.editorRecommend = gameDetail.game.editorRecommend;
            notice.messageTitle = gameDetail.game.messageTitle;
            notice.redirectionTitle = gameDetail.game.redirectionTitle;
            notice.redirectionType = gameDetail.game.redirectionType;
            notice.redirectionPara = gameDetail.game.redirectionPara;
            notice.redirectionAlertTitle = gameDetail.game.redirectionAlertTitle;
            list.add(gameInfo);
        }

        // 截图
        boolean hasGamePicture = (gameDetail.pictures != null && gameDetail.pictures.size() > 0);
        boolean hasDetail = (gameDetail.detail != null && !TextUtils.isEmpty(gameDetail.detail.pics));
        // Either a non-empty picture list or non-empty detail pics is enough; the item carries the
        // whole detail rather than just the pictures.
        if (hasGamePicture || hasDetail) {
            GameDetailItemBean gameInfo = new GameDetailItemBean(3);
            gameInfo.gameDetailBean = gameDetail;
            list.add(gameInfo);
        }

        // 信息
        if (!compact && !gameDetail.isSwitchGame()) {
            GameDetailItemBean gameInfo = new GameDetailItemBean(4);
            gameInfo.gameDetailBean = gameDetail;
            list.add(gameInfo);
        }

        // The type 5 item is added in every case, whatever the compact or switch-game state.
        GameDetailItemBean gameRules = new GameDetailItemBean(5);
        gameRules.gameDetailBean = gameDetail;
        list.add(gameRules);

        // 联系方式
        boolean hasContactInfo = (gameDetail.contactInfoList != null && gameDetail.contactInfoList.size() > 0);
        if (hasContactInfo) {
            GameDetailItemBean gameContact = new GameDetailItemBean(55);
            gameContact.gameDetailBean = gameDetail;
            list.add(gameContact);
        }


        // Items of types 6, 8 and 9 appear only on the full, non-switch layout. Type 8 also needs
        // a non-empty small-type list, and type 9 needs publisher data.
        if (!compact && !gameDetail.isSwitchGame()) {
            GameDetailItemBean gameDetailItemBean = new GameDetailItemBean(6);
            gameDetailItemBean.gameDetailBean = gameDetail;
            list.add(gameDetailItemBean);

            if (BasePresenter.isEntityListNotEmpty(detailResponse.data.mSmallTypeResponseBean)) {
                GameDetailItemBean relatedGame = new GameDetailItemBean(8);
                relatedGame.mSmallTypeList = detailResponse.data.mSmallTypeResponseBean.data;
                relatedGame.gameDetailBean = gameDetail;
                list.add(relatedGame);
            }

            //发行商
            if (BasePresenter.hasEntityArrayData(detailResponse.data.mPublisherResponseBean) && !compact) {
                GameDetailItemBean gameDetailItemBean1 = new GameDetailItemBean(9);
                gameDetailItemBean1.mPublisherList = detailResponse.data.mPublisherResponseBean.data.list;
                list.add(gameDetailItemBean1);
            }
        }

        // Type 10 always closes the list. A non-compact switch game with no articles, notice,
        // pictures or contacts therefore yields just types 5 and 10.
        list.add(new GameDetailItemBean(10));
        // The whole list is delivered as one page through the builder.
        firstPageCallback.onSuccess(new EntityResponseBean.Builder().setList(list).build());

        // Helper types are requested only after the list has been delivered, so the callback gets
        // the itemCount of this build.
        loadHelperTypes();
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * Returns a new list and leaves the input untouched. Null gives an empty list, and entries of
     * type 99 are dropped, so types [1, 99, 2] become [1, 2].
     */
    public List<GameHelperTypeItemBean> removeHiddenHelperTypes(List<GameHelperTypeItemBean> list) {
        if(list == null) {
            return new ArrayList<>();
        }
        List<GameHelperTypeItemBean> newList = new ArrayList<>();
        for(GameHelperTypeItemBean b : list) {
            if(b.type != 99) {
                newList.add(b);
            }
        }
        return newList;
    }

    public void setDetailResponse(EntityResponseBean<GameDetailData> detailResponse) {
        this.detailResponse = detailResponse;
    }

    public void loadHelperTypes() {
        // An empty package, which is the default, skips the request, so setGamePackage must run
        // first for helper types to load.
        if(TextUtils.isEmpty(gamePackage)) {
            return;
        }

        BoosterApi.getHelperTypes(activity, compact, channel, gamePackage, "", new RequestCallback<List<GameHelperTypeItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameHelperTypeItemBean>> data) {
                super.onSuccess(data);
                // Null or empty results never reach the listener, and failures only run the base
                // callback.
                if (data.data == null || data.data.isEmpty()) {
                    return;
                }
                listener.onHelperTypesLoaded(itemCount, removeHiddenHelperTypes(data.data));
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameHelperTypeItemBean>> data) {
                super.onFailure(data);
            }
        });
    }

    public void setCompactAndChannel(boolean compact, String channel) {
        // compact is read by start and by the helper request; channel is read only by the helper
        // request.
        this.compact = compact;
        this.channel = channel;
    }

    public void setGamePackage(String packageName) {
        this.gamePackage = packageName;
    }
}
