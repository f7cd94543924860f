/*
 * Paged comment list for a game, optionally narrowed to one user, whose endpoint depends on
 * switchGameFlag.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public class CommentListRequest extends PagedRequest<CommentItemBean> {
	
	/**
	 * Stored on the request rather than in params; getPath reads it to pick the endpoint family.
	 */
	public int switchGameFlag = 0;
	
	public CommentListRequest(){
		
	}
	
	public void setGameId(String gameId){
		params.gameId=gameId;
	}
	
	public void setSwitchGameFlag(int flag){
		this.switchGameFlag=flag;
	}
	
	public void setOrderType(String type){
		params.orderType=type;
	}
	
	public void setUserId(String userId){
		params.userId=userId;
	}

	@Override
	public String getPath() {
		// Only the value 1 selects the switchGame path; the default 0 or any other value, such as
		// 2, falls through to the game path.
		if(switchGameFlag==1){
			return "switchGame/comment/commentList";
		}
		return "game/comment/commentList";
	}

}
