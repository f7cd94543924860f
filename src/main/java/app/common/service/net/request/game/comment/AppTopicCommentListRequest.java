/*
 * Paged request for an app topic's comment list; the topic id and order type go into the inherited
 * params object, and the endpoint path is fixed.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public class AppTopicCommentListRequest extends PagedRequest<CommentItemBean>{
	
	public void setAppTopicId(String id){
		params.appTopicId=id;
	}
	
	public void setOrderType(String type){
		params.orderType=type;
	}

	@Override
	public String getPath() {
		return "appTopic/comment/commentList";
	}
	
}
