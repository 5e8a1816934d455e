/*
 * Failure callback for the notes load that shows the exception's message through the activity's
 * helper, after a LoadUserNotes tag and a line break.
 */
package app.cloud.notes;

import com.h2m.wordpad.cloud.CloudNotesMainAct;

public class LoadNotesFailureListener implements b.c.b.a.l.d_2 {

    public final CloudNotesMainAct activity;

    public LoadNotesFailureListener(CloudNotesMainAct a) {
        this.activity = a;
    }

    @Override
    public void a(Exception e) {
        activity.appHelper.showMessage("LoadUserNotes \n" + e.getMessage());
    }
}
