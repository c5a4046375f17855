/*
 * Puts a ready-made SQLite file in place and opens it directly. createDataBase copies the asset
 * into getDatabasePath once, and openDataBase must come after it, because it opens that exact path
 * read-write with no create flag. close shuts the directly opened handle as well as any the parent
 * class opened. onCreate and onUpgrade have no body, because the schema comes from the copied
 * file.
 */
package com.torlalin.quizofknowledge.DBHelper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database shipped in assets. The first use copies it to the app's database path, and
 * later uses open that copy, so saved scores are kept.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * One name for both the asset and the target file, so the copy and the open always agree on
     * the path.
     */
    private static final String DB_NAME = "quiz.db";
    private static final int DB_VERSION = 1;

    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.mContext = context;
    }

    /**
     * Copies the shipped database unless a copy is already there.
     */
    public void createDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        // The check is on the file's existence alone. Once a copy exists it is never replaced, so
        // the saved scores in it survive app restarts.
        if (dbFile.exists()) {
            return;
        }
        // The databases folder may not exist before the first database is opened, and
        // FileOutputStream would fail without it.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, which ends the loop. The try-with-resources closes
            // both streams even if a write throws.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public boolean openDataBase() throws SQLException {
        // This opens the file directly and bypasses the parent class's getWritableDatabase. If
        // createDataBase has not run, opening a missing file throws SQLiteException.
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        return mDataBase != null;
    }

    @Override
    public synchronized void close() {
        // Only the handle opened by openDataBase is closed here. super.close() then closes any
        // handle the helper itself opened.
        if (mDataBase != null) {
            mDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
