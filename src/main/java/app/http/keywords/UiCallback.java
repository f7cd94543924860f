package app.http.keywords;

import android.content.Context;

/**
 * UI 回调抽象类，由使用方继承并实现抽象方法。
 */
public abstract class UiCallback {
    /**
     * 回调方法：更新隐私协议勾选状态。
     *
     * @param context 上下文
     * @param ok      勾选状态
     */
    public abstract void setPrivacyChecked(Context context, Boolean ok);

    /**
     * 回调方法：应用 UI 配置。
     *
     * @param uiConfig UI 配置对象
     */
    public abstract void applyLayoutConfig(PrivacyConfig.Params uiConfig);
}
