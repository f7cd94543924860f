/*
 * Fetches one comment by id as a CommentItemBean.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public class CommentDynamicUrlRequest extends BeanRequest<CommentItemBean> {
	
	public CommentDynamicUrlRequest(){
		
	}
	
	public void setCommentId(String commentId){
		params.commentId=commentId;
	}

	/**
	 * Returns the inherited path field rather than a fixed string, so the endpoint is whatever
	 * that field holds at the time.
	 */
	@Override
	public String getPath() {
		return path;
	}

}
