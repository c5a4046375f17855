/*
 * A plain holder for one question row. Only the category, the text and the options can be read
 * back. The tests take answer.split(",")[0] as the right option, and they find the shown question
 * by matching its text against selectedQuestionList.
 */
package com.torlalin.quizofknowledge.Model;

import java.util.ArrayList;

/**
 * One quiz question. answer holds the comma-separated options, the correct one first.
 */
public class Question {
    /**
     * Static, so the quiz screen and its callers share the questions of the current round.
     */
    public static ArrayList<Question> selectedQuestionList = new ArrayList<>();
    /**
     * Set only in the constructor and never changed afterwards. The id, mode and language have no
     * getters.
     */
    int questionId;
    int categoryNo;
    String modeName;
    String question;
    String answer;
    String questionLanguage;

    public Question(int questionId, int categoryNo, String modeName, String question, String answer, String questionLanguage) {
        this.questionId = questionId;
        this.categoryNo = categoryNo;
        this.modeName = modeName;
        this.question = question;
        this.answer = answer;
        this.questionLanguage = questionLanguage;
    }

    public int getCategoryNo() {
        return categoryNo;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
