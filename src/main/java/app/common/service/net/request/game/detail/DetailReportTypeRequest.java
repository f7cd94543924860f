/*
 * List request for report types with no parameters and no getPath override, so its endpoint comes
 * from ListRequest.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.DetailReportTypeBean;

public class DetailReportTypeRequest extends ListRequest<DetailReportTypeBean>{
   
	public DetailReportTypeRequest(){
		
	}
}
