package app.http.keywords;

import android.content.Context;

/**
 * 基础初始化类
 * 提供 Context 设置和初始化的抽象方法，供子类实现具体业务逻辑
 */
public abstract class ContextInitializer {

    /**
     * 初始化操作
     * @param context Android上下文
     */
    public abstract void init(Context context);
}
