/*
 * Holds endpoint path constants plus static helpers that each create a fresh request object, copy
 * the arguments into it, attach the caller's callback or listener and call execute. The helpers
 * return void and keep no state between calls, so the callback they attach is the only result
 * channel they set up. getHelperTypes and getSpeedTop each pick one of two request classes from
 * the fromTool flag and read only the arguments of the chosen branch. Helpers that take a Context
 * set it on the request; the others leave it unset.
 */
package app.api;

import android.content.Context;

import app.common.service.net.request.AckRequest;
import app.common.service.net.request.AuthByMappingRequest;
import app.common.service.net.request.AuthByServerRequest;
import app.common.service.net.request.FeedbackRequest;
import app.common.service.net.request.MyGamesRequest;
import app.common.service.net.request.OfflineRequest;
import app.common.service.net.request.RegionsRequest;
import break_.static_.else_.throw_.else_.goto_.speed.GpmPageDataRequest;
import break_.static_.else_.throw_.else_.goto_.speed.HelperDetailRequest;
import break_.static_.else_.throw_.else_.goto_.speed.HelperTypeByGameRequest;
import break_.static_.else_.throw_.else_.goto_.speed.HelperTypeByToolIdRequest;
import break_.static_.else_.throw_.else_.goto_.speed.PreventOfflineTutorialRequest;
import break_.static_.else_.throw_.else_.goto_.speed.ToolPageDataRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.net.response.callback.ResponseListener;

import com.ss.android.bean.VPNDataBean;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.speed.GameDisConnectBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedAckBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedTopBean;

import java.util.List;

/**
 * Every member is static, so the class is used through its name and holds no per-instance or
 * mutable state.
 */
public class BoosterApi {
	/**
	 * 获取我的游戏
	 */
	public static final String MY_GAME_NEW = "booster/server/getMyGameNew";
	/**
	 * 根据服务器ID获取加速节点授权信息
	 */
	public static final String SERVER_AUTH_BY_SERVER_ID = "booster/server/getServerAuthByServerId";

	/**
	 * 根据MappingID获取加速节点授权信息
	 */
	public static final String SERVER_AUTH_BY_MAPPING_ID = "booster/server/getServerAuthByMappingId";
	/**
	 * 加速ack
	 */
	public static final String ACK = "booster/server/ack";
	/**
	 * 加速反馈
	 */
	public static final String FEEDBACK = "booster/server/feedback";
	/**
	 * 小助手详情
	 */
	public static final String HELPER_DETAIL = "game/helper/detail";

	/**
	 * 根据gpmId获取小助手列表
	 */
	public static final String HELPER_LIST_BY_GPM_ID = "game/helper/getListByGpmId";

	/**
	 * 根据工具ID获取小助手列表
	 */
	public static final String HELPER_LIST_BY_TOOL_ID = "auxiliaryTool/helper/getListByToolId";
	/**
	 * 上报连接状态
	 */
	public static final String UPLOAD_CONNECTED_STATUS = "booster/server/uploadConnectedStatus";
	/**
	 * 获取最新活动横幅
	 */
	public static final String LAST_ACTIVITY_BANNER = "activity/appBanner/getLastActivityBanner";

	/**
	 * APP_CLIENT_LOG and UNAVAILABLE both sit under the mu/ccNodes prefix, apart from the
	 * booster/server paths above.
	 */
	public static final String APP_CLIENT_LOG = "mu/ccNodes/appClientLog";

	public static final String UNAVAILABLE = "mu/ccNodes/unavailable";

	public static final String REGIONS = "game/info/getRegions";

	public static final String OFFLINE = "booster/server/offline";


	/**
	 * A one-character separator string, not an endpoint path like the constants above.
	 */
	public static final String HASH_SIGN = "#";

	/**
	 * Fills the request in the order every helper here uses: parameters, then the context where
	 * one is taken, then the callback, and execute last, so the request is fully configured before
	 * it runs.
	 */
	public static void getHelperDetail(Context context, int id, RequestCallback<GameHelperItemBean> callback) {
		HelperDetailRequest request = new HelperDetailRequest();
		request.setId(id);
		request.setContext(context);
		request.setCallback(callback);
		request.execute();
	}

