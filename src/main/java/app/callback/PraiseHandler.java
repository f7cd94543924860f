/*
 * Forwards each praise toggle to sendPraise along with the text and praise bean set beforehand;
 * onPraiseResult and sendPraise have empty bodies that can be overridden.
 */
package app.callback;

import com.zenneto.app.bean.PraiseBean;

public class PraiseHandler implements PraiseCallback {
    public String text;
    public PraiseBean praise;

    @Override
    public void onPraiseResult(String key, boolean state, int value) {
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void onPraise(String key, boolean state) {
        // Uses whatever text and praise bean were last set, which are null if the setters were
        // never called.
        sendPraise(key, this.text, state, this.praise);
    }

    public void setPraise(PraiseBean praiseBean) {
        this.praise = praiseBean;
    }

    public void sendPraise(String key, String text, boolean state, PraiseBean praiseBean) {
    }
}
