/*
 * Cancels a comment praise, reusing the parent's comment id and flag but returning cancel paths
 * instead of praise paths.
 */
package app.common.service.net.request.game.comment;

public class CancelPraiseRequest extends CommentPraiseRequest<String> {
	
	public CancelPraiseRequest(){
	}

	@Override
	public String getPath() {
		if(switchGameFlag==1){
			return "switchGame/comment/cancelPraise";
		}
		return "game/comment/cancelPraise";
	}

}
