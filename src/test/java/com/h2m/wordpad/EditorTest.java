/*
 * Screen tests for MainActivity and the viewer it opens, run with native graphics. Each test seeds
 * "myPref", starts the editor and drives it through buttons, menus, touches and keys. It then
 * checks the text, cursor, stored preferences, files, toasts, alerts and started intents. The keys
 * seen here are "1" for the draft text, "fileOpened" for the file name, "2" for the text size in
 * sp and "3" for the editor height in dp. Static views such as MainActivity.editText are read
 * after the latest start.
 */
package com.h2m.wordpad;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import app.ui.PrefsStore;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor's own jobs (1-4, 8-12), its height floor and the empty inputs it checks for. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends EditorBase {

    /**
     * Share actions are expected to come wrapped in a chooser; this unwraps the intent inside it.
     */
    private static Intent inner(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void job01_startsWithStoredDraftFileColoursSizeAndHeight() {
        MainActivity first = startEditor();
        // With nothing stored, each height button is expected to carry one animation; the later
        // start with stored values expects none on hPlus.
        assertEquals(1, shadowOf((View) first.findViewById(R.id.hPlus)).getAnimations().size());
        assertEquals(1, shadowOf((View) first.findViewById(R.id.hMinus)).getAnimations().size());

        myPref().edit().putString("1", "draft").putString("fileOpened", "a.txt")
                .putString("2", "20").putString("3", "150").apply();
        PrefsStore.getInstance(app).setColorValue(Color.RED);
        PrefsStore.getInstance(app).setBgValue(Color.BLUE);
        MainActivity a = startEditor();
        assertTrue(shadowOf((View) a.findViewById(R.id.hPlus)).getAnimations().isEmpty());
        assertEquals("draft", MainActivity.editText.getText().toString());
        assertEquals("a.txt", MainActivity.fileNameView.getText().toString());
        assertEquals(Color.RED, MainActivity.editText.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) a.editorLayout.getBackground()).getColor());
        // The 20 from "2" is compared as sp and the 150 from "3" as dp, each turned into pixels.
        assertEquals(sp(20), MainActivity.editText.getTextSize(), 0.01);
        assertEquals(dp(150), a.editorLayout.getLayoutParams().height);
    }

    @Test
    public void job02_arrowsAndDeleteMoveAndDeleteWhileHeld() {
        myPref().edit().putString("1", "abc\ndef").apply();
        MainActivity a = startEditor();
        EditText e = MainActivity.editText;
        View left = a.findViewById(R.id.left);
        touch(left, MotionEvent.ACTION_DOWN);
        // In "abc\ndef", 7 characters, the touch-down alone moves the cursor one step, to 6. After
        // 400 ms it moves one more step, then one every 100 ms, and none once the touch is
        // released.
        assertEquals(6, e.getSelectionStart());
        hold(400);
        assertEquals(5, e.getSelectionStart());
        hold(100);
        assertEquals(4, e.getSelectionStart());
        touch(left, MotionEvent.ACTION_UP);
        hold(500);
        assertEquals(4, e.getSelectionStart());

        press(a.findViewById(R.id.right));
        assertEquals(5, e.getSelectionStart());
        press(a.findViewById(R.id.up));
        // Up from position 5, column 1 of the second line, lands on column 1 of the first line,
        // position 1; down goes back.
        assertEquals(1, e.getSelectionStart());
        press(a.findViewById(R.id.down));
        assertEquals(5, e.getSelectionStart());
        press(a.findViewById(R.id.del));
        // Delete removes the character before the cursor, the "d" at index 4, and the cursor drops
        // to 4.
        assertEquals("abc\nef", e.getText().toString());
        assertEquals(4, e.getSelectionStart());
    }

    @Test
    public void job03_heightButtonsResizeInStepsOf4AndStoreIt() {
        MainActivity a = startEditor();
        View plus = a.findViewById(R.id.hPlus);
        touch(plus, MotionEvent.ACTION_DOWN);
        hold(300);
        touch(plus, MotionEvent.ACTION_UP);
        // After a 300 ms hold the height is 208; it is stored as a string in dp, while the alert
        // shows the pixel value.
        assertEquals("208", myPref().getString("3", null));
        assertEquals(dp(208), a.editorLayout.getLayoutParams().height);
        assertEquals("New Height = " + dp(208), MainActivity.alertView.getText().toString());

        press(a.findViewById(R.id.hMinus));
        assertEquals("204", myPref().getString("3", null));
        assertEquals(dp(204), a.editorLayout.getLayoutParams().height);
    }

    @Test
    public void heightMinusStopsAt100() {
        myPref().edit().putString("3", "104").apply();
        MainActivity a = startEditor();
        View minus = a.findViewById(R.id.hMinus);
        press(minus);
        // From 104 one step of 4 reaches the floor of 100; a further press leaves it there and
        // shows the minimum alert.
        assertEquals("100", myPref().getString("3", null));
        press(minus);
        assertEquals("100", myPref().getString("3", null));
        assertEquals(dp(100), a.editorLayout.getLayoutParams().height);
        assertEquals("Stop!! Its On Its Minimum !!", MainActivity.alertView.getText().toString());
    }

    @Test
    public void job04_fileSaveWritesTheOpenedFileOrSaysNoSdCard() throws Exception {
        myPref().edit().putString("fileOpened", "mine.txt").apply();
        MainActivity a = startEditor();
        MainActivity.editText.setText("saved text");
        menu(a, "FILE", "SAVE:");
        assertEquals("saved text", read("mine.txt"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MainActivity.editText.setText("other");
        menu(a, "FILE", "SAVE:");
        // With storage removed only the toast appears, and the file keeps its old content.
        assertEquals("NO SD CARD", lastToast());
        assertEquals("saved text", read("mine.txt"));
    }

    @Test
    public void job08_textMenu() {
        myPref().edit().putString("1", "old").apply();
        MainActivity a = startEditor();
        EditText e = MainActivity.editText;
        e.setSelection(1);
        menu(a, "TEXT", "TOP");
        assertEquals(0, e.getSelectionStart());
        menu(a, "TEXT", "END");
        assertEquals(3, e.getSelectionStart());

        e.setText("ab");
        e.setSelection(1);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("t", "X"));
        menu(a, "TEXT", "PASTE");
        // Paste inserts the clip at the cursor, between "a" and "b".
        assertEquals("aXb", e.getText().toString());
        // The clip is emptied first, so the copied text can only have come from COPY ALL.
        clip.setPrimaryClip(ClipData.newPlainText("t", ""));
        menu(a, "TEXT", "COPY ALL");
        assertEquals("aXb", clip.getPrimaryClip().getItemAt(0).getText().toString());
        menu(a, "TEXT", "SHARE TEXT");
        assertEquals("aXb", inner(next(a)).getStringExtra(Intent.EXTRA_TEXT));
        menu(a, "TEXT", "TEXT VIEWER");
        Intent viewer = next(a);
        assertEquals(TextViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("aXb", viewer.getStringExtra("TEXT"));

        menu(a, "TEXT", "LOAD LAST");
        // The negative button is the one expected to carry out the action, and idle runs whatever
        // that click leaves on the main looper.
        lastDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // LOAD LAST is expected to give back "ab", neither the stored "old" nor the current "aXb".
        assertEquals("ab", e.getText().toString());
        menu(a, "TEXT", "CLEAN ALL");
        lastDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("", e.getText().toString());
    }

    @Test
    public void job09_whatsAppToolsWrapTheSelection() {
        MainActivity a = startEditor();
        EditText e = MainActivity.editText;
        // The negative, positive and neutral buttons wrap the selection in *, _ and ~ in that
        // order.
        int[] buttons = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL};
        String[] marks = {"*", "_", "~"};
        for (int i = 0; i < 3; i++) {
            e.setText("hi there");
            e.setSelection(0, 2);
            click(a, "WHATSAPP");
            lastDialog().getButton(buttons[i]).performClick();
            idle();
            assertEquals(marks[i] + "hi" + marks[i] + " there", e.getText().toString());
        }
        e.setText("hi there");
        // A selection made end first must give the same result as one made start first.
        e.setSelection(2, 0); // selected backwards
        click(a, "WHATSAPP");
        lastDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("*hi* there", e.getText().toString());
    }

    @Test
    public void job10_backClosesOrAsksAndSavesWhenChanged() throws Exception {
        MainActivity same = startEditor();
        // A key the editor does not handle is passed on by returning false.
        assertFalse(same.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // With the text unchanged, back closes the editor without asking.
        key(same, KeyEvent.KEYCODE_BACK);
        assertTrue(same.isFinishing());

        MainActivity a = startEditor();
        MainActivity.editText.setText("changed");
        key(a, KeyEvent.KEYCODE_BACK);
        assertFalse(a.isFinishing());
        lastDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // With no file opened, the text is saved to default.txt before the editor closes.
        assertEquals("changed", read("default.txt"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void job11_helpShareRateAndKeyboardSendTheirIntents() {
        MainActivity a = startEditor();
        click(a, "HELP");
        Intent help = next(a);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http://docs.example/wordpad/1.1.html", help.getDataString());
        click(a, "SHARE");
        assertTrue(inner(next(a)).getStringExtra(Intent.EXTRA_TEXT).contains("id=com.h2m.wordpad"));
        click(a, "RATE");
        assertEquals("market://details?id=com.h2m.wordpad", next(a).getDataString());
        click(a, "KEYBOARD");
        assertEquals("com.android.settings.LanguageSettings", next(a).getComponent().getClassName());
    }

    /**
     * At xhdpi a size in sp or dp is twice as many pixels, so a mix-up of units shows in the
     * checks.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void job12_viewerShowsScrollsAndResizes() {
        StringBuilder text = new StringBuilder();
        // Two hundred lines give the viewer room to scroll both ways.
        for (int i = 0; i < 200; i++) text.append("line ").append(i).append('\n');
        myPref().edit().putString("1", text.toString()).putString("2", "20").apply();
        MainActivity a = startEditor();
        a.findViewById(R.id.button15).performLongClick();
        TextViewActivity v = follow(a, TextViewActivity.class);
        // With no file opened, the viewer shows default.txt as the name.
        assertEquals("default.txt", v.fileNameView.getText().toString());
        assertEquals(text.toString(), v.textView.getText().toString());
        assertEquals(sp(20), v.textView.getTextSize(), 0.01);

        ScrollView s = v.scrollView;
        // button scrolls down and button8 back up; each is checked after a second's worth of
        // main-thread tasks.
        press(v.findViewById(R.id.button));
        hold(1000);
        s.computeScroll(); // what the next drawn frame does
        int down = s.getScrollY();
        assertTrue(down > 0);
        press(v.findViewById(R.id.button8));
        hold(1000);
        s.computeScroll();
        assertTrue(s.getScrollY() < down);

        v.findViewById(R.id.size_plus).performClick();
        // Each size button changes the size by one pixel, not one sp: at xhdpi 20 sp is 40 px, so
        // the size goes to 41, then 40, then 39.
        assertEquals(sp(20) + 1, v.textView.getTextSize(), 0.01);
        v.findViewById(R.id.size_minus).performClick();
        assertEquals(sp(20), v.textView.getTextSize(), 0.01);
        v.findViewById(R.id.size_minus).performClick();
        assertEquals(sp(20) - 1, v.textView.getTextSize(), 0.01);
    }

    @Test
    public void emptyDraftClipboardAndSelectionAreHandled() {
        myPref().edit().putString("1", " ").apply();
        MainActivity a = startEditor();
        EditText e = MainActivity.editText;
        // A draft of only a space counts as empty, so the editor starts blank and shows the toast.
        assertEquals("", e.getText().toString());
        assertEquals("Nothing to Load", lastToast());

        // The reset means the next toast check can only see a new toast.
        ShadowToast.reset();
        myPref().edit().putString("1", "").apply();
        menu(a, "TEXT", "LOAD LAST");
        lastDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Nothing to Load", lastToast());

        e.setText("ab");
        e.setSelection(1);
        menu(a, "TEXT", "PASTE");
        // Nothing has been put on the clipboard in this test, so paste only shows "no data" in the
        // alert.
        assertEquals("no data", MainActivity.alertView.getText().toString());
        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("link", Uri.parse("http://example.com/")));
        menu(a, "TEXT", "PASTE");
        // A clip holding only a URI has no text, so it is refused the same way and the text stays
        // "ab".
        assertEquals("no data", MainActivity.alertView.getText().toString());
        assertEquals("ab", e.getText().toString());
        click(a, "WHATSAPP");
        lastDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // With an empty selection at 1, the two marks go in side by side and the cursor sits
        // between them, at 2.
        assertEquals("a**b", e.getText().toString());
        assertEquals(2, e.getSelectionStart());
    }
}
