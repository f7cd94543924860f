/*
 * Binds the reply-picture fragment's add button. It stores the view as addImageView and routes
 * taps on it to onAddPictureClick.
 */
package app.ui.reply.binder;

import android.view.View;
import android.widget.ImageView;

import com.zenneto.R;
import com.zenneto.app.fragment.reply.ReplyPictureFragment;

public class ReplyPictureBinder {

    public ReplyPictureBinder(ReplyPictureFragment target, View source) {
        bindAddButton(target, source);
        bindClickListeners(target, source);
        bindExtras(target, source);
    }

    private void bindAddButton(ReplyPictureFragment target, View source) {
        target.addImageView = (ImageView) source.findViewById(R.id.fragment_reply_picture_add);
    }

    private void bindClickListeners(ReplyPictureFragment target, View source) {
        // The same id is looked up again. If it is absent, the field above was already set to
        // null, and this call throws NullPointerException.
        source.findViewById(R.id.fragment_reply_picture_add).setOnClickListener(new AddPictureClickListener(this, target));
    }

    private void bindExtras(ReplyPictureFragment target, View source) {
    }
}
