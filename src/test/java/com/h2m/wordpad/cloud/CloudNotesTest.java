/*
 * Tests the cloud notes list screen with its sign-in dialog, account menu, note creation, sort
 * orders, row menu, shared-text intake, copying from the file list and push notices. Everything
 * runs against the in-process AuthService and Database singletons, whose maps the tests read and
 * fill directly, with database documents keyed as "collection/id". The helpers at the top are
 * shared with CloudEditorTest. seedUser leaves a user current and storeNote puts a note in the
 * database, while stored and rows read back the database and the visible list. click, pick, press,
 * answer and submit drive views and dialogs and then idle the main looper so posted work has run.
 * Tests that stand for a later launch of the app set NoteRepository.instance to null so the
 * repository is built again.
 */
package com.h2m.wordpad.cloud;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.cloud.notes.NoteRepository;
import app.ui.UiHelper;

import b.c.d.m.AuthService;
import b.c.b.a.l.g;
import b.c.b.a.l.j;
import b.c.d.q.Collection;
import b.c.d.q.Database;
import b.c.d.q.h;

import com.h2m.wordpad.AppTest;
import com.h2m.wordpad.FileListActivity;
import com.h2m.wordpad.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cloud notes screen (issue 7, jobs 1-8 and 10-12) and the rules they rest on. */
public class CloudNotesTest extends AppTest {

    // ---- helpers shared with CloudEditorTest ----

    static CloudNotesMainAct open(Intent intent) {
        // A null intent is a plain start. An ACTION_SEND intent is the shared-text case.
        CloudNotesMainAct act = Robolectric.buildActivity(CloudNotesMainAct.class, intent).setup().get();
        // Lets posted work, such as the database reads that fill the list, run before the caller
        // checks the screen.
        idle();
        return act;
    }

    /** Creates the account and leaves it signed in (setup only, where the job isn't the sign-in). */
    static String seedUser(String mail) {
        // "secret1" is the same password the sign-in tests submit later.
        AuthService.getInstance().a(mail, "secret1");
        idle();
        // Returns the uid of whichever user is current after the call.
        return AuthService.getInstance().getCurrentUser().getUid();
    }

    /**
     * "updated" and time are separate sort keys, and time is taken as epoch milliseconds.
     */
    static void storeNote(String user, String name, String content, long updated, long time) {
        Note note = new Note(name, content, user, "private", updated);
        note.time = new Date(time);
        // The note is handed to the "notes" collection, and stored("notes") later finds it under a
        // "notes/" key.
        Database.getInstance().collection("notes").b(note);
    }

