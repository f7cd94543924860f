package app.request.switchgame;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.switchs.SwitchFeedbackRule;

import org.jetbrains.annotations.NotNull;

/**
 * Fetches the FAQ list as SwitchFeedbackRule entries from the switch FAQ endpoint, and sets no
 * parameters itself.
 */
public final class SwitchFaqListRequest extends ListRequest<SwitchFeedbackRule> {

    @Override
    @NotNull
    public String getPath() {
        return "switch/faq/list";
    }


}
