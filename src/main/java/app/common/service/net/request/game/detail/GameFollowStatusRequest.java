/*
 * Asks whether the game with the given id is followed, answering with a Boolean from a fixed
 * endpoint.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.BeanRequest;

public class GameFollowStatusRequest extends BeanRequest<Boolean>{
	
	public GameFollowStatusRequest(){
		
	}
	
	public void setGameId(String gameId){
		params.gameId=gameId;
	}

	@Override
	public String getPath() {
		return "game/info/getGameFollowStatus";
	}

}
