/*
 * Binds a group-contact row by storing the root's tv_connect view in the holder's qqGroupView; no
 * listeners are set.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailQQGroupHolder;

public class EditorDetailQqGroupBinder {

    public EditorDetailQqGroupBinder(EditorDetailQQGroupHolder holder, View view) {
        bindViews(holder, view);
        setListeners(holder, view);
        onBound(holder, view);
    }

    private void bindViews(EditorDetailQQGroupHolder holder, View root) {
        // A missing tv_connect view leaves qqGroupView null.
        holder.qqGroupView = root.findViewById(R.id.tv_connect);
    }

    private void setListeners(EditorDetailQQGroupHolder holder, View root) {
    }

    private void onBound(EditorDetailQQGroupHolder holder, View root) {
    }
}
