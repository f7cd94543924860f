/*
 * Fetches a game's star-rating breakdown as a CommentStarBean, using switchGameFlag to pick the
 * endpoint family.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.comment.CommentStarBean;

public class CommentStarRangeRequest extends BeanRequest<CommentStarBean>{
	
	public int switchGameFlag = 0;
	
	public CommentStarRangeRequest(){
		
	}
	
	public void setGameId(String gameId){
		params.gameId=gameId;
	}
	
	public void setSwitchGameFlag(int flag){
		this.switchGameFlag=flag;
	}

	@Override
	public String getPath() {
		// Only 1 switches to the switchGame family; the default 0 and every other value use the
		// game path.
		if(switchGameFlag==1){
			return "switchGame/comment/getStarRange";
		}
		return "game/comment/getStarRange";
	}

}
