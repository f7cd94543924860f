/*
 * A full-screen, non-draggable overlay that lays out OCR results in a
 * FloatingTranslateContentView. A click on that view is reported through onOffsetChanged with the
 * current position.
 */
package app.floating;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.zenneto.ocr.R;
import com.zenneto.ocr.bean.OCRResultBean;
import com.zenneto.ocr.floating.widget.FloatingTranslateContentView;

import java.util.List;

public class TranslateOverlay extends FloatingWindow {

    public FloatingTranslateContentView translateView;

    public TranslateOverlay() {
        this.position = new int[2];
    }

    public void showResults(List<OCRResultBean> results, int width, int height) {
        // initView must have run first, because translateView is looked up there; the controller
        // passes 13 and its stored screenY as width and height.
        translateView.updateResults(results, width, height);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o;
    }

    @Override
    public void initView() {
        super.initView();
        // From Android P on, the window may extend into the short-edge display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        layout.setDraggable(false);
        translateView = layout.findViewById(R.id.I1);
        translateView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onOffsetChanged(position[0], position[1]);
            }
        });
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }
}
