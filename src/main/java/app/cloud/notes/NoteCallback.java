package app.cloud.notes;

import com.h2m.wordpad.cloud.Note;

/**
 * Result of NoteRepository.addNote: the stored note with its new id, or the error.
 */
public interface NoteCallback {
    void onError(Exception e);

    void callBack(Note data);
}
