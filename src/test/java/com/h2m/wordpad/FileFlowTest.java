/*
 * Drives the local file screens end to end under Robolectric, using the helpers inherited from
 * EditorBase to start the editor, follow the intent it starts, come back and read or write files
 * in folder(). The editor's FILE menu saves and then hands off to FileListActivity, where a file
 * is created, opened, shared, renamed or deleted before control returns to the editor. The
 * editor's file name and text are then read from static fields of MainActivity. How the list
 * behaves is set by the int stored under "13" in the "myPrefColor" preferences, so fileList writes
 * that value before it builds the screen. The helpers in this class add the create step, the
 * long-press menu and the rename dialog on top of that.
 */
package com.h2m.wordpad;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FILE > NEW, OPEN, SAVE AS (jobs 5-7), the Grant screen (15), the file list (16) and its rules. */
public class FileFlowTest extends EditorBase {

    /**
     * Flows 0 and 2 show the new-file panel at once and a tapped row changes nothing. Flow 1 hides
     * the panel until NEW FILE is pressed and stays open after a create, as
     * preference13PicksTheFlow shows.
     */
    private FileListActivity fileList(int flow) {
        // apply() updates the in-memory preferences at once, so the activity built on the next
        // line already reads the new flow.
        app.getSharedPreferences("myPrefColor", 0).edit().putInt("13", flow).apply();
        return Robolectric.buildActivity(FileListActivity.class).setup().get();
    }

    /**
     * Whether the screen then finishes, stays open or refuses the name depends on the flow and on
     * whether the name is already taken.
     */
    private static void create(FileListActivity f, String name) {
        f.fileNameInput.setText(name);
        click(f, "CREATE");
    }

    /**
     * Calls the list's long-click listener directly with the row view its adapter builds for that
     * name, then picks an entry from the menu dialog it shows. In these tests option 1 deletes, 2
     * shares and 3 renames.
     */
    private static void longPress(FileListActivity f, String name, int option) {
        ListView l = f.fileListView;
        int p = position(l, name);
        // The row's position is passed both as the position and as the id.
        l.getOnItemLongClickListener().onItemLongClick(l, l.getAdapter().getView(p, null, l), p, p);
        shadowOf(lastDialog()).clickOnItem(option);
        idle();
    }

