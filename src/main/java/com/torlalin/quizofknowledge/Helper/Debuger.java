/*
 * Wraps android.util.Log calls behind short static methods and writes timestamped text to a file
 * under a folder on external storage. Flags for development mode and ads sit alongside.
 * writeLogToFile ensures the folder exists, opens the file, then uses getTodayDate to stamp each
 * write before the log text.
 */
package com.torlalin.quizofknowledge.Helper;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Debuger {

    public static final String TAG = "com.torlalin.quizofknowledge";
    public static final String ERROR_FILE = "crash log.txt";
    public static final boolean IS_DEVELOPMENT_MODE = true;
    public static final boolean ADS_ACTIVE = false;

    public static void i(String tag, String s) {
        Log.i(tag, s);
    }

    public static void d(String tag, String s) {
        Log.d(tag, s);
    }

    public static void e(String tag, String s) {
        Log.e(tag, s);
    }

    public static void v(String tag, String s) {
        Log.v(tag, s);
    }

    static final String DIR = "Evolve";


    /**
     * Creates DIR under external storage if absent, then writes into filePath inside it; appen
     * true adds to existing content, false overwrites it. An IOException is printed rather than
     * rethrown, so callers cannot tell that a write failed.
     */
    public static void writeLogToFile(String log, String filePath, boolean appen) {
        FileWriter fileWriter;
        try {
            File sdCard = new File(Environment.getExternalStorageDirectory(), DIR);
            if(!sdCard.exists()) {
                sdCard.mkdirs();
            }
            File file = new File(sdCard, filePath);
            fileWriter = new FileWriter(file, appen);

            // Day and month names follow the default locale; HH gives 24-hour time.
            final String SYSTEM_DATE_FORMAT = "EEE, MMM dd, yyyy HH:mm:ss";
            String requestDate = getTodayDate(SYSTEM_DATE_FORMAT) + "\n";
            // The stamp's newline separates it from log, but no newline is added after log itself.
            fileWriter.write(requestDate+log);

            fileWriter.flush();
            fileWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null messages are skipped rather than passed on to Log.
     */
    public static void writeLogInfo(String TAG, String Str) {
        if (Str != null) {
            Log.i(TAG, Str);
        }
    }

    public static void writeLogError(String TAG, String Str) {
        if (Str != null) {
            Log.e(TAG, Str);
        }
    }

    /**
     * Formats the current time with the given pattern in the default locale and time zone; an
     * invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
     */
    public static String getTodayDate(String formate) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(formate);
        return sdf.format(cal.getTime());
    }
}
