/*
 * Runs the log writer and the two font helpers under Robolectric. The log test reads the file
 * back, splits it into lines and checks the layout. The font test reads the shadow typeface's
 * family name back as the asset path.
 */
package com.torlalin.quizofknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;

import com.torlalin.quizofknowledge.Helper.Debuger;
import com.torlalin.quizofknowledge.Helper.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The log file and the font setters. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void logEntriesAreAppendedOrReplaced() throws Exception {
        // false replaces the file and true appends to it. Each entry is written after its own
        // time-stamp line, so two entries give four lines: stamp, "first", stamp, "second".
        Debuger.writeLogToFile("first\n", "log.txt", false);
        Debuger.writeLogToFile("second\n", "log.txt", true);
        // The file is expected under the external storage root, in the folder "Evolve".
        File file = new File(new File(Environment.getExternalStorageDirectory(), "Evolve"), "log.txt");
        String[] lines = new String(Files.readAllBytes(file.toPath())).split("\n");
        assertEquals(4, lines.length);
        assertEquals("first", lines[1]);
        assertEquals("second", lines[3]);
        // The stamp takes the form three-letter day, three-letter month, two-digit day, four-digit
        // year, then hh:mm:ss.
        assertTrue(lines[0].matches("\\w{3}, \\w{3} \\d{2}, \\d{4} \\d{2}:\\d{2}:\\d{2}"));

        Debuger.writeLogToFile("third", "log.txt", false);
        // A replace wipes both earlier entries and leaves one stamp and "third". That is two
        // lines, even though "third" has no trailing newline.
        assertEquals(2, Files.readAllLines(file.toPath()).size());
    }

    @Test
    public void fontSettersLoadTheBundledFonts() {
        Context context = RuntimeEnvironment.getApplication();
        Button button = new Button(context);
        Global.changeButtonTextFont(context, button, "comfortaa_bold.ttf");
        // The helpers load the font from the assets "fonts/" folder, so the family name is the
        // asset path.
        assertEquals("fonts/comfortaa_bold.ttf", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
        EditText editText = new EditText(context);
        Global.changeEditTextFont(context, editText, "comfortaa_regular.ttf");
        assertEquals("fonts/comfortaa_regular.ttf", shadowOf(editText.getTypeface()).getFontDescription().getFamilyName());
    }
}
