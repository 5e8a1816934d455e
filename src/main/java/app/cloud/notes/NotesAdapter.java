/*
 * RecyclerView adapter over a notes list it shares with its creator. Binding a row shows the
 * note's name and a one-line preview of its content, and attaches a click listener that opens the
 * note and a long-press menu, unless the note's updated value is 100. Renaming goes through
 * showRenameDialog, which passes the edited text to renameNote. A successful write reloads notes
 * through CloudNotesMainAct.loadNotesFor.
 */
package app.cloud.notes;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AnimationListener;
import app.ui.UiHelper;

import com.h2m.wordpad.R;
import com.h2m.wordpad.cloud.CloudNotesMainAct;
import com.h2m.wordpad.cloud.RefreshListener;
import com.h2m.wordpad.cloud.Note;
import com.h2m.wordpad.cloud.User;

import java.util.ArrayList;

public class NotesAdapter extends RecyclerView.g {

    public NotesAdapterListener listener;
    /**
     * The field takes the caller's list by reference, so changes the owner makes to that list are
     * read on the next bind.
     */
    public ArrayList<Note> notes;

    public Context context;
    public UiHelper app;
    public NoteRepository repo;
    public User user;
    public NotesAdapter(Context context, User u, ArrayList<Note> notes, NotesAdapterListener listener) {
        this.context = context;
        this.notes = notes;
        this.listener = listener;
        this.user = u;

        app = UiHelper.getInstance(context);

        // The assignment inside the call sets the helper's context to this adapter's context
        // before the repository is fetched.
        repo = NoteRepository.getInstance(app.context = context);

        a(true);

    }

    /**
     * Builds an edit-name dialog around an EditText. SAVE passes the untrimmed text to renameNote;
     * Cancel has no listener.
     */
    public final void showRenameDialog(final Note note) {
        final EditText input = new EditText(context);

        a.b.k.k.a_2 builder = new a.b.k.k.a_2(context);
        builder.a_5.f = "Edit Name";
        builder.a_5.h = "- enter new name here:";
        builder.a_5.z = input;
        builder.a_5.y = 0;
        builder.a_5.E = false;

        DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                renameNote(input.getText().toString(), note);
            }
        };

        AlertController.b_2 p = builder.a_5;
        p.i = "SAVE";
        p.k = actionListener;

        p.l = "Cancel";
        p.n = null;
        final a.b.k.k dialog = builder.a();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dif) {

                // The colors are applied in onShow, after show() has created the dialog's buttons.
                dialog.a(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0000ff"));
                dialog.a(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0000ff"));
            }
        });
        dialog.show();

        // The input is filled after show() with the current name and the cursor is set at its end,
        // so 'Groceries' puts the cursor at index 9.
        input.setText(note.name);
        input.setSelection(input.getText().toString().length());
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setPadding(18, 8, 8, 8);
        input.setMinHeight(100);
        input.requestFocus();
    }

    @Override
    public RecyclerView.d0 b(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_notes_list, parent, false);
        return new NoteViewHolder(itemView);
    }

    @Override
    public void b(RecyclerView.d0 holder, int position) {

        NoteViewHolder myHolder = (NoteViewHolder) holder;
        int itemPosition = myHolder.c();
        Note note = notes.get(itemPosition);

        Animation animation = AnimationUtils.loadAnimation(app.context, R.anim.scale_in);
        myHolder.mainLayout.startAnimation(animation);
        animation.setAnimationListener(new AnimationListener(app));

        myHolder.nameView.setText(note.name);

        String content = note.content;
        if (content != null) {
            // Newlines become spaces so the preview stays on one line.
            content = content.replaceAll("\n", " ");
        }

        // Null content leaves the content view unchanged for this bind and calls nRef.a with
        // 'content' and an empty string on the note's document reference.
        if(content == null) {
            b.c.d.q.h nRef = repo.notesRef.a(note.id);
            nRef.a("content", "");
        }else if (content.length() > 30) {
            myHolder.contentView.setText(content.substring(0, 28) + "...");
        } else if (content.length() == 0) {
            myHolder.contentView.setText("Click to type some note");
        } else {
            myHolder.contentView.setText(content);
        }

        // Notes whose updated value is 100 get no click or long-press listener in this bind.
        if(note.updated != 100){
            myHolder.mainLayout.setOnClickListener(new NoteOpenListener(this, note));
            myHolder.mainLayout.setOnLongClickListener(new NoteLongClickListener(this, note));
        }

    }

    @Override
    public int b(int position) {
        return position;
    }

    @Override
    public int a() {
        return notes.size();
    }

    @Override
    public long a(int pos) {
        return pos;
    }



    /**
     * An empty name is rejected with a toast. Any other name, untrimmed, is sent only when the
     * repository has an auth user; otherwise nothing happens.
     */
    public final void renameNote(String name, final Note note) {
        if (name.isEmpty()) {
            app.showToast("Enter name", 1);
            return;
        }

        if(repo.authUser != null){
            b.c.d.q.h nRef = repo.notesRef.a(note.id);
            b.c.b.a.l.g<Void> update = nRef.a("name", name);
            b.c.b.a.l.c_2<Void> c = new b.c.b.a.l.c_2<Void>() {
                @Override
                public void a(b.c.b.a.l.g<Void> task) {
                    // The list reloads only when the write succeeds; a failure shows its message.
                    if (task.d()) {
                        app.showToast("Rename Success", 1);
                        // The reload passes the own field of the listener, cast to
                        // RefreshListener, so a listener of another type throws here.
                        CloudNotesMainAct.loadNotesFor(((RefreshListener) listener).own, true);
                    } else app.showToast(task.a().getMessage(), 1);
                }
            };
            update.a(c);
        }

    }

    /**
     * Holds the row's root layout, which gets the animation and listeners, plus the name and
     * content views.
     */
    public class NoteViewHolder extends RecyclerView.d0 {

        public TextView nameView, contentView;
        public RelativeLayout mainLayout;

        public NoteViewHolder(View v) {
            super(v);
            mainLayout = v.findViewById(R.id.rlMain);
            contentView = v.findViewById(R.id.tvContent);
            nameView = v.findViewById(R.id.tvName);

        }
    }

    /**
     * Static accessor that NoteLongClickListener uses to reach the listener for refreshing after a
     * delete.
     */
    public static NotesAdapterListener getListener(NotesAdapter adapter) {
        return adapter.listener;
    }

    public interface NotesAdapterListener {
        void onRefresh();
    }
}
