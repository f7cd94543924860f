/*
 * Base for pages that exist to show one notice dialog. When presenter data is initialised, a
 * dialog with getTitle as its title and getMessage as its content is shown through DialogManager.
 * Subclasses override the hooks: by default both buttons just dismiss the dialog, and any
 * dismissal calls dismiss, which does nothing here.
 */
package com.zenneto.app.fragment.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.common.view.listener.DialogListener;
import app.dialog.NoticeDialog;
import app.file.DlgNoticeFragment;
import app.common.service.ui.dialog.DialogManager;

import com.zenneto.app.fragment.base.TitleFragment;

public abstract class NoticeFragment<Presenter extends DlgNoticeFragment> extends TitleFragment<Presenter> {

    @Override
    public void initPresenterData() {
        NoticeDialog confirmDialog = new NoticeDialog(activity);
        confirmDialog.setTitleText(getTitle()).setContent(getMessage())
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View v, AlertDialog dialog) {
                        onPositiveClick(v, dialog);
                    }
                })
                .setCancelCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View v, AlertDialog dialog) {
                        onNegativeClick(v, dialog);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        NoticeFragment.this.dismiss();
                    }
                });

        DialogManager.getInstance().showDialogInItsContext(confirmDialog);
    }

    /**
     * Both button hooks default to closing the dialog; an override that keeps this call keeps that
     * behaviour.
     */
    public void onPositiveClick(View v, AlertDialog dialog) {
        dialog.dismiss();
    }

    public void onNegativeClick(View v, AlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Both text hooks default to empty strings.
     */
    public CharSequence getMessage() {
        return "";
    }

    /**
     * Called from the dialog's dismiss listener; override it to react once the notice is gone.
     */
    public void dismiss() {
    }

    public CharSequence getTitle() {
        return "";
    }


    @Override
    public String getPageName() {
        return "NoticeFragment";
    }
}
