package com.talsano.launcher.ios12.model_ios12;

/**
 * One FAQ entry: a question and its answer.
 */
public class Question {
    private String question;
    private String answer;

    public Question(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
