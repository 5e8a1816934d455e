/*
 * Success handler for the notes query. It clears the activity's notes, then fills them from the
 * returned documents, each getting its id from its document. If the result is empty it adds one
 * placeholder from Note.emptyNotes() instead. A new NotesAdapter is then set on the recycler view.
 * If the user is not loaded yet, it starts the user document fetch, with UserLoadSuccessListener
 * and UserInfoFailureListener handling the outcome.
 */
package app.cloud.notes;

import b.c.b.a.l.c0;
import b.c.d.q.b0;

import com.h2m.wordpad.cloud.CloudNotesMainAct;
import com.h2m.wordpad.cloud.Note;

import java.util.List;

public class NotesLoadSuccessListener implements b.c.b.a.l.e_2 {

    public final CloudNotesMainAct activity;

    public NotesLoadSuccessListener(CloudNotesMainAct a) {
        this.activity = a;
    }

    @Override
    public void a(Object dataObject) {
        b0 queryDocumentSnapshots = (b0) dataObject;

        activity.notes.clear();
        if (!queryDocumentSnapshots.isEmpty()) {
            List<b.c.d.q.i> list = queryDocumentSnapshots.h();
            for (b.c.d.q.i document : list) {

                Note note = document.a(Note.class);
                // Documents that convert to null are skipped.
                if (note != null) {

                    note.id = document.b_4.c.b();
                    activity.notes.add(note);

                }
            }

            // fileCount grows by list.size(), which includes any skipped documents, so 5 plus a
            // load of 3 gives 8; the new value is also saved as the total.
            activity.fileCount = CloudNotesMainAct.getFileCount(activity) + list.size();
            CloudNotesMainAct.getPrefs(activity).setTotalNotes(CloudNotesMainAct.getFileCount(activity));

        } else {

            Note temp = new Note().emptyNotes();
            activity.notes.add(temp);
        }

        activity.adapter = new NotesAdapter(activity.context, activity.currentUser, activity.notes, activity.createRefreshListener());
        activity.recyclerView.setAdapter(activity.adapter);

        if (!activity.userLoaded) {

            NoteRepository repo = activity.session;
            b.c.b.a.l.g<b.c.d.q.i> task = repo.usersRef.a(repo.userId).a();
            task.a(new UserLoadSuccessListener(activity));
            ((c0) task).a(b.c.b.a.l.i.a, new UserInfoFailureListener(activity));
        }
    }
}
