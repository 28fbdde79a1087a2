/*
 * Read-only pair of a question's text and its answer, with no setters.
 */
package com.talrivex.huasheng.ui.mine.bean;

/**
 * 帮助与反馈的常见问题
 */
public class FeedBackBean {

    private String question;
    // 答案页面地址
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
