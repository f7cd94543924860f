/*
 * Wires the notice layout's close view to a NoticeCloseListener, which ends in
 * dialog.onCloseClick(). The start and end hooks around the binding are empty.
 */
package app.dialog;

import android.view.View;

import com.zenneto.R;

public class NoticeCloseBinder {



    public NoticeCloseBinder(NoticeDialog dialog,View view){
        onBindStart(dialog,view);
        bindCloseClick(dialog,view);
        onBindEnd(dialog,view);
    }

    private void bindCloseClick(NoticeDialog dialog,View view){
        // Each binder creates its own listener carrying both itself and the dialog.
        view.findViewById(R.id.dlg_notice_close).setOnClickListener(new NoticeCloseListener(this,dialog));
    }

    private void onBindEnd(NoticeDialog dialog,View view){

    }

    private void onBindStart(NoticeDialog dialog,View view){

    }

}
