/*
 * Drives the cloud-notes screen. Signed-out users see a features panel. Once signed in, it shows
 * the user's name and mail and a list of their notes, queried from the session's notes collection
 * in the order held in preferences. Text shared in through the intent waits in sharedText until a
 * login, then becomes the content of the next note created. The login, signup and reset callbacks
 * refresh the session and create or update the user's record through saveUser, which also sends
 * admin notifications at set use counts. Listener classes in another package reach back in through
 * the static helper methods.
 */
package com.h2m.wordpad.cloud;

import a.b.k.k;
import a.b.k.l;
import a.b.k.v;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b.a.a.h;
import b.c.b.a.l.c0;
import b.c.b.a.l.c_2;
import b.c.b.a.l.d_2;
import b.c.b.a.l.e_2;
import b.c.b.a.l.g;
import b.c.b.a.l.i;
import b.c.d.m.h0;
import b.c.d.q.b0;
import b.c.d.q.d0;
import b.c.d.q.k0.l0;
import b.c.d.q.z;
import app.ui.PrefsStore;
import app.ui.UiHelper;
import app.cloud.notes.DialogOptionListener;
import app.cloud.notes.LoadNotesFailureListener;
import app.cloud.notes.LoginDialogFragment;
import app.cloud.notes.NoteRepository;
import app.cloud.notes.NotesAdapter;
import app.cloud.notes.NotesLoadSuccessListener;
import app.cloud.notes.ProgressHideTask;
import app.wordpad.core.cloud.PushNotifier;

import com.google.android.gms.ads.AdView;
import com.h2m.wordpad.MainActivity;
import com.h2m.wordpad.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the login dialog fragment's callback target; each callback refreshes the session before
 * it reads any user fields.
 */
