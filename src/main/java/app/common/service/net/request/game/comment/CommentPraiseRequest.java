/*
 * Praises a game comment, choosing between two endpoint families with switchGameFlag;
 * CancelPraiseRequest extends it and swaps the paths.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

/**
 * String is final, so T can only ever be String.
 */
public class CommentPraiseRequest<T extends String> extends BeanRequest<T>{
	
	public int switchGameFlag;
	
	public CommentPraiseRequest(){
		
	}
	
	public void setCommentId(String id){
		params.commentId=id;
	}

	@Override
	public String getPath() {
		if(switchGameFlag==1){
			return "switchGame/comment/praise";
		}
		return "game/comment/praise";
	}

	public void setSwitchGameFlag(int switchGameFlag) {
		this.switchGameFlag = switchGameFlag;
	}

}
