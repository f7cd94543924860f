/*
 * Binds one game of the speed list into a row: icon, name, an info view that trades places with a
 * resource download view, speed and layout buttons, a scrolling topic strip and a horizontal strip
 * of helpers. The constructor builds the helper adapter once per holder, and each bind only swaps
 * its items, so recycled rows reuse the same adapter. A tap on a helper goes through
 * requestHelper, which fetches its details through BoosterApi and then reports and navigates. The
 * speed button either forwards state changes to the holder's item listener or, without one, shows
 * a toast or a confirm dialog. The icon and info areas have their own click handlers that report
 * an event before acting.
 */
package com.zenneto.app.adapter.holder.game;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.UpdateStateListener;
import app.callback.impl.LifecycleAdapter;
import app.dialog.NoticeDialog;
import app.api.BoosterApi;
import app.common.service.net.download.DownloadManager;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.state.DownloadLimitHelper;
import app.common.service.ui.stats.SpeedListEvents;
import app.common.view.adapter.ItemClickListener;
import app.common.view.listener.DialogListener;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameSpeedListHelperAdapter;
import com.zenneto.app.bean.game.detail.GameDetailTopic;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.widget.custom.CustomScrollUpDownArticle;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.speed.GameSpeedBtn;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;
import com.zenneto.app.widget.game.speed.GameSpeedListInfoView;
import com.zenneto.app.widget.game.speed.GameSpeedListResourceDownView;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSpeedListItemHolder extends BaseHolder<GameSpeedItemBean> {
    @FindView(R.id.vc)
    public GameIconLayout iconLayout;
    @FindView(R.id.zc)
    public TextView nameView;
    @FindView(R.id.wc)
    public GameSpeedListInfoView infoView;
    @FindView(R.id.yc)
    public GameSpeedListResourceDownView resourceDownView;
    @FindView(R.id.uc)
    public GameSpeedBtn speedButton;
    @FindView(R.id.s7)
    public GameSpeedLayoutBtn layoutButton;

    @FindView(R.id.super__3)
    public CustomScrollUpDownArticle articleView;

    @FindView(R.id.Og)
    public CustomRecyclerView helperList;
    /**
     * Created in the constructor and kept for the holder's whole life; bind replaces only its
     * items.
     */
    public GameSpeedListHelperAdapter helperAdapter;
    @FindView(R.id.fF)
    public LinearLayout topicLayout;
    public boolean expanded;

    public GameSpeedListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        helperAdapter = new GameSpeedListHelperAdapter();

        helperAdapter.setItemListener(new ItemClickListener<GameHelperTypeItemBean>() {
            @Override
            public void onItemClick(View view, int position, GameHelperTypeItemBean item) {
                // Only the helper's id is sent; the title used for reporting comes back in the
                // detail response.
                requestHelper(view.getContext(), item.id);
            }
        });
        helperList.setAdapter(helperAdapter);
        // A horizontal LinearLayoutManager makes helpers scroll sideways inside the vertical list
        // row.
        helperList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        helperList.setHorizontalDivider(null);
    }

    /**
     * Fetches one helper by id. On success with non-null data it reports the helper's title and
     * lets GameNavigator open it. Null data is ignored without a message, while a failure shows
     * the server's msg as a toast.
     */
    private void requestHelper(Context mContext, int helperId) {
        BoosterApi.getHelperDetail(mContext, helperId, new RequestCallback<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> response) {
                super.onSuccess(response);
                GameHelperItemBean helper = response.data;
                if (helper != null) {
                    SpeedListEvents.reportGameHelperClicks(helper.title);
                    GameNavigator.handleHelperItem(mContext, helper);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameHelperItemBean> response) {
                super.onFailure(response);
                ToastUtil.getInstance().showMessage(response.msg);
            }
        });
    }

    private void requestHelperAt(Context context, List<GameHelperTypeItemBean> helperList, int position) {
        if (helperList != null && !helperList.isEmpty() && helperList.size() > position) {
            requestHelper(context, helperList.get(position).id);
        }
    }

    @Override
    public void bind(GameSpeedItemBean gameSpeedAcceleration, int position) {
        super.bind(gameSpeedAcceleration, position);
        // The tag carries speedGame's id, while onDetailClick searches by localGame's id, so the
        // two can come from different objects of the bean.
        itemView.setTag(gameSpeedAcceleration.speedGame.gameId);

        ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(), gameSpeedAcceleration.getLocalIcon());
        iconLayout.bindSpeedItem(gameSpeedAcceleration);

        String gameName = gameSpeedAcceleration.getGameName();
        nameView.setText(gameName);

        infoView.bindSpeedItem(gameSpeedAcceleration);

        // Shows the resource download view when the game has a resource, swapping it with the info view on state updates
        Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                if (gameSpeedAcceleration.getGameResourceBean() != null) {
                    resourceDownView.setVisibility(View.VISIBLE);
                    // The listener flips the pair on each state update: while a download is in
                    // progress the info view hides, otherwise the info view comes back and the
                    // resource view hides.
                    resourceDownView.bindSpeedItem(gameSpeedAcceleration, new UpdateStateListener() {
                        @Override
                        public void update(boolean isDown) {
                            if (isDown) {
                                infoView.setVisibility(View.GONE);
                                resourceDownView.setVisibility(View.VISIBLE);
                            } else {
                                infoView.setVisibility(View.VISIBLE);
                                resourceDownView.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    infoView.setVisibility(View.VISIBLE);
                    resourceDownView.setVisibility(View.GONE);
                }
            }
        };
        // onStart and onStop both refresh the resource view, while onFinish hides it whether or
        // not a resource exists.
        DownloadLimitHelper.getInstance().dispatchIcpState(gameSpeedAcceleration.getIcpLwbaState(), new LifecycleAdapter() {
            @Override
            public void onStart() {
                refreshTask.run();
            }

            @Override
            public void onStop() {
                refreshTask.run();
            }

            @Override
            public void onFinish() {
                infoView.setVisibility(View.VISIBLE);
                resourceDownView.setVisibility(View.GONE);
            }
        });

        // Both buttons get the same two statistics strings, so their events are grouped under one
        // key pair.
        layoutButton.setTitle("speed", "\u52a0\u901f\u5217\u8868");
        layoutButton.bindItem(gameSpeedAcceleration);

        speedButton.setStatInfo("speed", "\u52a0\u901f\u5217\u8868");
        speedButton.bindItem(gameSpeedAcceleration);
        // Without an item listener the holder handles the state change itself, checking the
        // download URL against the whitelist.
        speedButton.setCallback(new GameSpeedBtn.Callback2() {
            @Override
            public void onStateChanged() {
                if (itemListener != null) {
                    // The view argument is null here, so a listener given to this holder must not
                    // depend on it.
                    itemListener.onItemClick(null, position, gameSpeedAcceleration);
                } else {
                    // localGame can be null, as onDetailClick shows; the resulting
                    // NullPointerException, like any failure while building the dialog, is printed
                    // and swallowed so the row does not crash.
                    try {
                        // A whitelisted download URL only shows a toast. Otherwise a notice dialog
                        // opens, and its confirm button starts the download.
                        if (DownloadManager.getInstance().isWhitelisted(gameSpeedAcceleration.localGame.getDownUrl())) {
                            ToastUtil.getInstance().showResource(R.string.cf);
                        } else {
                            DialogManager.getInstance().showDialogInItsContext(new NoticeDialog(getContext())
                                    .setContent(getResources().getString(R.string.Oe)).setSureCallback(new DialogListener() {
                                        @Override
                                        public void onButtonClick(View dialogView, AlertDialog dialog) {
                                            // Confirming the dialog hands the click on to the info
                                            // view with false as its argument.
                                            infoView.tryHandleClick(false);
                                        }
                                    }));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });

        // Only null hides the topic area; a non-null empty list still leaves it visible.
        topicLayout.setVisibility(gameSpeedAcceleration.appTopicList != null ? View.VISIBLE : View.GONE);
        if (gameSpeedAcceleration.appTopicList != null) {
            articleView.showTopicsWithIcon(gameSpeedAcceleration.appTopicList, new CustomScrollUpDownArticle.TopicSelectListener() {
                @Override
                public void onTopicSelected(String title, String id) {
                    GameNavigator.openEditorRecommendDetail(getContext(), title);
                    SpeedListEvents.reportArticleClicks(id);
                }
            });
        }

        // The bean's own list is replaced by the filtered copy, so rebinding the same bean filters
        // an already filtered list and gives the same result.
        gameSpeedAcceleration.gameHelperList = filterHelpers(gameSpeedAcceleration.gameHelperList);
        if (gameSpeedAcceleration.gameHelperList != null && !gameSpeedAcceleration.gameHelperList.isEmpty()) {
            helperAdapter.setItems(gameSpeedAcceleration.gameHelperList);
        } else {
            // Giving an empty list, instead of skipping the call, clears helpers left over from
            // the game this recycled row showed before.
            helperAdapter.setItems(new ArrayList<>());
        }
        // A full refresh redraws every helper cell after the item list was swapped.
        helperAdapter.notifyDataSetChanged();


    }

    /**
     * Returns the holder so the call can be chained onto construction or binding.
     */
    public GameSpeedListItemHolder setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    // Drops helpers of type 99
    public List<GameHelperTypeItemBean> filterHelpers(List<GameHelperTypeItemBean> helpers) {
        if (helpers == null) {
            return new ArrayList<>();
        }

        List<GameHelperTypeItemBean> resultList = new ArrayList<>();
        for (GameHelperTypeItemBean helper : helpers) {
            if (helper.type != 99) {
                resultList.add(helper);
            }
        }
        return resultList;
    }

    /**
     * Without a localGame the tap only shows a toast and stops. Otherwise it reports the game name
     * and opens a search whose query is the id as text, so gameId 42 searches for "42".
     */
    @ViewClick(R.id.vc)
    public void onDetailClick() {
        if (data.localGame == null) {
            ToastUtil.getInstance().showResource(R.string.Rd);
            return;
        }
        SpeedListEvents.reportSpeedListGameIcon(data.getGameName());
        GameNavigator.openGameSearchByQuery(getContext(), data.localGame.gameId + "");
    }

    @ViewClick(R.id.wc)
    public void onInfoClick() {
        // The tap is reported first, then handed to the info view's own click handling with no
        // view.
        SpeedListEvents.reportSpeedListUpdate(data.getGameName());
        infoView.dispatchClick(null);
    }

}
