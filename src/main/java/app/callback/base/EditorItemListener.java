/*
 * Reports a click on a view together with its editor item bean.
 */
package app.callback.base;

import android.view.View;

import com.zenneto.app.bean.game.recommend.EditorItemBean;

public interface EditorItemListener {
    public abstract void onEditorItemClick(View view, EditorItemBean itemBean);
}
