/*
 * Submits a complaint about a game, filling params through plain setters with the game id, type
 * id, content, package name, record, topic and complaint ids, and concatType and concatNumber. The
 * reply is typed as a list of DetailReportTypeBean, and with no getPath override the endpoint
 * comes from BeanRequest.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.DetailReportTypeBean;

import java.util.List;

public class GameComplaintRequest extends BeanRequest<List<DetailReportTypeBean>> {

	public GameComplaintRequest(){
		
	}
	
	public void setGameId(String gameId){
		params.gameId=gameId;
	}
	
	public void setTypeId(String typeId){
		params.typeId=typeId;
	}
	
	public void setContent(String content){
		params.content=content;
	}
	
	public void setPackageName(String packageName){
		params.packageName=packageName;
	}
	
	public void setRecordId(String recordId){
		params.recordId=recordId;
	}
	
	public void setTopicId(String topicId){
		params.topicId=topicId;
	}
	
	public void setComplaintId(String complaintId){
		params.complaintId=complaintId;
	}
	
	public void setConcatType(String concatType){
		params.concatType=concatType;
	}
	
	public void setConcatNumber(String concatNumber){
		params.concatNumber=concatNumber;
	}

}