	/**
	 * Takes no Context, so none is set; the game and server ids go in unchanged and the listener
	 * becomes the callback.
	 */
	public static void getVpnData(String gameId, String serverId, ResponseListener<VPNDataBean> listener) {
		AuthByServerRequest request = new AuthByServerRequest();
		request.setGameId(gameId);
		request.setServerId(serverId);
		request.setCallback(listener);
		request.execute();
	}


	/**
	 * Single-key variant of getVpnData: only the mapping id is set, and the result type is the
	 * same VPNDataBean.
	 */
	public static void getVpnDataByMappingId(String mappingId, ResponseListener<VPNDataBean> listener) {
		AuthByMappingRequest request = new AuthByMappingRequest();
		request.setMappingId(mappingId);
		request.setCallback(listener);
		request.execute();
	}


	public static void getMyGames(Context context, String uid, RequestCallback<List<GameSpeedItemBean>> callback) {
		MyGamesRequest request = new MyGamesRequest();
		request.setPackageNames(uid);
		request.setCallback(callback);
		request.setContext(context);
		request.execute();
	}


	/**
	 * Built by chaining, so each AckRequest setter returns the request; the int port is sent as
	 * its decimal string, e.g. 8080 becomes "8080".
	 */
	public static void sendAck(int port, String mappingId, ResponseListener<GameSpeedAckBean> listener) {
		new AckRequest().setPort(String.valueOf(port)).setServerId(mappingId).setCallback(listener).execute();
	}


	/**
	 * fromTool picks the request: true sends only toolId, false sends appName as the game id plus
	 * gpmId; the other branch's arguments are never read, so they may be null here.
	 */
	public static void getHelperTypes(Context context, boolean fromTool, String toolId, String appName, String gpmId, RequestCallback<List<GameHelperTypeItemBean>> callback) {
		if (fromTool) {
			HelperTypeByToolIdRequest request = new HelperTypeByToolIdRequest();
			request.setToolId(toolId);
			request.setContext(context);
			request.setCallback(callback);
			request.execute();
		} else {
			HelperTypeByGameRequest request = new HelperTypeByGameRequest();
			request.setGameId(appName);
			request.setGpmId(gpmId);
			request.setContext(context);
			request.setCallback(callback);
			request.execute();
		}
	}


	/**
	 * Sends an OfflineRequest with no fields, context or callback set, so the caller gets nothing
	 * back from this method.
	 */
	public static void clearHelperCache() {
		new OfflineRequest().execute();
	}


	public static void getRegions(String gameId, ResponseListener<List<RegionInfo>> listener) {
		RegionsRequest request = new RegionsRequest();
		request.setGameId(gameId);
		request.setCallback(listener);
		request.execute();
	}

	/**
	 * Builds a FeedbackRequest from the name, package and minimum version; the int code is sent as
	 * a string, e.g. 21 becomes "21", and the listener receives a String result.
	 */
	public static void getServerAuth(Context applicationContext, String name, String packageName, int minVpnVersionCode, String minVpnVersionName, ResponseListener<String> listener) {
		FeedbackRequest request = new FeedbackRequest();
		request.setName(name);
		request.setPackageName(packageName);
		request.setVersionCode(String.valueOf(minVpnVersionCode));
		request.setVersionName(minVpnVersionName);
		request.setContext(applicationContext);
		request.setCallback(listener);
		request.execute();
	}

	/**
	 * Same fromTool switch as getHelperTypes: true sends pkg as the tool id to
	 * ToolPageDataRequest, false sends gpmId to GpmPageDataRequest; both deliver a
	 * GameSpeedTopBean.
	 */
	public static void getSpeedTop(Context context, boolean fromTool,String pkg, String gpmId, RequestCallback<GameSpeedTopBean> callback) {
		if (fromTool){
			ToolPageDataRequest request = new ToolPageDataRequest();
			request.setToolId(pkg);
			request.setContext(context);
			request.setCallback(callback);
			request.execute();
		}else {
			GpmPageDataRequest request = new GpmPageDataRequest();
			request.setGpmId(gpmId);
			request.setContext(context);
			request.setCallback(callback);
			request.execute();
		}

	}

	/**
	 * The romCode is passed through unchanged as the request's only parameter.
	 */
	public static void getDisconnectInfo(Context context, String romCode,RequestCallback<GameDisConnectBean> callback) {
		PreventOfflineTutorialRequest request = new PreventOfflineTutorialRequest();
		request.setRomCode(romCode);
		request.setContext(context);
		request.setCallback(callback);
		request.execute();
	}
}
