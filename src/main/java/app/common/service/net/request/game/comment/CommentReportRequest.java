/*
 * Submits a report against a comment with a report type, a numeric type, the comment id and a
 * reason, to a fixed endpoint.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

public class CommentReportRequest extends BeanRequest<String>{
	
	public CommentReportRequest(){
		
	}
	
	public void setReportType(String reportType){
		params.reportType=reportType;
	}
	
	/**
	 * Stored as an int, unlike the other report fields, which are strings.
	 */
	public void setType(int type){
		params.type =type;
	}
	
	public void setCommentId(String commentId){
		params.commentId=commentId;
	}
	
	public void setReportReason(String reportReason){
		params.reportReason=reportReason;
	}

	@Override
	public String getPath() {
		return "comment/report/submit";
	}

}
