/*
 * Static helpers that open the app's game screens. Most methods build a fresh Intent, fill it with
 * extras under short keys such as "id", "data", "flag", "type" and "title_linear", and pass it to
 * startActivity from ActivityLauncher along with a fragment class and a title. The same key
 * carries different values from one method to the next, so the receiving fragment decides what
 * each key means. Opening a game detail runs through a chain of overloads that fill in defaults
 * and end in openGameDetailPage. handleHelperItem sends a helper item to a dialog, a web page, a
 * scheme route or another method here, according to its numeric type.
 */
package app.common.service.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.format.ConfigManager;
import app.format.SchemeRouter;
import app.common.service.ui.dialog.DialogManager;
import app.vpn.speed.listener.GameDetailLauncher;
import app.dialog.GameHelperDownloadDialog;
import app.qqlogin.UserManager;
import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.activity.GameSpeedDetailActivity;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.settings.PictureViewItemBean;
import com.zenneto.app.fragment.game.GameAdCategoryFragment;
import com.zenneto.app.fragment.game.GameAreaListFragment;
import com.zenneto.app.fragment.game.activity.ActivityTagPagerFragment;
import com.zenneto.app.fragment.game.category.GameCategoryLabelFragment;
import com.zenneto.app.fragment.game.category.GameCategoryNewPaperFragment;
import com.zenneto.app.fragment.game.comment.CommentInfoFragment;
import com.zenneto.app.fragment.game.comment.GameScoreFragment;
import com.zenneto.app.fragment.game.detail.DetailReportFragment;
import com.zenneto.app.fragment.game.detail.GameDetailAppUpdateLogFragment;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;
import com.zenneto.app.fragment.game.detail.GameDetailRecommendFragment;
import com.zenneto.app.fragment.game.feedback.GameRunFeedbackFragment;
import com.zenneto.app.fragment.game.publisher.GamePublisherFragment;
import com.zenneto.app.fragment.game.publisher.GamePublisherPagerFragment;
import com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment;
import com.zenneto.app.fragment.game.recommend.GameEditorRecommendListFragment;
import com.zenneto.app.fragment.game.reserve.GameReservePagerFragment;
import com.zenneto.app.fragment.game.search.GameSearchFragment;
import com.zenneto.app.fragment.game.search.GameSearchReportFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailNewFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailNormalFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedDownloadListFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedTellUsFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedTellUsSuccessFragment;
import com.zenneto.app.fragment.game.tag.GameTagDetailFragment;
import com.zenneto.app.fragment.settings.PictureViewFragment;
import com.zenneto.app.fragment.switchs.SwitchConfigFragment;
import com.zenneto.app.fragment.switchs.SwitchSpeedListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method is static and builds a new Intent on each call.
 */
public class GameNavigator extends ActivityLauncher {

