/*
 * Stores the PictureLocalIcon of a local photo item in LocalPhotoItemHolder, looked up by id in
 * the item view. Construction calls bindViews, bindListeners and bindExtras in that order.
 */
package app.adapter.settings.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.settings.LocalPhotoItemHolder;
import com.zenneto.app.widget.icon.PictureLocalIcon;

public class LocalPhotoItemBinder {

    public LocalPhotoItemBinder(LocalPhotoItemHolder localPhotoItemHolder, View view) {
        bindViews(localPhotoItemHolder,view);
        bindListeners(localPhotoItemHolder,view);
        bindExtras(localPhotoItemHolder,view);
    }
    private void bindViews(LocalPhotoItemHolder localPhotoItemHolder, View view) {
        // The view at this id must be a PictureLocalIcon or a subclass, or the cast throws
        // ClassCastException during construction.
        localPhotoItemHolder.pictureIcon = (PictureLocalIcon) view.findViewById(R.id.fragment_local_picture_item);
    }

    private void bindListeners(LocalPhotoItemHolder localPhotoItemHolder, View view) {
    }

    private void bindExtras(LocalPhotoItemHolder localPhotoItemHolder,View view) {
    }
}
