/*
 * Opens the tapped note in CloudEditorActivity from the adapter's context. The note goes in the
 * intent under 'note'; the user's ads2 value is added only when the adapter has a user, otherwise
 * that extra is absent.
 */
package app.cloud.notes;

import android.content.Intent;
import android.view.View;

import com.h2m.wordpad.cloud.CloudEditorActivity;
import com.h2m.wordpad.cloud.Note;
import com.h2m.wordpad.cloud.User;

public class NoteOpenListener implements View.OnClickListener {

    public final Note note;
    public final NotesAdapter adapter;

    public NoteOpenListener(NotesAdapter adapter, Note note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, CloudEditorActivity.class);
        i.putExtra("note", note);

        User user = adapter.user;
        if(user != null){
            i.putExtra("ads2", user.ads2);
        }
        adapter.context.startActivity(i);
    }
}
