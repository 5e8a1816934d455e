/*
 * Long-press menu for one note row. It shows a list dialog titled with the note's name and
 * offering copy, share, rename and delete; the tapped index selects a label from options, and
 * matching that label picks the branch. Copy puts the content on the clipboard, share hands it to
 * the helper, and rename defers to the adapter's rename dialog. Delete asks for confirmation
 * before removing the note's document and, on success, calls onRefresh on the adapter's listener.
 */
package app.cloud.notes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.ui.UiHelper;

import b.c.b.a.l.c0;
import b.c.d.q.p0.v;

import com.h2m.wordpad.cloud.RefreshListener;
import com.h2m.wordpad.cloud.Note;

import java.util.Collections;

public class NoteLongClickListener implements View.OnLongClickListener {

    public final Note note;
    public final NotesAdapter adapter;

    public NoteLongClickListener(NotesAdapter adapter, Note note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public boolean onLongClick(View view) {

        // options is final because the item listener reads it to turn the tapped index into a
        // label; these labels must keep matching the contains() checks below.
        final String[] options = new String[]{"Copy Content", "Share Content", "Rename Note", "Delete Note"};
        a.b.k.k.a_2 builder = new a.b.k.k.a_2(adapter.context);
        builder.a_5.f = note.name;
        DialogInterface.OnClickListener optionListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String option = options[which];

                if (option.contains("Copy Content")) {
                    UiHelper app = adapter.app;
                    String content = note.content;
                    ClipboardManager clipboard = (ClipboardManager) app.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("label", content);
                    // getSystemService can return null; then nothing is copied and no toast
                    // appears.
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(data);
                        app.showToast("READY TO PASTE !!", 1);
                    }
                } else if (option.contains("Share Content")) {
                    adapter.app.shareText(note.content, "");
                    adapter.app.showToast("Opening....", 1);
                } else if (option.contains("Delete Note")) {
                    // A second dialog confirms the delete; nothing is removed until its 'Delete'
                    // button is pressed.
                    a.b.k.k.a_2 builder = new a.b.k.k.a_2(adapter.context);
                    builder.a_5.f = "Are You Sure Delete?";
                    DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            NoteRepository repo = adapter.repo;
                            // The note's id selects its document under the repository's notes
                            // reference.
                            b.c.d.q.h nRef = repo.notesRef.a(note.id);

                            // delete the note document
                            b.c.b.a.l.g deleteTask = nRef.b_4.h.a(Collections.singletonList(new b.c.d.q.m0.r.b_2(nRef.a,
                                    b.c.d.q.m0.r.k.c))).a(b.c.d.q.p0.m.a, v.c);
                            // On success the adapter's listener is cast to RefreshListener and
                            // onRefresh is called so the list reloads; the cast throws if the
                            // listener is of another type.
                            b.c.b.a.l.e_2 onSuccess = new b.c.b.a.l.e_2() {
                                @Override
                                public void a(Object o) {
                                    adapter.app.showToast("Delete Success", 1);
                                    ((RefreshListener) NotesAdapter.getListener(adapter)).onRefresh();
                                }
                            };
                            ((c0) deleteTask).a(b.c.b.a.l.i.a, onSuccess);

                            // Both listeners are attached to the same delete task; this one shows
                            // the exception message.
                            b.c.b.a.l.d_2 onFailure = new b.c.b.a.l.d_2() {
                                @Override
                                public void a(Exception e) {
                                    adapter.app.showMessage(e.getMessage());
                                }
                            };
                            ((c0) deleteTask).a(b.c.b.a.l.i.a, onFailure);
                        }
                    };

                    AlertController.b_2 p = builder.a_5;
                    p.i = "Delete";
                    p.k = actionListener;
                    builder.a().show();
                } else if (option.contains("Rename Note")){
                    adapter.showRenameDialog(note);
                }
            }
        };

        AlertController.b_2 p = builder.a_5;
        p.v = options;
        p.x = optionListener;
        builder.a().show();
        // Returning true consumes the long press so the row's normal click does not also fire.
        return true;
    }
}
