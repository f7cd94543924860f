/*
 * Submits a comment to an app topic with the topic id, text and an image string in params, and
 * expects a CommentBean back.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.comment.CommentBean;

public class AppTopicCommentSubmitRequest extends BeanRequest<CommentBean>{
	
	public void setAppTopicId(String appTopicId){
		params.appTopicId=appTopicId;
	}
	
	public void setContent(String content){
		params.content=content;
	}
	
	/**
	 * imgs must not be null, because toString is called on it.
	 */
	public void setImgs(String imgs){
		params.imgs=imgs.toString();
	}
	

	@Override
	public String getPath() {
		return "appTopic/comment/comment";
	}
	
}
