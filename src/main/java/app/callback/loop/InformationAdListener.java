/*
 * Receives a loaded self-render information ad bean.
 */
package app.callback.loop;

import com.zenneto.app.bean.game.InformationSelfRenderAdBean;

public interface InformationAdListener {
    public abstract void onAdLoaded(InformationSelfRenderAdBean bean);
}
