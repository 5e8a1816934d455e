/*
 * Drives MainActivity and the screens it opens through Robolectric. The editor's controller is
 * kept in a field, so leaveEditor and returnToEditor act on what startEditor made and must follow
 * it. Files are read and written in WordPad_files on external storage, buttons are found by label
 * and list items by text prefix. Pending main-thread tasks are run up to a chosen time, and sp and
 * dp turn sizes into pixels for comparing against views.
 */
package com.h2m.wordpad;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the editor-side screen tests: the editor, its menus, touches, files and keys. */
public abstract class EditorBase extends AppTest {
    protected ActivityController<MainActivity> editor;

    protected MainActivity startEditor() {
        editor = Robolectric.buildActivity(MainActivity.class).setup();
        return editor.get();
    }

    /** Leaves the editor for another screen and comes back to it, as the device does. */
    protected void leaveEditor() {
        editor.pause().stop();
    }

    protected void returnToEditor() {
        // restart runs onRestart and onStart before resume, as when the user comes back from
        // another activity.
        editor.restart().resume();
    }

    protected SharedPreferences myPref() {
        return app.getSharedPreferences("myPref", 0);
    }

    protected static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "WordPad_files");
    }

    protected static File write(String name, String text) throws IOException {
        // Creates the folder when it is missing and replaces any file of that name; the text uses
        // the default charset, which read also decodes with.
        folder().mkdirs();
        File f = new File(folder(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes());
        }
        return f;
    }

    protected static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(folder(), name).toPath()));
    }

    protected static Button button(Activity a, String text) {
        Button b = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, b);
        return b;
    }

    private static Button find(View v, String text) {
        // The search is depth first in child order. The first button whose label equals the text
        // exactly wins, and a null result reaches the assertion in button.
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    protected static void click(Activity a, String text) {
        button(a, text).performClick();
    }

    protected static int position(ListView list, String item) {
        ListAdapter ad = list.getAdapter();
        for (int i = 0; i < ad.getCount(); i++) {
            // Matches on a prefix of each item's toString and takes the first match; fail ends the
            // test, so the -1 only satisfies the compiler.
            if (ad.getItem(i).toString().startsWith(item)) return i;
        }
        fail("no " + item);
        return -1;
    }

    protected static void tap(ListView list, String item) {
        int p = position(list, item);
        // The adapter makes the row view, and the row's position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
    }

    /** Opens the editor's FILE or TEXT menu and taps the item starting with the given text. */
    protected static void menu(Activity a, String bar, String item) {
        click(a, bar);
        // menuList is a static field read after the click, so it holds whatever list that click
        // left there.
        tap(MainActivity.menuList, item);
    }

    protected static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    protected static void press(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
    }

    /**
     * Lets the given time pass task by task: idleFor never returns while a held button restarts
     * the alert's fade, as each animation frame moves the clock on.
     */
    protected static void hold(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        // A next time of 0 means the queue is empty, and a task due after end is left waiting.
        // Each task run moves the clock to its time, so hold(400) runs every task due within 400
        // ms of now.
        while (looper.getNextScheduledTaskTime().toMillis() != 0
                && looper.getNextScheduledTaskTime().toMillis() <= end) {
            looper.runOneTask();
        }
    }

    protected static void key(Activity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    protected static Intent next(Activity a) {
        // Each call removes the intent it returns, so successive calls see the started activities
        // in order.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Starts the screen that the activity has just asked for, checking it is the expected one. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent i = next(from);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // The screen is built from that very intent, so its extras reach the new activity.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    protected float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
    }

    protected int dp(int height) {
        // Rounds half up: at xhdpi, density 2, dp(150) is 300 pixels.
        return (int) (height * app.getResources().getDisplayMetrics().density + 0.5f);
    }
}
