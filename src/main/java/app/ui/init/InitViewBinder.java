/*
 * Looks up three views in the init layout and stores them on the fragment's fields; the click and
 * extra binding steps run afterwards but are empty.
 */
package app.ui.init;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.R;
import com.zenneto.app.fragment.invate.InitFragment;

public class InitViewBinder {

    public InitViewBinder(InitFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(InitFragment fragment, View view) {
        fragment.adContainer = (ConstraintLayout) view.findViewById(R.id.fragment_init_ad); //广告容器
        fragment.adTagText = (TextView) view.findViewById(R.id.fragment_init_remove_ad); // 广告移除标记
        // No cast here; the result type is inferred from the skipButton field, and a missing id
        // leaves it null.
        fragment.skipButton = view.findViewById(R.id.fragment_init_ad_line);
    }

    private void bindExtras(InitFragment fragment, View view) {

    }

    private void bindClickListeners(InitFragment fragment, View view) {

    }
}
