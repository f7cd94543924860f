/*
 * Search-result entry that keeps every assist-plug item field and fixes its view type to 4.
 */
package com.zenneto.app.bean.game.search;

import com.zenneto.app.bean.game.home.AssistPlugItemBean;

public class GameSearchAssistPlugBean extends AssistPlugItemBean {
    public GameSearchAssistPlugBean() {
        setViewType(4);
    }
}
