/*
 * Callback interface that hands one PushLinkSpan to the implementer through onSelect.
 */
package app.ui.listeners;

import app.common.service.text.link.PushLinkSpan;

public interface RankingCallback {
    void onSelect(PushLinkSpan item);
}
