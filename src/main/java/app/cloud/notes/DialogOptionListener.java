/*
 * Applies a sort choice from a list dialog: the tapped index picks a string from options, which is
 * stored as the sort mode, then the notes reload and the sort label is refreshed.
 */
package app.cloud.notes;

import android.content.DialogInterface;

import com.h2m.wordpad.cloud.CloudNotesMainAct;

public class DialogOptionListener implements DialogInterface.OnClickListener {

    public final CloudNotesMainAct activity;
    public final String[] options;

    public DialogOptionListener(CloudNotesMainAct a, String[] o) {
        this.activity = a;
        this.options = o;
    }

    @Override
    public void onClick(DialogInterface d, int n) {
        String option = options[n];

        activity.prefs.setSortMode(option);
        activity.loadNotes();

        activity.updateSortLabel();
    }
}
