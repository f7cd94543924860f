/*
 * Posts a game comment with text, images, a star value and an optional comment id, and returns a
 * CommentBean; switchGameFlag decides whether the switchGame or game endpoint is used.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.comment.CommentBean;

public class CommentSubmitRequest extends BeanRequest<CommentBean>{
	
	public int switchGameFlag = 0;
	
	public CommentSubmitRequest(){
		
	}
	
	public void setGameId(String gameId){
		params.gameId=gameId;
	}
	
	public void setSwitchGameFlag(int flag){
		this.switchGameFlag=flag;
	}
	
	public void setContent(String content){
		params.content=content;
	}
	
	/**
	 * imgs must be non-null, since toString is called on it.
	 */
	public void setImgs(String imgs){
		params.imgs=imgs.toString();
	}
	
	public void setStar(String star){
		params.star=star;
	}
	
	public void setCommentId(String commentId){
		params.commentId=commentId;
	}

	@Override
	public String getPath() {
		if(switchGameFlag==1){
			return "switchGame/comment/comment";
		}
		return "game/comment/comment";
	}

}
