/*
 * Reads quiz categories, questions and scores from a bundled SQLite database and writes score
 * changes back. Every query and update method runs the same cycle: createDatabase, then open, then
 * one query or update through mDb, then close. Read methods turn each cursor row into a Category,
 * Question or Score, matched by mode name and language. selectedCategoryScore reads one stored
 * score and updateScore overwrites scores.
 */
package com.torlalin.quizofknowledge.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.torlalin.quizofknowledge.Helper.Debuger;
import com.torlalin.quizofknowledge.Model.Category;
import com.torlalin.quizofknowledge.Model.Question;
import com.torlalin.quizofknowledge.Model.Score;

import java.io.IOException;
import java.util.ArrayList;

public class DB_Queries {
    protected static final String TAG = "DataAdapter";
    protected static final String TAGDB = "Data from DB";

    private final Context mContext;
    /**
     * Set by open() and used by every query and update; it is only meaningful between an open()
     * call and the following close().
     */
    private SQLiteDatabase mDb;
    private DataBaseHelper mDbHelper;

    public DB_Queries(Context context) {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(mContext);
    }

    /**
     * An IOException from the helper becomes an Error, not an Exception, so the catch (Exception)
     * blocks in the query methods never intercept it.
     */
    public DB_Queries createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException e) {
            Debuger.e(TAG, e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * The helper's own open is called and closed first, and only then is mDb taken from
     * getReadableDatabase; an SQLException is logged and rethrown to the caller.
     */
    public DB_Queries open() throws SQLException {
        try {
            mDbHelper.openDataBase();
            mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        } catch (SQLException sqle) {
            Debuger.e(TAG, "open >>" + sqle.toString());
            throw sqle;
        }
        return this;
    }

    public void close() {
        mDbHelper.close();
    }



    // Get table contents
    public ArrayList<Category> getSelectedCategory(String selectedMode, String selectedLanguage) {
        // These calls sit outside the try, so an Error from createDatabase or an SQLException from
        // open leaves this method instead of yielding an empty list.
        createDatabase();
        open();
        Debuger.d(TAG, "getDBDataMethod");

        ArrayList<Category> categoryList = new ArrayList<>();

        try {

            // Both placeholders are bound in order, the first to selectedMode and the second to
            // selectedLanguage; no matching rows gives an empty list, not null.
            Cursor cur = mDb.rawQuery("select * from Category where mode_name =? and category_language =?", new String[]{selectedMode, selectedLanguage});
            Debuger.d(TAG, "getDBDataCursor");

            if (cur != null) {
                Debuger.d(TAG, "getDBDatanot null");
                // getColumnIndex returns -1 for a column the table lacks; reading with that index
                // fails, and the catch below then returns whatever rows were already added.
                int col1 = cur.getColumnIndex("category_id");
                int col2 = cur.getColumnIndex("category_name");
                int col3 = cur.getColumnIndex("mode_name");
                int col4 = cur.getColumnIndex("category_language");

                Debuger.d(TAG, "getDBData" + col1 + "/" + col3);
                // Rows are visited by absolute position from 0 to getCount() - 1, so a table with
                // 3 matches yields exactly 3 Category objects in cursor order.
                for (int i = 0; i < cur.getCount(); i++) {
                    cur.moveToPosition(i);
                    int category_id = cur.getInt(col1);
                    String category_name = cur.getString(col2);
                    String mode_name = cur.getString(col3);
                    String category_language = cur.getString(col4);

                    categoryList.add(new Category(category_id, category_name, mode_name, category_language));
                }
                cur.close();
            } else {
                Debuger.e(TAG, "getAuthorDataCursor is null");
            }
        } catch (Exception e) {
            // Any failure while reading is only logged, so callers cannot tell a failed query from
            // one with no matches.
            Debuger.e(TAG, " getEventFromDB" + e.toString());
        }

        // Runs after the try whether or not reading succeeded, releasing the helper before the
        // list is returned.
        close();

        Debuger.d(TAG, " getEventFromDB" + categoryList.size());
        return categoryList;
    }

    // Get table contents
    public ArrayList<Question> getSelectedQuestion(String selectedMode, int categoryNo, String selectedLanguage) {
        // Works like getSelectedCategory. categoryNo is bound as its decimal string, so 3 becomes
        // "3".
        createDatabase();
        open();
        Debuger.d(TAG, "getDBDataMethod");

        ArrayList<Question> questionList = new ArrayList<>();

        try {

            Cursor cur = mDb.rawQuery("select * from Question where mode_name =? and category_no =? and question_language=?", new String[]{selectedMode, String.valueOf(categoryNo), selectedLanguage});
            Debuger.d(TAG, "getDBDataCursor");

            if (cur != null) {
                Debuger.d(TAG, "getDBDatanot null");
                int col1 = cur.getColumnIndex("question_id");
                int col2 = cur.getColumnIndex("category_no");
                int col3 = cur.getColumnIndex("mode_name");
                int col4 = cur.getColumnIndex("question");
                int col5 = cur.getColumnIndex("answer");
                int col6 = cur.getColumnIndex("question_language");

                Debuger.d(TAG, "getDBData" + col1 + "/" + col3);
                for (int i = 0; i < cur.getCount(); i++) {
                    cur.moveToPosition(i);
                    int question_id = cur.getInt(col1);
                    int category_no = cur.getInt(col2);
                    String mode_name = cur.getString(col3);
                    String question = cur.getString(col4);
                    String answer = cur.getString(col5);
                    String question_language = cur.getString(col6);

                    questionList.add(new Question(question_id, category_no, mode_name, question, answer, question_language));
                }
                cur.close();
            } else {
                Debuger.e(TAG, "getAuthorDataCursor is null");
            }
        } catch (Exception e) {
            Debuger.e(TAG, " getEventFromDB" + e.toString());
        }

        close();

        Debuger.d(TAG, " getEventFromDB" + questionList.size());
        return questionList;
    }

    // Get table contents
    public ArrayList<Score> getSelectedScore(String selectedMode, String selectedLanguage) {
        createDatabase();
        open();
        Debuger.d(TAG, "getDBDataMethod");

        ArrayList<Score> scoreList = new ArrayList<>();

        try {

            // Filtered the same way as categories, by mode and language, so scores from other
            // modes or languages never appear.
            Cursor cur = mDb.rawQuery("select * from Score where mode_name =? and score_language =?", new String[]{selectedMode, selectedLanguage});
            Debuger.d(TAG, "getDBDataCursor");

            if (cur != null) {
                Debuger.d(TAG, "getDBDatanot null");
                int col1 = cur.getColumnIndex("score_id");
                int col2 = cur.getColumnIndex("mode_name");
                int col3 = cur.getColumnIndex("category_name");
                int col4 = cur.getColumnIndex("category_no");
                int col5 = cur.getColumnIndex("score");
                int col6 = cur.getColumnIndex("score_language");

                for (int i = 0; i < cur.getCount(); i++) {
                    cur.moveToPosition(i);
                    int score_id = cur.getInt(col1);
                    String mode_name = cur.getString(col2);
                    String category_name = cur.getString(col3);
                    int category_no = cur.getInt(col4);
                    // The stored score is read as an int, and ScoreAdapter later turns it into
                    // text for display.
                    int score = cur.getInt(col5);
                    String score_language = cur.getString(col6);

                    scoreList.add(new Score(score_id, mode_name, category_name, category_no, score, score_language));
                }
                cur.close();
            } else {
                Debuger.e(TAG, "getAuthorDataCursor is null");
            }
        } catch (Exception e) {
            Debuger.e(TAG, " getEventFromDB" + e.toString());
        }

        close();

        Debuger.d(TAG, " getEventFromDB" + scoreList.size());
        return scoreList;
    }


    /**
     * Unlike getSelectedScore, this filters by category number alone, with no mode or language
     * condition, and reads column 0 of the first matching row.
     */
    public int selectedCategoryScore(int categoryNo) {
        int score = 0;

        // The number is spliced into the SQL as a quoted literal, so categoryNo 4 produces "select
        // score from Score where category_no = '4'".
        String selectquery_item = "select score from Score where category_no = '" + categoryNo + "'";
        createDatabase();
        open();
        Debuger.d(TAG, "getCurrentCategory|Method");
        Cursor c1 = mDb.rawQuery(selectquery_item, null);
        // Empty result keeps the default score of 0
        if(c1!=null && c1.moveToFirst()){
            score = c1.getInt(0);
        }
        if (c1 != null)
            c1.close();
        close();
        return score;
    }

    /**
     * Only changes rows that already exist; if no row matches, nothing is written, and no new row
     * is inserted.
     */
    public void updateScore(String language, String modeName, int categoryNo, int score){

        createDatabase();
        open();
        try {
            ContentValues con = new ContentValues();
            con.put("score", score);
            // categoryNo is appended to the where clause while the two placeholders take language
            // then modeName; for categoryNo 2 the clause becomes "score_language =? and
            // mode_name=? and category_no =2", and every row matching all three conditions gets
            // the new score.
            mDb.update("Score", con, "score_language =? and mode_name=? and category_no ="+ categoryNo, new String[]{language, modeName});
        } catch (Exception e) {
            Debuger.e(TAG, " getEventFromDB" + e.toString());
        }
        close();
    }
}
