/*
 * Paged list of replies to a comment with an order type; with no getPath override, the endpoint
 * comes from PagedRequest.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public class CommentReplyRequest extends PagedRequest<CommentItemBean>{
	
	public CommentReplyRequest(){
		
	}
	
	public void setCommentId(String id){
		params.commentId=id;
	}
	
	public void setOrderType(String type){
		params.orderType=type;
	}

}
