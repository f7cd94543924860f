/*
 * Gallery notification hook whose only method has an empty body and does nothing.
 */
package app.common.service.ui;

public class GalleryNotifier {

	// 空实现，不做任何处理
	public static void notifyGallery(String path, String oldName) {
	}
}
