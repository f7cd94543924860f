/*
 * Connects the face panel layout to its fragment. It stores the circle indicator and routes taps
 * on the face control to onFaceToggleClick and taps on the image control to onBackClick.
 */
package app.ui.reply.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.reply.FacePagerFragment;
import com.zenneto.app.widget.custom.CircleFlowIndicator;

public class FacePagerBinder {

    public FacePagerBinder(FacePagerFragment target, View source) {
        bindIndicator(target, source);
        bindClickListeners(target, source);
        bindExtras(target, source);
    }

    private void bindIndicator(FacePagerFragment target, View source) {
        // Assigned before the listeners, so the field is set even if a later lookup throws; an
        // absent id leaves it null.
        target.indicator = (CircleFlowIndicator) source.findViewById(R.id.fragment_face_layout_indicator);
    }

    private void bindClickListeners(FacePagerFragment target, View source) {
        source.findViewById(R.id.fragment_face_layout_face).setOnClickListener(new FaceToggleClickListener(this, target));
        source.findViewById(R.id.fragment_face_layout_image).setOnClickListener(new FaceImageClickListener(this, target));
    }

    private void bindExtras(FacePagerFragment target, View source) {
    }
}
