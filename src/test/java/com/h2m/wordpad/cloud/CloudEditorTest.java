/*
 * Exercises the cloud note editor with the database and helpers from CloudNotesTest, imported
 * statically. The first test opens a stored note from the list screen, edits it, saves it through
 * the FILE menu and through the dialog shown on back, then reads the stored note and the refreshed
 * list. The second test builds the editor straight from a Note extra and checks the TEXT and
 * WHATSAPP menus, the height button and the colour and size screens. Text size, colour and editor
 * height are shared through the PrefsStore singleton, which the editor reads again when it
 * resumes.
 */
package com.h2m.wordpad.cloud;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.ui.PrefsStore;

import com.h2m.wordpad.AppTest;
import com.h2m.wordpad.ColorActivity;
import com.h2m.wordpad.R;
import com.h2m.wordpad.TextSizeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static com.h2m.wordpad.cloud.CloudNotesTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cloud editor (issue 7, job 9). */
public class CloudEditorTest extends AppTest {

    @Test
    public void job9_savesFromTheFileMenuAndTheBackDialog() {
        String uid = seedUser("ann@mail.com");
        storeNote(uid, "Plan", "old text", 1, 0);
        // The list is kept as a controller so it can be stopped while the editor is in front and
        // restarted later to show that it reloads.
        ActivityController<CloudNotesMainAct> list = Robolectric.buildActivity(CloudNotesMainAct.class).setup();
        idle();
        list.get().recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(list.get()).getNextStartedActivity();
        // Stops the list as the platform would once the editor covers it.
        list.pause().stop();
        ActivityController<CloudEditorActivity> screen = Robolectric.buildActivity(CloudEditorActivity.class, opened).setup();
        CloudEditorActivity editor = screen.get();
        assertEquals("old text", editor.editor.getText().toString());

        editor.editor.setText("new text");
        click(editor, "FILE");
        // Menu entries are clicked by position, and position 0 is the save entry.
        editor.menuList.performItemClick(null, 0, 0); // "SAVE: Plan"
        idle();
        Map<String, Object> note = stored("notes").get(0);
        assertEquals("new text", note.get("content"));
        // Saving stamps "updated" with a value greater than the seeded 1.
        assertTrue((Long) note.get("updated") > 1);
        // Restarting the list makes it fetch the notes again, so its row shows the saved text.
        list.restart().start().resume();
        idle();
        assertEquals(asList("new text"), rows(list.get(), R.id.tvContent));

        editor.editor.setText("newer text");
        screen.pause().resume(); // a short visit to another screen stores the draft
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // In the back dialog the negative button is SAVE.
        press(lastDialog(), DialogInterface.BUTTON_NEGATIVE); // "SAVE"
        assertEquals("newer text", stored("notes").get(0).get("content"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void job9_textMenuHeightColourAndSizeButtons() {
        // The note is built directly and passed as the "note" extra, so no user or stored note is
        // needed.
        Note note = new Note("Plan", "hello world", "u1", "private", 1);
        ActivityController<CloudEditorActivity> c = Robolectric.buildActivity(CloudEditorActivity.class,
                new Intent(app, CloudEditorActivity.class).putExtra("note", note)).setup();
        CloudEditorActivity editor = c.get();

        click(editor, "TEXT");
        editor.menuList.performItemClick(null, 2, 2); // "COPY ALL"
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello world", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(editor, "TEXT");
        editor.menuList.performItemClick(null, 6, 6); // "CLEAN ALL"
        press(lastDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", editor.editor.getText().toString());

        editor.editor.setText("a\n<b> & c");
        // The selection runs backwards, from 9 to 0. Bold still wraps the whole range in asterisks
        // and leaves the newline, "<" and "&" as they are.
        editor.editor.setSelection(9, 0); // selected backwards
        click(editor, "WHATSAPP");
        press(lastDialog(), DialogInterface.BUTTON_NEGATIVE); // "BOLD"
        assertEquals("*a\n<b> & c*", editor.editor.getText().toString());

        long now = SystemClock.uptimeMillis();
        // The height button reacts to touch events rather than to performClick, so a down and an
        // up are sent. One press leaves the stored height at 204.
        editor.findViewById(R.id.hPlus).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        editor.findViewById(R.id.hPlus).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        PrefsStore prefs = PrefsStore.getInstance(app);
        assertEquals(204, prefs.getRlSize());
        float density = editor.getResources().getDisplayMetrics().density;
        // The stored height is in dp and becomes pixels as 204 times density, rounded by adding
        // 0.5 before the cast.
        assertEquals((int) (204 * density + 0.5f), editor.editorContainer.getLayoutParams().height);

        click(editor, "COLOR");
        assertEquals(ColorActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        click(editor, "SIZE");
        TextSizeActivity size = Robolectric.buildActivity(TextSizeActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        click(size, "Bigger");
        click(size, "Save");
        // The colour is stored directly instead of through the colour screen, which is only
        // checked to have been started.
        prefs.setColorValue(Color.RED); // as the Color screen's SAVE stores it
        // Pausing and resuming makes the editor read size and colour back from PrefsStore.
        c.pause().resume();
        // 34 is in sp, so the pixel size is 34 times scaledDensity.
        assertEquals(34 * editor.getResources().getDisplayMetrics().scaledDensity, editor.editor.getTextSize(), 0.01f);
        assertEquals(Color.RED, editor.editor.getCurrentTextColor());
    }
}
