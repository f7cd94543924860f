/*
 * Declares a MediaPickerFragment bound to a FaceSubView model and adds no behaviour.
 */
package app.file;

import app.ui.view.face.FaceSubView;
import app.media.picker.MediaPickerFragment;

public class DirPermissionPage extends MediaPickerFragment<FaceSubView> {

}
