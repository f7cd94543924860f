/*
 * Sends text to account/sinicization/translate for translation in the context of a game, and
 * parses the reply as a list of OcrTranslateBean entries.
 */
package app.feedback.request;

import app.common.service.net.response.ListRequest;

import com.zenneto.ocr.bean.OcrTranslateBean;

/**
 * 汉化翻译
 * params:
 * gameId String 游戏id
 * text   String 待译文
 */
public class SinicizationTranslateRequest extends ListRequest<OcrTranslateBean> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    public void setText(String text) {
        params.text = text;
    }

    @Override
    public String getPath() {
        return "account/sinicization/translate";
    }
}
