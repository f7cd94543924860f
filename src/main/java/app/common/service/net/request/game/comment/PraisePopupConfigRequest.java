/*
 * Loads the praise-popup configuration as a PraisePopupBean; it sets no parameters and uses one
 * fixed endpoint path.
 */
package app.common.service.net.request.game.comment;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.comment.PraisePopupBean;

public class PraisePopupConfigRequest extends BeanRequest<PraisePopupBean>{
	
	public PraisePopupConfigRequest(){
		
	}

	@Override
	public String getPath() {
		return "praisePopup/config/getConfig";
	}

}
