/*
 * Keeps one global Application reference in a public static field, which setApplication sets and
 * other code reads directly.
 */
package app.config.device;

import android.app.Application;

/**
 * Application 持有者
 * 持有全局 Application 实例的静态引用。
 */
public abstract class AppHolder {

    // ==================== 静态字段 ====================

    public static Application application;

    // ==================== 静态方法 ====================

    public static void setApplication(Application app) {
        AppHolder.application = app;
    }
}
