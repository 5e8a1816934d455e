package app.cloud.notes;

import android.content.Context;

import app.ui.PrefsStore;

import b.c.b.a.l.c0;
import b.c.b.a.l.d_2;
import b.c.b.a.l.e_2;
import b.c.b.a.l.g;
import b.c.b.a.l.i;
import b.c.d.m.AuthService;
import b.c.d.q.Collection;
import b.c.d.q.Database;
import b.c.d.q.h;

import com.h2m.wordpad.cloud.Note;

/**
 * Process-wide session and data access shared by the cloud screens. The user fields are a copy
 * taken by refresh(), so they change only when refresh() (or init()) runs.
 */
public class NoteRepository {
    public static NoteRepository instance = null;
    public PrefsStore prefs;
    public AuthService auth;
    public b.c.d.m.j0.c0 authUser;
    public boolean loggedIn, verified;
    public String userId, userName, userMail;
    public Collection notesRef, usersRef;

    public NoteRepository(Context context) {
        prefs = PrefsStore.getInstance(context);
        init();
    }

    public static synchronized NoteRepository getInstance(Context ctx) {
        if (instance == null) {
            instance = new NoteRepository(ctx);
        }
        return instance;
    }

    /**
     * Binds the sign-in service and the "notes" and "users" collections, then reads the user.
     */
    public void init() {
        auth = AuthService.getInstance();
        Database db = Database.getInstance();
        notesRef = db.collection("notes");
        usersRef = db.collection("users");
        refresh();
    }

    /**
     * Copies the signed-in user into the fields; signed out, they are null and false.
     */
    public void refresh() {
        authUser = auth.getCurrentUser();
        loggedIn = authUser != null;
        userId = loggedIn ? authUser.getUid() : null;
        userName = loggedIn ? authUser.k() : null;
        userMail = loggedIn ? authUser.getEmail() : null;
        verified = loggedIn && authUser.isEmailVerified();
    }

    /**
     * Adds the note under a new id; on success the note gets that id and is handed back.
     */
    public void addNote(final Note note, final NoteCallback callback) {
        g<h> task = notesRef.b(note);
        task.a((e_2) result -> {
            note.id = ((h) result).a.c.b();
            callback.callBack(note);
        });
        ((c0<h>) task).a(i.a, (d_2) callback::onError);
    }
}
