/*
 * Loads tool details by tool id into a GameDetailBean, the same type GameInfoRequest returns, from
 * a fixed path.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.GameDetailBean;

public class GpmToolDetailRequest extends BeanRequest<GameDetailBean> {
	
	public GpmToolDetailRequest(){
		
	}
	
	public void setToolId(String toolId){
		params.toolId=toolId;
	}

	@Override
	public String getPath() {
		return "auxiliaryTool/gpm/detail";
	}

}