public class CloudNotesMainAct extends l implements LoginDialogFragment.LoginCallback {
    public Context context = this;
    public Activity activity = this;
    public NoteRepository session;
    public PrefsStore prefs;
    public UiHelper appHelper;
    public TextView tvDn, tvMail, tvTitle, tvVerified;
    public View llUserInfo, cvNotes;
    /**
     * Backing list for the notes adapter; it starts with one loading placeholder, and the offline
     * path appends to it instead of replacing it.
     */
    public ArrayList<Note> notes;
    public NotesAdapter adapter;
    public RecyclerView recyclerView;
    public User currentUser;
    /**
     * Text shared into this screen. While it is non-null, it forces a login prompt for signed-out
     * users and becomes the content of the next created note, after which it is cleared.
     */
    public String sharedText;
    public h interstitialAd;
    /**
     * Entry count of the local WordPad_files folder, counted in onCreate when the permission check
     * passes; recordUsage copies it into User.data.
     */
    public int fileCount = 0;
    /**
     * Becomes true after the first successful user save.
     */
    public boolean userLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cloud_notes_main);

        appHelper = new UiHelper(context);
        session = NoteRepository.getInstance(context);
        prefs = session.prefs;

        tvDn = findViewById(R.id.tvDn);
        tvMail = findViewById(R.id.tvMail);
        tvVerified = findViewById(R.id.tvVerified);
        tvTitle = findViewById(R.id.tvTitle);
        cvNotes = findViewById(R.id.cvNotes);
        llUserInfo = findViewById(R.id.llUserInfo);
        recyclerView = findViewById(R.id.rvMainCloud);
        TextView tvCloudFeatures = findViewById(R.id.tvCloudFeatures);
        notes = new ArrayList<>();
        notes.add(new Note().loadingNote());

        // Reads prefs, so it must come after the session lookup above.
        updateSortLabel();

        // Tapping the sort label offers six orders. These strings must match the ones loadNotes
        // tests with contains(); otherwise the query gets no ordering.
        tvTitle.setOnClickListener(v1 -> {
            String[] sortOptions = new String[]{"Recent Edited [Asc]", "Recent Edited [Desc]", "Name [Asc]", "Name [Desc]", "Created [Asc]", "Created [Desc]"};
            k.a_2 builder = new k.a_2(context);
            AlertController.b_2 params = builder.a_5;
            params.f = "Select Sort Order:-";
            params.v = sortOptions;
            params.x = new DialogOptionListener(CloudNotesMainAct.this, sortOptions);
            builder.a().show();
        });
        // The opening dialog stays up while shared text is pending and is dismissed by the final
        // else when the intent carries none; refreshUserInfo dismisses it on the shared-text
        // paths.
        if (!appHelper.getOpeningDialog().isShowing()) appHelper.getOpeningDialog().show();
        // Shared text comes from the first source present: the data URI, then a "data" extra, then
        // EXTRA_TEXT.
        if (getIntent() != null && getIntent().getData() != null)
            sharedText = getIntent().getData().toString();
        else if (getIntent() != null && getIntent().getStringExtra("data") != null)
            sharedText = getIntent().getStringExtra("data");
        else if (getIntent() != null && getIntent().getStringExtra(Intent.EXTRA_TEXT) != null) {
            sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        } else appHelper.dismissOpeningDialog();
        // Reads the total saved on an earlier run, because the folder is only recounted and stored
        // at the end of onCreate. For example, a stored 8 sets up the interstitial even if the
        // folder now holds 3 files.
        if (prefs.getTotalNotes() > 7) {
            appHelper.doNothing();
            v.b(this, "ca-app-pub-0000000000000000~0000000000");
            interstitialAd = new h(this);
            // the test ad unit is used while the helper flag is set
            interstitialAd.a(appHelper.enabled ? "ca-app-pub-3940256099942544/1033173712" : "ca-app-pub-0000000000000000/0000000000");
            interstitialAd.a_5.a(new b.c.b.a.a.d_2.a_2().a().a);
            interstitialAd.a_5.a(new b.c.b.a.a.d_2.a_2().a().a);
            interstitialAd.a(new ProgressHideTask(this));
        }
        // Runs after sharedText is resolved, because it chooses between the login prompt and the
        // create-note dialog based on it.
        refreshUserInfo();
        String text = getString(R.string.cloud_features);
        // API 24 and above use the flag-taking fromHtml; older versions only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvCloudFeatures.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else tvCloudFeatures.setText(Html.fromHtml(text));
        // The folder is counted only when the check passes and the folder exists; a null from
        // list() leaves fileCount and the stored total unchanged.
        if (appHelper.checkStoragePermission(false)) {
            File rootWPFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WordPad_files");
            if (rootWPFolder.exists()) {
                String[] files = rootWPFolder.list();
                if (files != null) {
                    fileCount = files.length;
                    prefs.setTotalNotes(fileCount);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing first makes session.verified current before it is read.
        session.refresh();
        if (session.verified) tvVerified.setVisibility(View.GONE);
        // The reload flag is consumed once: notes reload and the flag is cleared, so later resumes
        // skip the query until something sets it again.
        if (prefs.getReload()) {
            loadNotes();
            prefs.setReload(false);
        }
    }

    /**
     * Shows the stored mode, so a stored "Name [Asc]" reads "Sort: Name [Asc]".
     */
    public final void updateSortLabel() {
        String sort = "Sort: " + prefs.getSortMode();
        tvTitle.setText(sort);
    }

    /**
     * The banner is hidden first and shown again only when a loaded user record has ads1 set; with
     * no currentUser yet it stays hidden.
     */
    public void showAds() {
        AdView mAdView = findViewById(R.id.adView);
        mAdView.setVisibility(View.GONE);
        if (currentUser != null && currentUser.ads1) {
            mAdView.setVisibility(View.VISIBLE);
            v.b(this, "ca-app-pub-0000000000000000~0000000000");
            b.c.b.a.a.d_2 adRequest = new b.c.b.a.a.d_2.a_2().a();
            mAdView.a(adRequest);
        }
    }

    public void openLoginDlg(View view) {
        // A signed-in session with an auth user gets the account menu; otherwise the login dialog
        // opens, and its callbacks return to this activity.
        if (session.loggedIn && session.authUser != null) {
            String[] accountOptions = new String[]{"Change Name", "Logout Account"};
            k.a_2 builder = new k.a_2(context);
            AlertController.b_2 params = builder.a_5;
            params.f = "Account Options:-";
            params.v = accountOptions;
            params.x = (dialog, which) -> {
                String option = accountOptions[which];
                if (option.contains("Change Name")) openEditNameDialog();
                else if (option.contains("Change Profile Picture")) noOp();
                else if (option.contains("Logout Account")) {
                    session.auth.c();
                    session.refresh();
                    recreate();
                }
            };
            builder.a().show();
        } else {
            new LoginDialogFragment().a(r(), "");
        }
    }

    public final void noOp() {
    }

    /**
     * Requires session.authUser to be non-null; the account menu only offers this option in that
     * state.
     */
    public final void openEditNameDialog() {
        final EditText input = new EditText(this);
        k.a_2 builder = new k.a_2(this);
        AlertController.b_2 params = builder.a_5;
        params.f = "Edit Name";
        params.h = "- enter new name here:";
        params.z = input;
        params.y = 0;
        params.E = false;
        params.i = "SAVE";
        params.k = (dialog, which) -> {
            String newDisplayName = input.getText().toString();
            updateDisplayName(newDisplayName);
        };
        params.l = "Cancel";
        params.n = null;
        k nameDialog = builder.a();
        // Button colours are set from the show listener, once the dialog is on screen.
        nameDialog.setOnShowListener(dialog -> {
            Button positive = nameDialog.a(DialogInterface.BUTTON_POSITIVE);
            positive.setTextColor(Color.parseColor("#0000ff"));
            Button negative = nameDialog.a(DialogInterface.BUTTON_NEGATIVE);
            negative.setTextColor(Color.parseColor("#0000ff"));
        });
        nameDialog.show();
        // The field is filled after show(), and the cursor is placed at the end of the prefilled
        // text.
        input.setText(session.authUser.k());
        input.setSelection(input.getText().toString().length());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setPadding(18, 8, 8, 8);
        input.requestFocus();
    }

    public final void updateDisplayName(String name) {
        // An empty name is rejected with a toast and sends no request; a null auth user makes the
        // method do nothing.
        if (name.isEmpty()) {
            appHelper.showToast("Enter name", Toast.LENGTH_LONG);
            return;
        }
        if (session.authUser != null) {
            h0 profileChangeRequest = new h0(name, null, false, false);
            // The request completes asynchronously. When the completion check passes, the name
            // label is re-read from the auth user; otherwise the exception's message is toasted.
            session.authUser.a(profileChangeRequest).a((c_2<Void>) task -> {
                if (task.d()) {
                    appHelper.showToast("Name updated", Toast.LENGTH_LONG);
                    tvDn.setText(session.authUser.k());
                } else appHelper.showToast(task.a().getMessage(), Toast.LENGTH_LONG);
            });
        }
    }

    // Static entry points for the listener classes
    public static void openEditNameDialogFor(CloudNotesMainAct act) {
        act.openEditNameDialog();
    }

    public static void saveUserFor(CloudNotesMainAct act, User user) {
        act.saveUser(user);
    }

    public static void updateDisplayNameFor(CloudNotesMainAct act, String name) {
        act.updateDisplayName(name);
    }

    public static void loadNotesFor(CloudNotesMainAct act, boolean reload) {
        // RefreshListener reaches this path; the reload always goes through loadNotes.
        act.loadNotes();
    }

    public static void noOpFor(CloudNotesMainAct act) {
        act.noOp();
    }

    /**
     * Accessors that let listener classes in another package read this activity's state.
     */
    public static int getFileCount(CloudNotesMainAct act) {
        return act.fileCount;
    }

    public static PrefsStore getPrefs(CloudNotesMainAct act) {
        return act.prefs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void createNewNote(View v) {
        // Signed-out users get the login dialog, and no title dialog is built.
        if (!session.loggedIn) {
            openLoginDlg(null);
            return;
        }
        final AutoCompleteTextView input = new AutoCompleteTextView(context);
        k.a_2 builder = new k.a_2(context);
        AlertController.b_2 params = builder.a_5;
        params.f = "Enter a Title";
        params.z = input;
        params.y = 0;
        params.E = false;
        params.r = false;
        params.i = "Create";
        params.k = (dialog, which) -> {
            String newTitle = input.getText().toString();
            // An empty title only flags the field and shows a toast; no note is written.
            if (newTitle.equals("")) {
                input.setError("Please enter Title");
                appHelper.showToast("No Title?", Toast.LENGTH_LONG);
            } else {
                // The new note's owner is session.userId, the field loadNotes filters on. Its
                // placeholder content is replaced when text was shared in.
                Note newNote = new Note(newTitle, session.userId, appHelper.timestamp());
                if (sharedText != null) newNote.content = sharedText;
                g<b.c.d.q.h> task = session.notesRef.b(newNote);
                // On completion sharedText is cleared, so the next note starts with placeholder
                // content, and the list reloads to show the new note.
                task.a((e_2) complete -> {
                    if (sharedText != null) sharedText = null;
                    loadNotes();
                });
                ((c0) task).a(i.a, (d_2) e -> appHelper.showMessage("Can't create the note now\n" + e.getMessage()));
            }
            // Runs on both branches, so the keyboard closes whether or not a note was created.
            appHelper.hideKeyboard(activity);
        };
        params.c = R.mipmap.ic_new;
        params.l = "Cancel";
        params.n = (dialog, which) -> {
            appHelper.hideKeyboard(activity);
            dialog.cancel();
        };
        k dlg = builder.a();
        dlg.setOnShowListener(dialog -> {
            Button positive = dlg.a(DialogInterface.BUTTON_POSITIVE);
            positive.setTextColor(Color.parseColor("#00ff00"));
            Button negative = dlg.a(DialogInterface.BUTTON_NEGATIVE);
            negative.setTextColor(Color.parseColor("#ff0000"));
            Button neutral = dlg.a(DialogInterface.BUTTON_NEUTRAL);
            neutral.setTextColor(Color.parseColor("#00ff00"));
        });
        // The input is configured after show(), then focused with the keyboard raised.
        dlg.show();
        input.setHint("Type name here..");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setPadding(18, 8, 8, 8);
        input.setSelection(input.getText().toString().length());
        input.requestFocus();
        appHelper.focusAndShowKeyboard(input);
    }

    /**
     * Updates usage fields on the given record and saves it; a null record or a signed-out session
     * does nothing. Points are twice the new use count plus five per local file: count 3 and
     * fileCount 6 give uses 4 and points 4*2 + 6*5 = 38.
     */
    public final void recordUsage(User cUser) {
        if (cUser != null && session.loggedIn) {
            cUser.setId(session.userId);
            cUser.user = session.userId;
            cUser.dn = session.userName;
            cUser.last = appHelper.timestamp();
            int uses = cUser.count + 1;
            cUser.count = uses;
            cUser.version = "1.40 ver:14";
            cUser.data = fileCount;
            int points = uses * 2;
            points += cUser.data * 5;
            cUser.points = points;
            saveUser(cUser);
        }
    }

    @Override
    public void onLoginDone() {
        session.refresh();
        // Default record for a first login: created and last are both now, and count is 1, which
        // makes saveUser send the new-user notification.
        User newUser = new User(session.userId, session.userName, session.userId, session.userMail, appHelper.timestamp(), appHelper.timestamp(), 1, appHelper.getAppPackageName(), session.verified);
        // Looks up the record keyed by userId. A missing or unreadable record saves the default;
        // otherwise the stored record gets a new last time and becomes currentUser.
        session.usersRef.a(session.userId).a().a((e_2) result -> {
            b.c.d.q.i snapshot = (b.c.d.q.i) result;
            if (snapshot == null || !snapshot.a()) saveUser(newUser);
            else {
                User cUser = snapshot.a(User.class);
                if (cUser != null) {
                    currentUser = cUser;
                    cUser.last = appHelper.timestamp();
                    saveUser(cUser);
                } else saveUser(newUser);
            }
        });
    }

    @Override
    public void onSignupDone() {
        session.refresh();
        User newUser = new User(session.userId, session.userName, session.userId, session.userMail, appHelper.timestamp(), appHelper.timestamp(), 1, appHelper.getAppPackageName(), session.verified);
        // Signup matches an existing record by mail instead of id. The first match is re-keyed to
        // the new userId; an empty result or a failed query saves the default record.
        g<b0> task = session.usersRef.a("mail", newUser.mail).a();
        task.a((e_2) result -> {
            b0 data = (b0) result;
            if (data == null || data.isEmpty()) saveUserFor(this, newUser);
            else {
                User cUser = data.h().get(0).a(User.class);
                if (cUser != null) {
                    cUser.id = cUser.user = session.userId;
                    cUser.last = appHelper.timestamp();
                    saveUser(cUser);
                } else saveUserFor(this, newUser);
            }
        });
        ((c0) task).a(i.a, (d_2) e -> saveUserFor(this, newUser));
    }

    @Override
    public void onAuthReset() {
        session.refresh();
        // Redraws the user panel from the re-read session.
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        // There are three outcomes. Signed out with shared text prompts a login and stops. Signed
        // out without it leaves the features panel. Signed in swaps to the user panel and loads
        // notes.
        if (!session.loggedIn && sharedText != null) {
            openLoginDlg(null);
            appHelper.dismissOpeningDialog();
            appHelper.showToast("Login first...", 2);
            return;
        }
        if (!session.loggedIn) return;
        findViewById(R.id.scrCloudFeatures).setVisibility(View.GONE);
        llUserInfo.setVisibility(View.VISIBLE);
        cvNotes.setVisibility(View.VISIBLE);
        String displayName = session.userName;
        // A null session name shows the placeholder 'my_name'.
        if (displayName != null) tvDn.setText(displayName);
        else tvDn.setText("'my_name'");
        String email = session.userMail;
        if (email != null) tvMail.setText(email);
        tvVerified.setVisibility(View.GONE);
        loadNotes();
        // Pending shared text opens the create dialog at once, so the text goes into a new note.
        if (sharedText != null) {
            appHelper.dismissOpeningDialog();
            createNewNote(null);
        }
    }

    public final void saveUser(User user) {
        // The document key is session.userId, not user.id.
        g<Void> task = session.usersRef.a(session.userId).a(user, d0.d);
        task.a((e_2) unused -> {
            // Notifications go to the admin topic only at count 1 and count 10, and only when the
            // notifier's config allows. The time text is the millisecond clock cast down to an
            // int.
            if (user.count == 1) {
                PushNotifier notifier = PushNotifier.get(context);
                String id = user.id;
                if (notifier.config.canNotify()) {
                    int time = (int) System.currentTimeMillis();
                    notifier.send("WP: New User Installed", "Congrats, time: " + time, id,
                            "/topics/wp_admin", id, id, "user");
                }
            }
            if (user.count == 10) {
                PushNotifier notifier = PushNotifier.get(context);
                String id = user.id;
                if (notifier.config.canNotify()) {
                    int time = (int) System.currentTimeMillis();
                    notifier.send("WP: 10 USES REACHED", "Congrats, time: " + time, id,
                            "/topics/wp_admin", id, id, "user");
                }
            }
            // currentUser and userLoaded change only after a successful write; failures go to
            // doNothing.
            currentUser = user;
            userLoaded = true;
        });
        ((c0) task).a(i.a, (d_2) e -> appHelper.doNothing());
    }

    public final void loadNotes() {
        // The layout manager is attached on the first call only.
        if (recyclerView.getLayoutManager() == null)
            recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        // Offline, a no-internet placeholder is appended to the current list and shown without any
        // query; right after onCreate this gives the loading note followed by it.
        if (appHelper.isOffline()) {
            notes.add(new Note().noInternetNote());
            adapter = new NotesAdapter(context, currentUser, notes, createRefreshListener());
            recyclerView.setAdapter(adapter);
            return;
        }
        // When signed out, nothing is queried and the list stays as it was.
        if (!session.loggedIn) return;
        // Selects only notes whose user field equals session.userId, before the limit and ordering
        // below are applied.
        z userNotes = session.notesRef.a("user", session.userId);
        l0 base = userNotes.a;
        // limit the user's notes query to the first 80 results
        l0 limited = new l0(base.e, base.f, base.d, base.a, 80L, l0.a_2.LIMIT_TO_FIRST, base.i, base.j_2);
        z query = new z(limited, userNotes.b_4);
        // Sort labels map to fields: updated for Recent Edited, name for Name, time for Created.
        // An unmatched mode adds no ordering.
        if (prefs.getSortMode().contains("Recent Edited [Asc]"))
            query = query.a("updated", z.a_2.ASCENDING);
        else if (prefs.getSortMode().contains("Recent Edited [Desc]"))
            query = query.a("updated", z.a_2.DESCENDING);
        else if (prefs.getSortMode().contains("Name [Asc]"))
            query = query.a("name", z.a_2.ASCENDING);
        else if (prefs.getSortMode().contains("Name [Desc]"))
            query = query.a("name", z.a_2.DESCENDING);
        else if (prefs.getSortMode().contains("Created [Asc]"))
            query = query.a("time", z.a_2.ASCENDING);
        else if (prefs.getSortMode().contains("Created [Desc]"))
            query = query.a("time", z.a_2.DESCENDING);
        // Results go to NotesLoadSuccessListener and errors to LoadNotesFailureListener, both
        // built with this activity.
        g<b0> task = query.a();
        task.a(new NotesLoadSuccessListener(CloudNotesMainAct.this));
        ((c0) task).a(i.a, new LoadNotesFailureListener(CloudNotesMainAct.this));
    }

    public void openFileEditor(View view) {
        // Opens the local editor screen.
        startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Gives the adapter a listener whose refresh reruns loadNotes.
     */
    public final NotesAdapter.NotesAdapterListener createRefreshListener() {
        return new RefreshListener(this);
    }

}
