/*
 * Gates an action behind login. startIfAllowed runs the caller's ActionListener at once when no
 * check is wanted or UserManager lets the user proceed, and otherwise parks it in callback.
 * onDeferredInit registers this class as a UserManager listener, so the login result later arrives
 * through dispatchAction. That method runs the parked callback with 1 or reports 0, then clears
 * it. Only one callback is held at a time, so a second deferred start replaces the first.
 */
package com.zenneto.app.application;

import app.util.HandlerUtils;
import app.util.ToastUtil;
import app.callback.ActionListener;
import app.common.service.data.CommonPreferences;
import app.qqlogin.UserManager;

import com.zenneto.app.R;

public class UserApplication extends DownloadApplication implements ActionListener {
    public ActionListener callback = null;
    public Boolean withDelay = false;

    /**
     * start, startWithFlag and startWithTip fill in defaults: no delay, an empty message and the
     * login check turned on.
     */
    public void start(final ActionListener callback){
        startWithFlag(callback,false);
    }

    public void startWithFlag(final ActionListener callback , Boolean withDelay){
        startWithTip(callback, withDelay,"");
    }

    public void startWithTip(final ActionListener callback , Boolean withDelay,String msg){
        startIfAllowed(callback,withDelay,msg,true);
    }

    public void startIfAllowed(final ActionListener callback , Boolean withDelay,String msg,Boolean checkLoginState){
        // Stored before the check so that a later dispatchAction uses this call's delay.
        this.withDelay=withDelay;
        if (!checkLoginState || UserManager.getInstance().checkLogin(msg,withDelay)) {
            callback.dispatchAction(1);
        }else{
            this.callback = callback;
        }
    }

    @Override
    public void dispatchAction(int resultCode) {
        if(1 == resultCode){
            if (UserManager.getInstance().isLoggedIn()) {
                CommonPreferences.getInstance().setHasFirstLogin();
                if(callback!=null){
                    // Delay is 500 ms when withDelay is set, else 0. The callback is checked again
                    // inside the task because it may be cleared before the task runs.
                    HandlerUtils.postDelayed(handler,new Runnable() {

                        @Override
                        public void run() {
                            try{
                                if(callback != null){
                                    callback.dispatchAction(1);
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            // Cleared even when the callback throws, because the exception is
                            // caught above.
                            callback = null;
                        }
                    }, withDelay ? 500 : 0);
                }
            }
        }else{
            // Any result other than 1 cancels: the callback gets 0, a toast is shown unless the
            // code is 3, and the pending callback is dropped. A 1 while not logged in leaves it
            // pending.
            try{
                if(callback != null){
                    callback.dispatchAction(0);
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            if(3 != resultCode){
                ToastUtil.getInstance().showResource(R.string.ke);
            }
            callback = null;
        }
    }

    @Override
    public void onDeferredInit() {
        super.onDeferredInit();
        UserManager.getInstance().addListener(this);
    }
}
