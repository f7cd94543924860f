/*
 * Unpaged list of games tied to a game id, returned as GameInfoAndTagBean items from a fixed
 * endpoint.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class RelatedGamesRequest extends ListRequest<GameInfoAndTagBean>{
	
	public RelatedGamesRequest(){
		
	}
	
	public void setGameId(String gameId){
		params.gameId=gameId;
	}

	@Override
	public String getPath() {
		return "game/info/getRelatedGames";
	}

}
