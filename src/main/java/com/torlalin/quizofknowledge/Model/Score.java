/*
 * A plain holder for one category's stored best. The score list reads only the name and score of
 * each entry, through the shared static list.
 */
package com.torlalin.quizofknowledge.Model;

import java.util.ArrayList;

/**
 * The stored best score of one category.
 */
public class Score {
    /**
     * Static, so one list is shared by the score screen and its adapter.
     */
    public static ArrayList<Score> selectedScoreList = new ArrayList<>();
    int scoreId;
    String modeName;
    String categoryName;
    int categoryNo;
    /**
     * The best total saved for the category. A category never played shows 0, as the Random row in
     * QuizTest's score check shows.
     */
    int score;
    String scoreLanguage;

    public Score(int scoreId, String modeName, String categoryName, int categoryNo, int score, String scoreLanguage) {
        this.scoreId = scoreId;
        this.modeName = modeName;
        this.categoryName = categoryName;
        this.categoryNo = categoryNo;
        this.score = score;
        this.scoreLanguage = scoreLanguage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getScore() {
        return score;
    }
}
