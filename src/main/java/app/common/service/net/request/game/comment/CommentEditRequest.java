/*
 * Edits an existing comment by id with new text and images; it does not override getPath, so its
 * endpoint comes from BeanRequest.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.comment.CommentBean;

public class CommentEditRequest extends BeanRequest<CommentBean>{
	
	public CommentEditRequest(){
		
	}
	
	public void setCommentId(String commentId){
		params.commentId=commentId;
	}
	
	public void setContent(String content){
		params.content=content;
	}
	
	/**
	 * A null imgs argument throws NullPointerException from the toString call.
	 */
	public void setImgs(String imgs){
		params.imgs=imgs.toString();
	}

}
