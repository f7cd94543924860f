/*
 * Wires the login-guide layout's login button to a LoginClickListener. Each click ends in
 * dialog.onCloseClick(). The start and end hooks around the binding do nothing here.
 */
package app.dialog;

import android.view.View;

import com.zenneto.R;

public class DlgLoginGuideBinder {

    public DlgLoginGuideBinder(LoginGuideDialog dialog,View view){
        onBindStart(dialog,view);
        bindLoginClick(dialog,view);
        onBindEnd(dialog,view);
    }

    private void bindLoginClick(LoginGuideDialog dialog,View view){
        // A new listener is made for each binder, holding both the binder and the dialog.
        view.findViewById(R.id.dlg_login_guide_login).setOnClickListener(new LoginClickListener(this,dialog));
    }

    private void onBindEnd(LoginGuideDialog dialog,View view){

    }

    private void onBindStart(LoginGuideDialog dialog,View view){

    }

}