    /**
     * Opens the rename dialog through menu option 3, types the new name into its edit box and
     * confirms with the positive button.
     */
    private static void rename(FileListActivity f, String name, String to) {
        longPress(f, name, 3);
        AlertDialog d = lastDialog();
        // TYPE_MASK_CLASS keeps only the class bits, so flags or variations set on the box don't
        // break the comparison with plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) shadowOf(d).getView()).getInputType() & InputType.TYPE_MASK_CLASS);
        ((EditText) shadowOf(d).getView()).setText(to);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Checks only that the file exists, for cases where its content doesn't matter or the file
     * must be gone.
     */
    private static boolean has(String name) {
        return new File(folder(), name).exists();
    }

    @Test
    public void job05_fileNewSavesThenCreatesAndOpensTheNamedFile() throws Exception {
        // NEW saves this stored draft into default.txt before the list opens.
        myPref().edit().putString("1", "hello").apply();
        MainActivity a = startEditor();
        menu(a, "FILE", "NEW");
        assertEquals("hello", read("default.txt"));
        leaveEditor();
        FileListActivity f = follow(a, FileListActivity.class);
        assertEquals(View.VISIBLE, f.newFileLayout.getVisibility());
        create(f, "Plan");
        assertEquals("Plan\n----------\n", read("Plan.txt"));
        // In the flow the NEW menu sets, creating a file closes the list.
        assertTrue(f.isFinishing());
        returnToEditor();
        // fileNameView and editText are static fields, so they are read without the editor
        // instance.
        assertEquals("Plan.txt", MainActivity.fileNameView.getText().toString());
        assertEquals("Plan\n-------------\n", MainActivity.editText.getText().toString());
    }

    @Test
    public void job06_fileOpenLoadsTheTappedFile() throws Exception {
        write("b.txt", "line1\nline2");
        MainActivity a = startEditor();
        menu(a, "FILE", "OPEN");
        leaveEditor();
        FileListActivity f = follow(a, FileListActivity.class);
        assertEquals(2, f.fileListView.getAdapter().getCount()); // b.txt and the saved default.txt
        tap(f.fileListView, "b.txt");
        assertTrue(f.isFinishing());
        returnToEditor();
        assertEquals("b.txt", MainActivity.fileNameView.getText().toString());
        // Loading ends each line with a newline, so the last line, "line2", gains one that the
        // file on disk does not have.
        assertEquals("line1\nline2\n", MainActivity.editText.getText().toString());
    }

    @Test
    public void job07_fileSaveAsWritesTheTextToANewOpenedFile() throws Exception {
        // With storageState set to "active", SAVE AS goes straight to the file list here. The
        // Grant screen test leaves it unset and gets GrantActivity instead.
        MainActivity.storageState = "active";
        MainActivity a = startEditor();
        MainActivity.editText.setText("my words");
        menu(a, "FILE", "SAVE AS");
        leaveEditor();
        FileListActivity f = follow(a, FileListActivity.class);
        create(f, "Copy");
        // SAVE AS writes the text as typed, with no newline added.
        assertEquals("my words", read("Copy.txt"));
        assertTrue(f.isFinishing());
        returnToEditor();
        assertEquals("Copy.txt", MainActivity.fileNameView.getText().toString());
        assertEquals("my words", MainActivity.editText.getText().toString());
    }

    /**
     * GrantActivity is run three times on the same intent: with the permission granted in the
     * result callback, with it refused, and with it already held before the screen starts.
     */
    @Test
    public void job15_grantScreenAsksThenOpensTheListOrCloses() {
        MainActivity a = startEditor();
        menu(a, "FILE", "SAVE AS");
        Intent toGrant = next(a);
        assertEquals(GrantActivity.class.getName(), toGrant.getComponent().getClassName());
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        GrantActivity g = Robolectric.buildActivity(GrantActivity.class, toGrant).setup().get();
        // Without the permission, the first thing the screen starts is the platform's permission
        // request, which Robolectric records as an intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(g).getAction());
        g.onRequestPermissionsResult(1, perm, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(FileListActivity.class.getName(), next(g).getComponent().getClassName());
        assertTrue(g.isFinishing());

        GrantActivity refused = Robolectric.buildActivity(GrantActivity.class, toGrant).setup().get();
        // This consumes the permission-request intent, so the next() after the refusal sees only
        // what the refusal starts, which is nothing.
        next(refused);
        refused.onRequestPermissionsResult(1, perm, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(next(refused));
        assertEquals("Storage permission refused", lastToast());
        assertTrue(refused.isFinishing());

        // With the permission already held, the screen skips the request and opens the list as
        // soon as it is set up.
        shadowOf(app).grantPermissions(perm);
        GrantActivity granted = Robolectric.buildActivity(GrantActivity.class, toGrant).setup().get();
        assertEquals(FileListActivity.class.getName(), next(granted).getComponent().getClassName());
        assertTrue(granted.isFinishing());
    }

    @Test
    public void job16_fileListShareRenameDeleteBackAndVolume() throws Exception {
        write("a.txt", "A");
        write("b.txt", "B\nb");
        // In flow 1 the list stays open after each action, so one screen serves every step below.
        FileListActivity f = fileList(1);

        longPress(f, "b.txt", 2);
        // Share goes through a chooser whose EXTRA_INTENT carries the text, and each of the file's
        // two lines comes back ending in a newline.
        Intent share = next(f).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("B\nb\n", share.getStringExtra(Intent.EXTRA_TEXT));

        rename(f, "b.txt", "c.txt");
        assertFalse(has("b.txt"));
        assertEquals("B\nb", read("c.txt"));
        // Called only for its check that the renamed row is listed.
        position(f.fileListView, "c.txt"); // listed

        longPress(f, "a.txt", 1);
        // Deletion is confirmed with the negative button, not the positive one.
        lastDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(has("a.txt"));
        // Only c.txt is left, since no editor ran here to save a default.txt.
        assertEquals(1, f.fileListView.getAdapter().getCount());

        AudioManager audio = (AudioManager) f.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5 makes both directions visible: 5 goes to 6 after one up, then 6 goes to 4
        // after two downs, one step per key.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        key(f, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        key(f, KeyEvent.KEYCODE_VOLUME_DOWN);
        key(f, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // With the panel open, the first back only hides it, and a second back finishes the
        // screen.
        click(f, "NEW FILE");
        assertEquals(View.VISIBLE, f.newFileLayout.getVisibility());
        key(f, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, f.newFileLayout.getVisibility());
        assertFalse(f.isFinishing());
        key(f, KeyEvent.KEYCODE_BACK);
        assertTrue(f.isFinishing());
    }

    @Test
    public void newNamesGetTxtKeepTheirCaseAndTakenNamesAreRefused() throws Exception {
        // A new screen is built for each name, because a successful create in flow 0 can close the
        // screen.
        FileListActivity f = fileList(0);
        create(f, "Notes");
        assertEquals("Notes\n----------\n", read("Notes.txt"));
        f = fileList(0);
        // A name that already ends in .TXT, in upper case, gets no second extension and keeps its
        // case.
        create(f, "A.TXT");
        assertTrue(has("A.TXT"));
        assertFalse(has("A.TXT.txt"));

        // Notes.txt is given known content so the refusal can be shown to leave the file
        // untouched.
        write("Notes.txt", "kept");
        f = fileList(0);
        create(f, "Notes");
        assertEquals("This file Already exists !", lastToast());
        // On a clash the box is filled with a suggested name with "_1" added and turns red, and
        // the screen stays open.
        assertEquals("Notes_1", f.fileNameInput.getText().toString());
        assertEquals(Color.RED, f.fileNameInput.getCurrentTextColor());
        assertEquals("kept", read("Notes.txt"));
        assertFalse(f.isFinishing());
    }

    @Test
    public void renameAddsTxtTakesCopyOnAClashAndTheOpenedFileFollows() throws Exception {
        write("x.txt", "X");
        write("y.txt", "Y");
        write("z.txt", "Z");
        // y.txt is marked as the opened file so the test can see the mark move with the rename.
        myPref().edit().putString("fileOpened", "y.txt").apply();
        FileListActivity f = fileList(1);
        // "x" gets ".txt" added, but x.txt is taken, so y.txt's content lands in x_copy.txt
        // instead and x.txt keeps its own.
        rename(f, "y.txt", "x");
        assertFalse(has("y.txt"));
        assertEquals("X", read("x.txt"));
        assertEquals("Y", read("x_copy.txt"));
        assertEquals("x_copy.txt", myPref().getString("fileOpened", null));
        // The draft under "1" is reloaded from the renamed file and carries the newline that
        // loading adds.
        assertEquals("Y\n", myPref().getString("1", null));

        rename(f, "z.txt", "x"); // x.txt and x_copy.txt are both taken now
        // With both candidate names taken, the rename is refused with a dialog and neither file
        // changes.
        assertEquals("Can't Rename", shadowOf(lastDialog()).getMessage().toString());
        assertEquals("Z", read("z.txt"));
        assertEquals("Y", read("x_copy.txt"));
    }

    @Test
    public void renameWithNoTitleIsRefused() throws Exception {
        write("x.txt", "X");
        FileListActivity f = fileList(1);
        rename(f, "x.txt", "");
        assertEquals("No Title?", lastToast());
        assertTrue(has("x.txt"));
        // The folder still holds exactly one file, so no file was made from the empty name.
        assertEquals(1, folder().list().length);
    }

    @Test
    public void preference13PicksTheFlow() throws Exception {
        write("a.txt", "A");
        // Flow 1: the panel is hidden until NEW FILE is pressed. A create keeps the screen open,
        // hides the panel again, lists the new file and marks it as the opened file.
        FileListActivity open = fileList(1);
        assertEquals(View.GONE, open.newFileLayout.getVisibility());
        click(open, "NEW FILE");
        create(open, "n");
        assertFalse(open.isFinishing());
        assertEquals(View.GONE, open.newFileLayout.getVisibility());
        position(open.fileListView, "n.txt");
        assertEquals("n.txt", myPref().getString("fileOpened", null));

        // Flows 0 and 2 show the panel from the start. A tap neither finishes the screen nor
        // changes the opened file, and a single back finishes the screen even though the panel is
        // showing.
        for (int flow : new int[]{0, 2}) {
            FileListActivity f = fileList(flow);
            assertEquals(View.VISIBLE, f.newFileLayout.getVisibility());
            tap(f.fileListView, "a.txt");
            assertFalse(f.isFinishing());
            assertEquals("n.txt", myPref().getString("fileOpened", null));
            key(f, KeyEvent.KEYCODE_BACK);
            assertTrue(f.isFinishing());
        }
    }
}
