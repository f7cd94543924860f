/*
 * Loads a game's full detail as a GameDetailBean by game id from a fixed endpoint.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.GameDetailBean;

public class GameInfoRequest extends BeanRequest<GameDetailBean> {
	
	public GameInfoRequest(){
		
	}
	
	public void setGameId(String gameId){
		params.gameId=gameId;
	}

	@Override
	public String getPath() {
		return "game/info/getGameInfo";
	}

}