    /**
     * Matching on the prefix plus "/" keeps a collection named "notes" from also matching keys of
     * a longer collection name. The maps come back in the docs map's iteration order.
     */
    static List<Map<String, Object>> stored(String collection) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : Database.getInstance().docs.entrySet())
            if (e.getKey().startsWith(collection + "/")) out.add(e.getValue());
        return out;
    }

    /** The text of one view in every row of the list. */
    static List<String> rows(CloudNotesMainAct act, int id) {
        List<String> out = new ArrayList<>();
        // Only rows the RecyclerView has attached as children are read.
        for (int i = 0; i < act.recyclerView.getChildCount(); i++)
            out.add(((TextView) act.recyclerView.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** Clicks the button labelled exactly so, as a person taps it. */
    static void click(Activity act, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the label, ignoring case, so the exact
        // check below is needed. For example, "SAVE" would also find "SAVE AS".
        act.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found)
            if (((TextView) v).getText().toString().equals(label)) {
                v.performClick();
                idle();
                return;
            }
        // Fails the test when no view carries exactly this label.
        fail("no button " + label);
    }

    static void pick(int item) {
        // Clicks the list entry at this index in the latest alert dialog, for example the sort
        // order or the row menu.
        shadowOf(lastDialog()).clickOnItem(item);
        idle();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** Types into the last dialog's own view (an edit box) and presses its positive button. */
    static void answer(String text) {
        AlertDialog dialog = lastDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * While no user is signed in, ACCOUNT opens the sign-in dialog. It is fetched with
     * ShadowDialog because lastDialog returns an AlertDialog.
     */
    static Dialog loginDialog(Activity act) {
        click(act, "ACCOUNT");
        return ShadowDialog.getLatestDialog();
    }

    /**
     * button is the id of either the sign-up view or the login button, so one helper serves both
     * actions.
     */
    static void submit(Dialog login, String mail, String password, int button) {
        ((EditText) login.findViewById(R.id.editTextEmail)).setText(mail);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(button).performClick();
        idle();
    }

    /**
     * Writes the user record directly with a known count and a "last" of 1, so a visit can be seen
     * to raise the count by one and replace "last".
     */
    static Map<String, Object> userRecord(String uid, int count) {
        Map<String, Object> user = new HashMap<>();
        user.put("mail", "ann@mail.com");
        user.put("count", count);
        user.put("last", 1L);
        Database.getInstance().docs.put("users/" + uid, user);
        return user;
    }

    // ---- one test a job ----

    @Test
    public void job1_signedOutShowsFeaturesSignedInOfflineShowsNoConnection() {
        CloudNotesMainAct out = open(null);
        assertEquals(View.VISIBLE, out.findViewById(R.id.scrCloudFeatures).getVisibility());
        assertEquals(View.GONE, out.llUserInfo.getVisibility());
        assertEquals("Sort: Recent Edited [Desc]", out.tvTitle.getText().toString());

        seedUser("ann@mail.com");
        // Dropping the repository makes the next screen build a new one, as a fresh launch would.
        NoteRepository.instance = null; // a later launch of the app
        setOnline(false);
        CloudNotesMainAct in = open(null);
        assertEquals(View.VISIBLE, in.cvNotes.getVisibility());
        // Offline, the signed-in list shows a placeholder row instead of notes.
        assertTrue(rows(in, R.id.tvName).contains("NO Connection Found"));
    }

    @Test
    public void job2_signUpStoresTheUserAndShowsTheAccount() {
        // Sets up the address that the already-registered attempt below uses.
        AuthService.getInstance().a("taken@mail.com", "secret1");
        AuthService.getInstance().c();
        CloudNotesMainAct act = open(null);
        Dialog login = loginDialog(act);

        // Offline, sign-up shows a toast and also writes the connection message into the dialog.
        setOnline(false);
        submit(login, "new@mail.com", "secret1", R.id.textViewSignup);
        assertEquals("Please Connect to Internet", lastToast());
        assertEquals(act.getString(R.string.conInternet), ((TextView) login.findViewById(R.id.tvmsg)).getText().toString());
        setOnline(true);
        submit(login, "taken@mail.com", "secret1", R.id.textViewSignup);
        assertEquals("You are already registered \n Sign In", lastToast());

        submit(login, "new@mail.com", "secret1", R.id.textViewSignup);
        // A successful sign-up closes the dialog and fills the account header.
        assertFalse(login.isShowing());
        assertEquals("new@mail.com", act.tvMail.getText().toString());
        assertEquals(View.VISIBLE, act.llUserInfo.getVisibility());
        assertEquals(asList("You don't have any Notes"), rows(act, R.id.tvName));
        // The sign-up record (count 1) is then counted as this visit's use.
        Map<String, Object> user = Database.getInstance().docs.get("users/" + AuthService.getInstance().getCurrentUser().getUid());
        assertEquals("new@mail.com", user.get("mail"));
        assertNull(user.get("name"));
        assertEquals(2, user.get("count"));
    }

    @Test
    public void job3_logInShowsTheNotesAndCountsTheUse() {
        String uid = seedUser("ann@mail.com");
        AuthService.getInstance().c();
        // Starts the count at 5, so the login below should leave it at 6.
        userRecord(uid, 5);
        storeNote(uid, "Groceries", "milk", 1, 0);
        CloudNotesMainAct act = open(null);
        Dialog login = loginDialog(act);

        submit(login, "ann@mail.com", "wrong-pass", R.id.buttonLogin);
        assertEquals("The password is invalid or the user does not have a password.", lastToast());
        // A wrong password leaves no user current.
        assertNull(AuthService.getInstance().getCurrentUser());

        submit(login, "ann@mail.com", "secret1", R.id.buttonLogin);
        assertEquals("ann@mail.com", act.tvMail.getText().toString());
        assertEquals(asList("Groceries"), rows(act, R.id.tvName));
        Map<String, Object> user = Database.getInstance().docs.get("users/" + uid);
        assertEquals(6, user.get("count"));
        // "last" is replaced by a value far above the seeded 1.
        assertTrue((Long) user.get("last") > 20000000000000L);
    }

    @Test
    public void job4_resetPasswordMail() {
        seedUser("ann@mail.com");
        AuthService.getInstance().c();
        Dialog login = loginDialog(open(null));
        EditText mail = login.findViewById(R.id.editTextEmail);
        View forget = login.findViewById(R.id.tvForget);

        // The leading space makes the address fail the check, so the input is not trimmed before
        // it is checked.
        mail.setText(" ann@mail.com");
        forget.performClick();
        assertEquals("Please enter a valid email \n try again", mail.getError().toString());

        mail.setText("bob@mail.com");
        forget.performClick();
        // Confirming with the positive button asks for the reset. An unknown address gets the
        // error in a new dialog.
        press(lastDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("There is no user record corresponding to this identifier. The user may have been deleted.",
                shadowOf(lastDialog()).getMessage().toString());

        mail.setText("ann@mail.com");
        forget.performClick();
        press(lastDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("A password reset link is send to your INBOX/JUNK/SPAM Folders, Please check it..",
                shadowOf(lastDialog()).getMessage().toString());
        // After a reset mail has been sent, the forget link is hidden.
        assertEquals(View.GONE, forget.getVisibility());
    }

    @Test
    public void job5_accountMenuChangesTheNameAndLogsOut() {
        seedUser("ann@mail.com");
        // The controller is kept because logging out recreates the activity, and screen.get() then
        // returns the new instance.
        ActivityController<CloudNotesMainAct> screen = Robolectric.buildActivity(CloudNotesMainAct.class).setup();
        CloudNotesMainAct act = screen.get();
        idle();

        click(act, "ACCOUNT");
        pick(0);
        // An empty name is refused with a toast.
        answer("");
        assertEquals("Enter name", lastToast());
        click(act, "ACCOUNT");
        pick(0);
        answer("Ann");
        assertEquals("Ann", act.tvDn.getText().toString());
        assertEquals("Ann", AuthService.getInstance().getCurrentUser().k());

        click(act, "ACCOUNT");
        // Menu entry 1 logs out. The old act is stale afterwards, so the recreated one is fetched.
        pick(1);
        assertNull(AuthService.getInstance().getCurrentUser());
        act = screen.get(); // recreated
        assertEquals(View.VISIBLE, act.findViewById(R.id.scrCloudFeatures).getVisibility());
        assertEquals(View.GONE, act.llUserInfo.getVisibility());
    }

    @Test
    public void job6_createNote() {
        String uid = seedUser("ann@mail.com");
        CloudNotesMainAct act = open(null);

        click(act, "NEW NOTE");
        // The box is taken before answering, because the error for an empty title is set on it.
        EditText title = (EditText) shadowOf(lastDialog()).getView();
        answer("");
        assertEquals("Please enter Title", title.getError().toString());
        // An empty title stores nothing.
        assertTrue(stored("notes").isEmpty());

        click(act, "NEW NOTE");
        answer("Shopping");
        Map<String, Object> note = stored("notes").get(0);
        assertEquals("Shopping", note.get("name"));
        assertEquals(uid, note.get("user"));
        // A new note starts with this fixed content.
        assertEquals("Add something to your note..", note.get("content"));
        assertEquals(asList("Shopping"), rows(act, R.id.tvName));
    }

    @Test
    public void job7_listShowsOnlyTheUsersNotesInEachSortOrder() {
        String uid = seedUser("ann@mail.com");
        // updated/time: b is 3/1000, a is 1/2000 and c is 2/3000. The note for another user must
        // never appear.
        storeNote(uid, "b", "", 3, 1000);
        storeNote(uid, "a", "", 1, 2000);
        storeNote(uid, "c", "", 2, 3000);
        storeNote("someone-else", "z", "", 9, 9000);
        CloudNotesMainAct act = open(null);

        // Order 0 sorts by updated ascending, giving a(1), c(2), b(3) or "acb". Order 1 reverses
        // that. Orders 2 and 3 sort by name. Orders 4 and 5 sort by time, which the title calls
        // Created: ascending gives b(1000), a(2000), c(3000).
        String[] expected = {"acb", "bca", "abc", "cba", "bac", "cab"};
        for (int order = 0; order < 6; order++) {
            act.tvTitle.performClick();
            pick(order);
            assertEquals(expected[order], String.join("", rows(act, R.id.tvName)));
        }
        assertEquals("Sort: Created [Desc]", act.tvTitle.getText().toString());
    }

    @Test
    public void job7_listShowsAtMost80Notes() {
        String uid = seedUser("ann@mail.com");
        // 81 notes are stored, one more than the list shows.
        for (int i = 0; i < 81; i++) storeNote(uid, "n" + i, "", i, i);
        assertEquals(80, rows(open(null), R.id.tvName).size());
    }

    @Test
    public void job8_rowOpensTheNoteAndLongPressCopiesSharesRenamesDeletes() {
        String uid = seedUser("ann@mail.com");
        storeNote(uid, "Plan", "step one", 1, 0);
        CloudNotesMainAct act = open(null);

        act.recyclerView.getChildAt(0).performClick();
        Intent editor = shadowOf(act).getNextStartedActivity();
        assertEquals(CloudEditorActivity.class.getName(), editor.getComponent().getClassName());
        // A tap opens the editor with the whole note as the "note" extra.
        assertEquals("Plan", ((Note) editor.getSerializableExtra("note")).name);

        act.recyclerView.getChildAt(0).performLongClick();
        // Row menu entries: 0 copies the content, 1 shares it, 2 renames the note, 3 deletes it.
        pick(0);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("step one", clip.getPrimaryClip().getItemAt(0).getText().toString());

        act.recyclerView.getChildAt(0).performLongClick();
        pick(1);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals("step one", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        act.recyclerView.getChildAt(0).performLongClick();
        pick(2);
        EditText name = (EditText) shadowOf(lastDialog()).getView();
        assertEquals(InputType.TYPE_CLASS_TEXT, name.getInputType() & InputType.TYPE_MASK_CLASS);
        answer("Plan B");
        assertEquals("Plan B", stored("notes").get(0).get("name"));
        assertEquals(asList("Plan B"), rows(act, R.id.tvName));

        act.recyclerView.getChildAt(0).performLongClick();
        pick(3);
        // Here deletion is confirmed with the positive button.
        press(lastDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(stored("notes").isEmpty());
        // With no notes left, the placeholder row is shown.
        assertEquals(asList("You don't have any Notes"), rows(act, R.id.tvName));
    }

    @Test
    public void job10_sharedTextAsksToLogInThenBecomesANote() {
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "shared words");
        open(send);
        // With no user signed in, shared text leads to a toast and the sign-in dialog.
        assertEquals("Login first...", lastToast());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.editTextEmail));

        seedUser("ann@mail.com");
        NoteRepository.instance = null; // a later launch of the app
        open(send);
        // With a user signed in, the shared text asks for a title and is stored as the note's
        // content.
        answer("From share");
        Map<String, Object> note = stored("notes").get(0);
        assertEquals("From share", note.get("name"));
        assertEquals("shared words", note.get("content"));
    }

    @Test
    public void job11_fileListCopiesAFileToTheCloud() throws IOException {
        String uid = seedUser("ann@mail.com");
        File dir = new File(Environment.getExternalStorageDirectory(), "WordPad_files");
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "memo.txt"))) {
            w.write("line one\nline two");
        }
        ActivityController<FileListActivity> first = Robolectric.buildActivity(FileListActivity.class).setup();
        FileListActivity files = first.get();
        // No row view is passed, so the listener works from the position alone. Menu entry 0
        // copies the first file to the cloud.
        files.fileListView.getOnItemLongClickListener().onItemLongClick(files.fileListView, null, 0, 0);
        pick(0);

        Map<String, Object> note = stored("notes").get(0);
        // Each of the file's lines ends in a newline, so the last line gains one.
        assertEquals("line one\nline two\n", note.get("content"));
        assertEquals(uid, note.get("user"));
        assertEquals("private", note.get("privacy"));
        assertEquals(asList("memo.txt"), rows(open(null), R.id.tvName));

        // Again from a new file list screen, once the first has closed, with the upload failing.
        first.pause().stop().destroy();
        FileListActivity later = Robolectric.buildActivity(FileListActivity.class).setup().get();
        // Replaces the repository's collection with one whose b always returns a failed result
        // carrying "offline".
        NoteRepository.getInstance(app).notesRef = new Collection(Database.getInstance(), "notes") {
            @Override
            public g<h> b(Object record) {
                return j.forException(new Exception("offline"));
            }
        };
        later.fileListView.getOnItemLongClickListener().onItemLongClick(later.fileListView, null, 0, 0);
        pick(0);
        AlertDialog loading = UiHelper.getInstance(app).loadingDialog.dialog;
        // The loading dialog belongs to the later screen, not to the destroyed one.
        assertSame(later, ((ContextWrapper) loading.getContext()).getBaseContext());
        assertFalse(loading.isShowing());
        assertEquals("offline", shadowOf(lastDialog()).getMessage().toString());
        // The failed copy adds no second note.
        assertEquals(1, stored("notes").size());
    }

    @Test
    public void job12_saveUserNotifiesThePushEndpointAtCountOneAndTen() throws Exception {
        List<JSONObject> posts = Collections.synchronizedList(new ArrayList<>());
        // Every request counts both latches down, so first opens after the first post and second
        // after the second.
        CountDownLatch first = new CountDownLatch(1), second = new CountDownLatch(2);
        // Port 0 lets the system choose a free port, which is read back below to build the
        // endpoint.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                posts.add(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                // A body that is not JSON is recorded as null, so the assertions below fail on it
                // instead of the handler failing.
                posts.add(null);
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            first.countDown();
            second.countDown();
        });
        server.start();
        try {
            app.getSharedPreferences("push", 0).edit()
                    .putString("endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            String uid = seedUser("ann@mail.com");
            AuthService.getInstance().c();
            // First login without a record: the new record has count 1.
            submit(loginDialog(open(null)), "ann@mail.com", "secret1", R.id.buttonLogin);
            assertTrue(first.await(10, TimeUnit.SECONDS));
            assertEquals("WP: New User Installed", posts.get(0).getString("title"));
            assertEquals(uid, posts.get(0).getString("id"));

            // Count 9 plus the next visit makes 10.
            Database.getInstance().docs.get("users/" + uid).put("count", 9);
            open(null); // the next visit is the tenth use
            assertTrue(second.await(10, TimeUnit.SECONDS));
            assertEquals("WP: 10 USES REACHED", posts.get(1).getString("title"));
            assertEquals(uid, posts.get(1).getString("id"));
            // Exactly two posts were received, so the visits below ten sent none.
            assertEquals(2, posts.size());
        } finally {
            server.stop(0);
        }
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void loginChecksStopInOrderWithTheirErrorOnTheField() {
        Dialog login = loginDialog(open(null));
        for (int button : new int[]{R.id.textViewSignup, R.id.buttonLogin}) {
            // The checks run in this order, and each one stops the submit and sets its error only
            // on its own field.
            checkStops(login, button, "", "", R.id.editTextEmail, "Email is required");
            checkStops(login, button, "not-an-address", "", R.id.editTextEmail, "Please enter a valid email");
            checkStops(login, button, "ann@mail.com", "  ", R.id.editTextPassword, "Password is required");
            // trimmed to 3 characters
            checkStops(login, button, "ann@mail.com", " abc  ", R.id.editTextPassword, "Minimum len");
        }
        // None of the refused attempts stored a user or signed one in.
        assertTrue(AuthService.getInstance().users.isEmpty());
        assertNull(AuthService.getInstance().getCurrentUser());
    }

    private static void checkStops(Dialog login, int button, String mail, String pw, int field, String error) {
        EditText email = login.findViewById(R.id.editTextEmail), password = login.findViewById(R.id.editTextPassword);
        // Errors are cleared first, so one left from the previous case cannot make this case pass.
        email.setError(null);
        password.setError(null);
        submit(login, mail, pw, button);
        EditText other = field == R.id.editTextEmail ? password : email;
        assertTrue(((EditText) login.findViewById(field)).getError().toString().startsWith(error));
        assertNull(other.getError());
    }

    @Test
    public void recordUsageGivesTwoPointsAUseAndFiveANoteOrFile() throws IOException {
        // The permission lets the screen count the files in the folder.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "WordPad_files");
        dir.mkdirs();
        for (String name : new String[]{"a.txt", "b.txt", "c.txt"}) new File(dir, name).createNewFile();
        String uid = seedUser("ann@mail.com");
        userRecord(uid, 4);
        storeNote(uid, "one", "", 1, 0);
        storeNote(uid, "two", "", 2, 0);
        open(null);

        Map<String, Object> user = Database.getInstance().docs.get("users/" + uid);
        // The visit raises the count from 4 to 5.
        assertEquals(5, user.get("count"));
        assertEquals(5, user.get("data")); // 3 files + 2 notes
        // Points are count times 2 plus data times 5: 5 × 2 + 5 × 5 = 35.
        assertEquals(5 * 2 + 5 * 5, user.get("points"));
    }

    @Test
    public void rowPreviewIsShortenedToOneLine() {
        String uid = seedUser("ann@mail.com");
        storeNote(uid, "long", "123456789012345678901234567890X", 4, 0);
        storeNote(uid, "thirty", "123456789012345678901234567890", 3, 0);
        storeNote(uid, "lines", "line one\nline two", 2, 0);
        storeNote(uid, "empty", "", 1, 0);
        // More than 30 characters are cut to 28 plus "...". Exactly 30 are kept. Line breaks
        // become spaces, and empty content shows a prompt.
        assertEquals(asList("1234567890123456789012345678...", "123456789012345678901234567890",
                "line one line two", "Click to type some note"), rows(open(null), R.id.tvContent));
    }

    @Test
    public void placeholderRowsTakeNoClicks() {
        String uid = seedUser("ann@mail.com");
        View empty = open(null).recyclerView.getChildAt(0);
        assertEquals("You don't have any Notes", ((TextView) empty.findViewById(R.id.tvName)).getText().toString());
        // The placeholder row has no click listener and does not handle a long press.
        assertFalse(empty.hasOnClickListeners());
        assertFalse(empty.performLongClick());

        storeNote(uid, "real", "", 101, 0);
        storeNote(uid, "marked", "", 100, 0);
        ViewGroup list = open(null).recyclerView;
        // Sorted by updated descending, "real" (101) comes first and has a click listener, while
        // the row for "marked" (100) has none.
        assertTrue(list.getChildAt(0).hasOnClickListeners());
        assertFalse(list.getChildAt(1).hasOnClickListeners());
    }
}
