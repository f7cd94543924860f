package com.zenneto.app.bean.game.switchs;

/**
 * 主机游戏常见问题 (switch/faq/list): one question offered in the speed feedback form.
 */
public class SwitchFeedbackRule {

    private int id;
    private String questionContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }
}
