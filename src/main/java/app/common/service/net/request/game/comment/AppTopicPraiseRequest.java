/*
 * Request to praise an app-topic comment by id, sent to a fixed endpoint and typed to a String
 * result.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

public class AppTopicPraiseRequest extends BeanRequest<String>{
	
	public void setCommentId(String id){
		params.commentId=id;
	}

	@Override
	public String getPath() {
		return "appTopic/comment/praise";
	}

}
