/*
 * Paged list of a game's update logs, each a VersionInfo, fetched by game id from a fixed path.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.VersionInfo;

public class GameUpdateLogsRequest extends PagedRequest<VersionInfo>{
	
	public GameUpdateLogsRequest(){
		
	}
	
	public void setGameId(String gameId){
		params.gameId=gameId;
	}

	@Override
	public String getPath() {
		return "game/info/getUpdateLogs";
	}

}
