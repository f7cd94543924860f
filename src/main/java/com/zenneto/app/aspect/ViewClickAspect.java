/*
 * Wraps every View.OnClickListener.onClick in around advice and drops a click when the same key
 * was accepted less than 500 ms earlier. Accepted click times live in the static lastClickTimes
 * map, which only clearClickRecords empties. The static initializer builds the single instance
 * that aspectOf returns; if that fails, the error is kept and raised on lookup.
 */
package com.zenneto.app.aspect;

import app.util.DialogMapFactory;

import java.util.Map;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 防止多次点击
 */
@Aspect
public class ViewClickAspect {
    public static final Long clickInterval = 500L;
    public static final String TAG = ViewClickAspect.class.getName();

    public static Map<String, Long> lastClickTimes = DialogMapFactory.newMap();

    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundOnClick(ProceedingJoinPoint point) throws Throwable {
        // With the default Object toString, each listener object gets its own key; listeners that
        // override toString may share one.
        String key = point.getTarget().toString();
        if (isClickAllowed(key)) {
            // 放行，不快速点击
            try {
                // Exceptions thrown by onClick are printed and swallowed, while Errors still
                // propagate.
                point.proceed();
            }catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * A refused click does not update the stored time. If a click is accepted at 1000 ms, one at
     * 1300 gives 300 < 500 and is refused, and one at 1550 gives 550 and is accepted.
     */
    public static boolean isClickAllowed(String msg) {
        long currentTime = System.currentTimeMillis();
        // A null map is recreated, and the click is accepted as the first one.
        if(null == lastClickTimes){
            lastClickTimes =  DialogMapFactory.newMap();
            lastClickTimes.put(msg, currentTime);
            return true;
        }else{
            Long lastClickTime = lastClickTimes.get(msg);
            //上次点击时间不为空,则计算中点击时间
            if(null != lastClickTime){
                //如果两次点击时间相隔太短,则不能点击
                if((currentTime - lastClickTime) < clickInterval){
                    return false;
                }
            }
            lastClickTimes.put(msg, currentTime);
            return true;
        }
    }

    public static boolean canClick(String msg) {
        return isClickAllowed(msg);
    }

    public static void clearClickRecords(){
        if(null != lastClickTimes){
            lastClickTimes.clear();
        }
    }

    public static ViewClickAspect instance = null;

    public static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static ViewClickAspect getInstance() {
        if (instance == null) {
            // initError carries any failure from the static initializer as the cause.
            throw new NoAspectBoundException("com.zenneto.app.aspect.ViewClickAspect", initError);
        }
        return instance;
    }

    /**
     * The name woven code calls the aspect by.
     */
    public static ViewClickAspect aspectOf() {
        return getInstance();
    }

    public static void createInstance() {
        instance = new ViewClickAspect();
    }

    public static boolean hasInstance() {
        return instance != null;
    }
}