    public static void openGameSpeedTellUs(Context context) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", true);
        // The title is read from string resources through getAppString; "title_linear" is true
        // here, as in openSpeedTellUsSuccess.
        startActivity(context, GameSpeedTellUsFragment.class, getAppString(R.string.text_game_speed_tell_us), intent);
    }

    public static void openGameReserve(Context context) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        startActivity(context, GameReservePagerFragment.class, getAppString(R.string.text_game_reverse), intent);
    }

    public static void openSpeedTellUsSuccess(Context context, String gameName) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", true);
        // The caller's game name is used directly as the screen title.
        startActivity(context, GameSpeedTellUsSuccessFragment.class, gameName, intent);
    }

    public static void openCommentInfo(Context context, CommentItemBean commentBean, GameInfo gameInfo, boolean isReply, int mFlag, String gameName) {
        Intent intent = new Intent();
        intent.putExtra("data", commentBean);
        intent.putExtra("game_data", gameInfo);
        intent.putExtra("flag", isReply);
        intent.putExtra("type", mFlag);
        // TextUtils.isEmpty treats null and "" alike, so either one gets a default title. For
        // example, isReply true with gameName "" gives text_comment_reply_detail, and isReply
        // false gives text_comment_detail.
        if (TextUtils.isEmpty(gameName)) {
            gameName = getAppString(isReply ? R.string.text_comment_reply_detail : R.string.text_comment_detail);
        }
        startActivity(context, CommentInfoFragment.class, gameName, intent);
    }

    public static void openCommentInfo(Context context, CommentItemBean commentBean, GameInfo gameInfo, boolean isReply, int mFlag) {
        // Passes "" so the title always falls back to the reply or comment-detail resource.
        openCommentInfo(context, commentBean, gameInfo, isReply, mFlag, "");
    }

    public static void openGameUpdateLog(Context context, String gameId, GameInfo gameInfo) {
        Intent intent = new Intent();
        intent.putExtra("id", gameId);
        intent.putExtra("data", gameInfo);
        startActivity(context, GameDetailAppUpdateLogFragment.class, getAppString(R.string.text_game_detail_update_log_list), intent);
    }

    public static void openAssistPlug(final Context context, AssistPlugItemBean assistPlugItemBean) {
        // Converts the plugin item into a speed bean, then hands it to GameDetailLauncher with a
        // fixed set of arguments. ViewUtils.getContext resolves which context is passed to the
        // launcher.
        GameSpeedCCBean.AssistPlugSpeedBean mItemBean = GameSpeedCCBean.AssistPlugSpeedBean.buildBean(assistPlugItemBean);
        GameDetailLauncher.launch(ViewUtils.getContext(context), mItemBean, "", "", false, false, 1, "", false, true, 0, true);
    }

    public static void openAdCategory(Context context, String id, String name) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        startActivity(context, GameAdCategoryFragment.class, name, intent);
    }

    public static void openAreaList(Context context, String id, String name) {
        Intent intent = new Intent();
        // Unlike its neighbours, the id goes under the key "code", not "id".
        intent.putExtra("code", id);
        startActivity(context, GameAreaListFragment.class, name, intent);
    }

    public static void openCategoryLabel(Context context) {
        // The title is a hard-coded literal here, not a string resource.
        startActivity(context, GameCategoryLabelFragment.class, "全部分类", new Intent());
    }

    public static void openRunFeedback(Context context, GameSpeedItemBean gameSpeedItemBean) {
        Intent intent = new Intent();
        // A null bean leaves the "data" extra absent, so the fragment opens without a preselected
        // game.
        if (gameSpeedItemBean != null) {
            intent.putExtra("data", gameSpeedItemBean);
        }
        startActivity(context, GameRunFeedbackFragment.class, getAppString(R.string.text_run_feedback_title), intent);
    }

    public static void openGameScore(Context context, String gameId) {
        Intent intent = new Intent();
        intent.putExtra("id", gameId);
        // Sends only the game id, with the write-comment title. openGameScoreWithComment sends a
        // full GameInfo and uses a different title.
        startActivity(context, GameScoreFragment.class, getAppString(R.string.text_write_comment), intent);
    }

    public static void openGameScoreWithInfo(Context context, GameInfo gameInfo) {
        // Passes a null comment, so the score screen gets game data only.
        openGameScoreWithComment(context, gameInfo, null);
    }

    public static void openGameScoreWithComment(Context context, GameInfo gameInfo, CommentItemBean commentBean) {
        Intent intent = new Intent();
        intent.putExtra("game_data", gameInfo);
        // Unlike openRunFeedback, the key is written even when commentBean is null.
        intent.putExtra("data", commentBean);
        startActivity(context, GameScoreFragment.class, getAppString(R.string.text_game_score), intent);
    }

    public static void openEditorRecommendList(Context context, String name, String gameId) {
        Intent intent = new Intent();
        intent.putExtra("id", gameId);
        startActivity(context, GameEditorRecommendListFragment.class, name, intent);
    }

    public static void openEditorRecommend(Context context) {
        // Passes an empty game id together with the editor-recommend title.
        openEditorRecommendList(context, getAppString(R.string.text_game_editor_recommend), "");
    }

    public static void openPictureView(Context context, List<PictureViewItemBean> data, int position, boolean isLoadServer) {
        // Copies the caller's List into an ArrayList so it can be stored as a Serializable extra;
        // a null list throws at addAll.
        ArrayList<PictureViewItemBean> list = new ArrayList<>();
        list.addAll(data);
        Intent intent = new Intent();
        intent.putExtra("data", list);
        // position is the index of the picture to show first; the other extras are screen-display
        // flags for the picture viewer.
        intent.putExtra("index", position);
        intent.putExtra("flag", isLoadServer);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("hide_nav", true);
        intent.putExtra("has_title", false);
        startActivity(context, PictureViewFragment.class, getAppString(R.string.text_picture_view), intent);
    }

    /**
     * 跳转到活动列表
     */
    public static void openActivityTagList(Context context) {
        // Id 0 is the default passed to the activity tag pager.
        openActivityTagPager(context, 0);
    }

    public static void openGameSpeedDownloadList(Activity activity, int requestCode) {
        // The chosen result comes back to the given activity under requestCode, so this takes an
        // Activity rather than a Context.
        startActivityForResult(activity, GameSpeedDownloadListFragment.class, getAppString(R.string.text_run_feedback_chose_game), new Intent(), requestCode);
    }

    public static void openReport(Context context, String gameId, String type) {
        // Calling equals on the literal makes a null type safe; only the exact value "game" picks
        // the game-report title, and every other type gets the generic report title.
        openDetailReport(context, gameId, type, "game".equals(type) ? getAppString(R.string.text_game_report) : getAppString(R.string.text_report));
    }

    public static void openCategoryNewPaper(Context context, GameTagInfo gameTagInfo) {
        Intent intent = new Intent();
        intent.putExtra("data", gameTagInfo);
        // A null tag gives an empty title, but the null is still stored under "data".
        startActivity(context, GameCategoryNewPaperFragment.class, gameTagInfo == null ? "" : gameTagInfo.name, intent);
    }
    /**
     * 打开标签详情: the tag's games below a header with the tag's image and description.
     */
    public static void openGameTagDetail(Context context, GameTagInfo gameTagInfo) {
        Intent intent = new Intent();
        intent.putExtra("data", gameTagInfo);
        intent.putExtra("flag", true);
        // gameTagInfo must be non-null because its name is read directly.
        startActivity(context, GameTagDetailFragment.class, gameTagInfo.name, intent);
    }

    /**
     * 处理辅助点击事件
     */
    public static void handleHelperItem(Context context, GameHelperItemBean helperItemBean) {
        // helperItemBean must be non-null. Types without a case here fall through the switch and
        // do nothing.
        switch (helperItemBean.type) {
            case 1://下载辅助
                // The listener callbacks are empty, so the dialog handles its buttons itself. The
                // builder chain turns on download and fills in the URL, version and package name;
                // the numeric gameId becomes a String through + "".
                GameHelperDownloadDialog dialog = new GameHelperDownloadDialog(context, helperItemBean.downloadPopupContent,
                        new GameHelperDownloadDialog.DownloadDialogListener() {
                            @Override
                            public void onKnowClicked() {

                            }

                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).enableDownload().setDownloadUrl(helperItemBean.downloadUrl).setGameId(helperItemBean.gameId + "")
                        .setGameVersion(helperItemBean.downloadVersion)
                        .setPkgName(helperItemBean.downloadPckName);
                // DialogManager shows the dialog in the context the dialog was built with.
                DialogManager.getInstance().showDialogInItsContext(dialog);
                break;
            case 2://FAQ
                // Concatenating with "" turns a null faqUrl into the text "null" rather than
                // passing null on.
                PageNavigator.openWebPageSimple(context, helperItemBean.faqUrl + "", helperItemBean.title);
                break;
            case 3://攻略
                openEditorRecommendDetail(context, helperItemBean.articleId);
                break;
            case 4://内链
                // The inner link is passed both as the target and as the last argument, with the
                // route type "inner_link". Case 6 follows the same pattern with "outer_link".
                SchemeRouter.handleScheme(context, "inner_link", helperItemBean.innerLink, helperItemBean.title, "", helperItemBean.innerLink);
                break;
            case 5://弹窗 不可以下载
                // Same dialog type as case 1, but it shows popupContent and has download disabled,
                // so no URL or package is set.
                GameHelperDownloadDialog noDownloadDialog = new GameHelperDownloadDialog(context, helperItemBean.popupContent,
                        new GameHelperDownloadDialog.DownloadDialogListener() {
                            @Override
                            public void onKnowClicked() {

                            }

                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).disableDownload();
                DialogManager.getInstance().showDialogInItsContext(noDownloadDialog);
                break;
            case 6://外链
                SchemeRouter.handleScheme(context, "outer_link", helperItemBean.outLink, helperItemBean.title, "", helperItemBean.outLink);
                break;
            case 7://游戏详情 通过包名跳转
                // The numeric game id, as a String, is passed as the package-name argument and
                // goes down the game-detail overload chain.
                openGameSearchByQuery(context, helperItemBean.gameId + "");
                break;
            case 8://辅助内置加速插件
                // A missing assist bean makes this case a no-op rather than a crash in buildBean.
                if (helperItemBean.assist != null) {
                    openAssistPlug(context, helperItemBean.assist);
                }
                break;
            case 9://辅助工具内置精简详情页
                // Opens the detail page in assist-tool mode, with the tool id and the game id
                // converted to Strings. The second assist flag and the limit-free flag are both
                // false.
                openGameDetailInternal(context, true, String.valueOf(helperItemBean.auxiliaryToolId), String.valueOf(helperItemBean.gameId),
                        false, false);
                break;
            case 118://运行反馈
                // Converts the helper item into a speed item so the feedback screen gets the game
                // preselected.
                openRunFeedback(context, GameSpeedItemBean.buildItemBean(helperItemBean));
                break;
        }
    }

    public static void openGameSearchReport(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        startActivity(context, GameSearchReportFragment.class, getAppString(R.string.text_game_tell_us), intent);
    }

    public static void openDetailReport(Context context, String gameId, String type, String title) {
        Intent intent = new Intent();
        intent.putExtra("id", gameId);
        intent.putExtra("type", type);
        startActivity(context, DetailReportFragment.class, title, intent);
    }

    public static void openActivityTagPager(Context context, int id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        // The title is a hard-coded literal, like in openCategoryLabel.
        startActivity(context, ActivityTagPagerFragment.class, "活动列表", intent);
    }

    public static void openSwitchConfig(Context context, GameSpeedCCBean bean) {
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        // openSwitchConfig and openSwitchSpeedList share the same title resource.
        startActivity(context, SwitchConfigFragment.class, getAppString(R.string.text_switch_game), intent);
    }

    public static void openSwitchSpeedList(Context context) {
        startActivity(context, SwitchSpeedListFragment.class, getAppString(R.string.text_switch_game), new Intent());
    }

    public static void openGameDetailSimple(Context context, String pkgName, boolean mIsAssistPlug, boolean isLimitFree) {
        // Not in assist-tool mode, so the assist tool id is empty.
        openGameDetailInternal(context, false, "" /*辅助工具id*/, pkgName, mIsAssistPlug, isLimitFree);
    }

    /**
     * 打开游戏详情
     */
    public static void openGameSearchByQuery(Context context, String pkgName) {
        // Opens the detail page through openGameDetailByPackage with the assist flag false.
        openGameDetailByPackage(context, pkgName, false);
    }

    /**
     * 通过包名打开游戏详情
     */
    public static void openGameDetailByPackage(Context context, String pkgName, boolean mIsAssistPlug) {
        // Adds isLimitFree false and continues down the chain.
        openGameDetailSimple(context, pkgName, mIsAssistPlug, false);
    }

    /**
     * 内部详情
     *
     * @param context      上下文
     * @param isAssistPlug 是否辅助工具
     * @param assistId     辅助工具的id
     */
    public static void openGameDetailInternal(Context context, boolean isAssistPlug, String assistId, String pkgName, boolean mIsAssistPlug, boolean isLimitFreeGame) {
        // Adds needTranslucentShortCutsPanel false.
        openGameDetailFull(context, isAssistPlug, assistId, pkgName, mIsAssistPlug, isLimitFreeGame, false);
    }

    public static void openGameDetailFull(Context context, boolean isAssistPlug, String assistId, String pkgName, boolean mIsAssistPlug, boolean isLimitFreeGame, boolean needTranslucentShortCutsPanel) {
        // A null switch item means "data" holds null for every path except
        // openGameDetailFromSwitch.
        openGameDetailPage(context, isAssistPlug, assistId, pkgName, mIsAssistPlug, isLimitFreeGame, needTranslucentShortCutsPanel, null);
    }

    public static void openGameDetailFromSwitch(Context context, SwitchSpeedItemBean item) {
        // The switch item's id is converted to a String and used as the detail id, and the item
        // itself travels as "data".
        openGameDetailPage(context, false, "", String.valueOf(item.getId()), false, false, false, item);
    }

    public static void openGameDetailPage(Context context, boolean isAssistPlug, String assistId, String pkgName, boolean mIsAssistPlug, boolean isLimitFreeGame, boolean needTranslucentShortCutsPanel, SwitchSpeedItemBean item) {
        Intent intent = new Intent();
        // Despite its name, pkgName can hold a package name or a numeric game id, depending on the
        // caller.
        intent.putExtra("id", pkgName);
        // isAssistPlug and mIsAssistPlug are separate flags, stored under "is_assist_plug" and
        // "flag" respectively.
        intent.putExtra("is_assist_plug", isAssistPlug).putExtra("assist_plug_toolid", assistId);
        intent.putExtra("flag", mIsAssistPlug);
        intent.putExtra("title_linear", false);
        // The limit-free flag goes under "flag_comment" and the shortcut-panel flag under
        // "flag_comment_to_top", so these keys must match what the detail fragment reads.
        intent.putExtra("flag_comment", isLimitFreeGame);
        intent.putExtra("flag_comment_to_top", needTranslucentShortCutsPanel);
        intent.putExtra("data", item);
        startActivity(context, GameDetailPagerFragment.class, getAppString(R.string.text_game_detail), intent);
    }

    public static void openGameRecommend(Context context, String packageName) {
        Intent intent = new Intent();
        intent.putExtra("id", packageName);
        startActivity(context, GameDetailRecommendFragment.class, getAppString(R.string.text_game_detail_recommend), intent);
    }

    /**
     * 打开加速详情
     *
     * @param context     上下文
     * @param speedCCBean 加速实体类
     * @param mappingId   映射id
     * @param isLimitFree 是否限时免费
     */
    public static void openSpeedDetailWithMapping(Context context, GameSpeedCCBean speedCCBean, int mappingId, boolean isLimitFree) {
        // The caller's bean is changed in place before it goes into the intent, so the caller sees
        // the new mappingId and isLimitFree afterwards.
        speedCCBean.mappingId = mappingId;
        speedCCBean.isLimitFree = isLimitFree;
        Intent intent = buildSpeedIntent(context, speedCCBean, mappingId);
        // The config mode is checked before VIP status. In legacy mode every user gets
        // GameSpeedDetailNewFragment; otherwise a VIP gets GameSpeedDetailFragment and everyone
        // else gets GameSpeedDetailNormalFragment.
        if (ConfigManager.getInstance().isLegacyMode()) {
            startActivity(context, GameSpeedDetailNewFragment.class, speedCCBean.name, intent);
        } else {
            if (UserManager.getInstance().isVip()) {
                startActivity(context, GameSpeedDetailFragment.class, speedCCBean.name, intent);
            } else {
                startActivity(context, GameSpeedDetailNormalFragment.class, speedCCBean.name, intent);
            }
        }
    }

    public static void openSpeedDetail(Context context, GameSpeedCCBean speedCCBean, int startPriority) {
        // startPriority is used as the mapping id, and isLimitFree is forced to false, which also
        // overwrites that field on the caller's bean.
        openSpeedDetailWithMapping(context, speedCCBean, startPriority, false);
    }

    /**
     * 构建CC加速Intent
     *
     * @param context  上下文
     * @param ccBean   CC实体类
     * @param priority 映射id
     * @return 传出数据
     */
    public static Intent buildSpeedIntent(Context context, GameSpeedCCBean ccBean, int priority) {
        // The context is used only to build an explicit component for GameSpeedDetailActivity.
        Intent intent = new Intent(context, GameSpeedDetailActivity.class);
        intent.putExtra("title_linear", false);
        intent.putExtra("data", ccBean);
        intent.putExtra("mapping_id", priority);
        // setFlags replaces any existing flags. NEW_TASK lets a non-Activity context start the
        // activity, and SINGLE_TOP delivers the intent to an instance already on top instead of
        // stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void openSearch(Context context) {
        // Both the open type and the search type default to 0.
        openSearchWithType(context, 0);
    }

    public static void openSearchWithType(Context context, int openType) {
        openSearchPage(context, openType, 0);
    }

    public static void openSearchPage(Context context, int openType, int searchType) {
        Intent intent = new Intent();
        // The open type goes under "id" and the search type under "type".
        intent.putExtra("id", openType);
        intent.putExtra("type", searchType);
        startActivity(context, GameSearchFragment.class, getAppString(R.string.text_search), intent);
    }

    public static void openPublisher(Context context, String publisherId, String publisherName, String gameId) {
        Intent intent = new Intent();
        // The publisher id goes under "id" and the game id under "event_id".
        intent.putExtra("id", publisherId);
        intent.putExtra("event_id", gameId);
        startActivity(context, GamePublisherFragment.class, publisherName, intent);
    }

    public static void openPublisherPager(Context context, String publisherName, String publisherId) {
        Intent intent = new Intent();
        // Unlike openPublisher, the publisher id goes under "event_id" here. The name comes before
        // the id in this signature, so callers must not swap them.
        intent.putExtra("event_id", publisherId);
        intent.putExtra("has_title", false);
        startActivity(context, GamePublisherPagerFragment.class, publisherName, intent);
    }

    /**
     * 打开编辑推荐详情
     *
     * @param context       上下文
     * @param editorLabelId 文章id
     */
    public static void openEditorRecommendDetail(Context context, String editorLabelId) {
        Intent intent = new Intent();
        intent.putExtra("id", editorLabelId);
        intent.putExtra("title_linear", false);
        // The title is left empty, so the detail screen has to provide its own heading.
        startActivity(context, GameEditorRecommendDetailFragment.class, "", intent);
    }
}
