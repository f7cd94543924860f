/*
 * Builds a request that deletes an app-topic comment: setCommentId fills the parameter and getPath
 * names one fixed endpoint.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

public class AppTopicCommentDeleteRequest extends BeanRequest<String>{
	
	public AppTopicCommentDeleteRequest(){
		
	}
	
	public void setCommentId(String id){
		params.commentId=id;
	}

	@Override
	public String getPath() {
		return "appTopic/comment/delete";
	}

}
