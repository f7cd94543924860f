/*
 * On start, after the superclass start, takes a serialized EntityResponseBean from the "data"
 * argument and passes it straight to the model's onFacesLoaded without making any request.
 */
package app.file;

import app.ui.view.face.FaceListView;
import app.media.picker.MediaPickerFragment;

import com.zenneto.app.bean.request.EntityResponseBean;

public class ResultForwardFragment extends MediaPickerFragment<FaceListView> {

	@Override
	public void start() {
		super.start();
		EntityResponseBean response =
				(EntityResponseBean) arguments.getSerializable("data");
		model.onFacesLoaded(response);
	}
}
