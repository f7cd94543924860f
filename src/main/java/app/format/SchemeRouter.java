/*
 * Routes a route-key string to a destination screen. Most in-app pages are opened by building a
 * SchemeActivity URL from a path, plus an "id" parameter where needed, and passing it to
 * openBrowser. Area, ad-category, publisher, comment and speed pages go through GameNavigator, and
 * the two link keys use targetUrl through AppUtils or PageNavigator. An empty targetValue falls
 * back to gameId, and unknown keys do nothing. openScheme passes an empty targetUrl, so the link
 * keys open nothing when called through it.
 */
package app.format;

import android.content.Context;
import android.text.TextUtils;

import app.common.service.ui.AppUtils;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.util.LogUtils;

import com.zenneto.app.activity.SchemeActivity;
import com.zenneto.app.bean.game.comment.CommentBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;

public class SchemeRouter {
    /**
     * Keys are matched case-sensitively by the switch below, including the upper-case
     * GAME_SPEED_DETAIL.
     */
    public static final String AD_CATEGORY_SCHEME = "game_ad_category"; //游戏广告分类落地页
    public static final String DETAIL_EDITOR_SCHEME = "editor_detail"; //编辑推荐详情页
    public static final String PUBLISHER_SCHEME = "game_publisher"; //游戏运营商平台页
    public static final String OUTER_LINK_SCHEME = "outer_link"; //外部网页
    public static final String INNER_LINK_SCHEME = "inner_link"; //内部网页
    public static final String EDITOR_LIST_SCHEME = "editor_list"; //编辑推荐列表页
    public static final String AREA_SCHEME = "game_area"; //游戏专区
    public static final String APP_DOWN_SCHEME = "app_down"; //应用下载页
    public static final String COMMENT_DETAIL_SCHEME = "comment_detail"; //评论详情页
    public static final String RESERVE_SCHEME = "game_reserve"; //预约游戏页
    public static final String APP_UPDATE_SCHEME = "app_update"; //应用更新页
    public static final String GAME_SPEED_SCHEME = "GAME_SPEED_DETAIL"; //游戏网速优化详情
    public static final String GAME_DETAIL_SCHEME = "game_detail";//游戏详情落地页

    /**
     * 打开Scheme页面
     */
    public static void openScheme(Context context, String targetScheme,String targetValue, String gameName, String gameId)
    {
        // Passes "" as targetUrl, so OUTER_LINK and INNER_LINK routes have no effect from here.
        handleScheme(context, targetScheme,targetValue,gameName,gameId,"");
    }

    /**
     * 处理Scheme
     * @param targetScheme //路由标识
     * @param targetValue //服务参数
     * @param gameName //游戏名称
     * @param gameId //游戏ID
     * @param targetUrl //入口跳转url
     */
    public static void handleScheme(Context context,
                                     String targetScheme, String targetValue, String gameName,String gameId,String targetUrl)
    {
        // Lets callers that only supply a game id still reach id-based pages.
        if(TextUtils.isEmpty(targetValue))
        {
            targetValue = gameId;
        }

        // Java's string switch throws NullPointerException on a null key, so targetScheme must not
        // be null.
        switch (targetScheme)
        {
            case GAME_DETAIL_SCHEME: //游戏详情落地页
            {
                // Both targetValue and gameId were empty, so there is no id to put in the URL.
                if(TextUtils.isEmpty(targetValue))
                    return;

                // Any exception from building or opening the URL is printed and swallowed, so the
                // caller is never told the route failed.
                try {
                    String url = new SchemeActivity
                            .SchemeUrlBuilder("/game_detail")
                            .addParam("id", targetValue)
                            .build();
                    SchemeActivity.openBrowser(url);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case EDITOR_LIST_SCHEME: //编辑推荐列表页
            {
                // List, download, update and reserve pages take no id and ignore targetValue.
                String url = new SchemeActivity.SchemeUrlBuilder("/editor_list").build();
                SchemeActivity.openBrowser( url);
                return;
            }
            case DETAIL_EDITOR_SCHEME: //编辑推荐详情页
            {
                if(TextUtils.isEmpty(targetValue))
                    return;
                String url = new SchemeActivity.SchemeUrlBuilder("/editor_detail").addParam("id", targetValue).build();
                SchemeActivity.openBrowser(url);
                return;
            }
            case AREA_SCHEME: //游戏专区页
            {
                if(TextUtils.isEmpty(targetValue))
                    return;
                try {
                    // targetValue is the area id and gameName the title. Failures are printed and
                    // swallowed.
                    GameNavigator.openAreaList(context,targetValue,gameName);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case AD_CATEGORY_SCHEME: //游戏广告分类落地页
            {
                if(TextUtils.isEmpty(targetValue))
                    return;
                GameNavigator.openAdCategory(context,targetValue,gameName);
                return;
            }
            case PUBLISHER_SCHEME: //游戏运营商平台页
            {
                if(TextUtils.isEmpty(targetValue))
                    return;
                // The fourth argument is always passed as an empty string.
                GameNavigator.openPublisher(context,targetValue,gameName,"");
                return;
            }
            case APP_DOWN_SCHEME: //应用下载页
            {
                String url = new SchemeActivity.SchemeUrlBuilder("/app_down").build();
                SchemeActivity.openBrowser(url);
                return;
            }
            case APP_UPDATE_SCHEME: //应用更新页
            {
                String url = new SchemeActivity.SchemeUrlBuilder("/app_update").build();
                SchemeActivity.openBrowser(url);
                return;
            }
            case COMMENT_DETAIL_SCHEME: //评论详情页
            {
                try {
                    if(TextUtils.isEmpty(targetValue))
                        return;
                    CommentItemBean mCommentItemBean = new CommentItemBean();
                    mCommentItemBean.comment = new CommentBean();
                    // The id must be a decimal int: "123" gives 123, while "abc" throws
                    // NumberFormatException, which is caught below, and no page opens.
                    mCommentItemBean.comment.id = Integer.parseInt(targetValue);
                    GameNavigator.openCommentInfo(context,mCommentItemBean,null,false,1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case OUTER_LINK_SCHEME: //外链
            {
                // Link routes use targetUrl rather than targetValue and are skipped when it is
                // empty.
                if(!TextUtils.isEmpty(targetUrl))
                    AppUtils.getInstance().openUrl(targetUrl);
                return;
            }
            case INNER_LINK_SCHEME: //内链
            {
                if(!TextUtils.isEmpty(targetUrl))
                    PageNavigator.openWebPageSimple(context,targetUrl,gameName);
                return;
            }
            case RESERVE_SCHEME: //游戏预约
            {
                String url = new SchemeActivity.SchemeUrlBuilder("/game_reserve").build();
                SchemeActivity.openBrowser(url);
                return;
            }
            case GAME_SPEED_SCHEME:
            {
                LogUtils.logDebugMessage("SchemeUtils TYPE_GAME_SPEED_DETAIL");
                GameSpeedCCBean mGameSpeedCCBean = new GameSpeedCCBean();
                // Here targetValue is read as a package name, although it may hold the gameId
                // fallback from above.
                mGameSpeedCCBean.packageName = targetValue;
                mGameSpeedCCBean.name = gameName;
                mGameSpeedCCBean.gameId = gameId;
                GameNavigator.openSpeedDetail(context, mGameSpeedCCBean,0);
                return;
            }
            default:
                // Unknown keys are silently ignored.
                break;
        }
    }

}
