/*
 * Failure handler for the user document fetch. When the helper is enabled it shows an alert titled
 * DebugAlert with the exception message after 'Load userInfo', built from the helper's context.
 */
package app.cloud.notes;

import androidx.appcompat.app.AlertController;

import app.ui.UiHelper;

import com.h2m.wordpad.R;
import com.h2m.wordpad.cloud.CloudNotesMainAct;

public class UserInfoFailureListener implements b.c.b.a.l.d_2 {

    public final CloudNotesMainAct activity;

    public UserInfoFailureListener(CloudNotesMainAct a) {
        this.activity = a;
    }

    @Override
    public void a(Exception e) {
        UiHelper h = activity.appHelper;
        String msg = "Load userInfo \n" + e.getMessage();
        // the alert is only shown when the helper is enabled
        if (h.enabled) {
            // Any exception while building or showing the alert is swallowed, so a failed alert
            // leaves nothing on screen and nothing is rethrown.
            try {
                a.b.k.k.a_2 builder = new a.b.k.k.a_2(h.context);
                builder.a_5.f = "DebugAlert";
                AlertController.b_2 p = builder.a_5;
                p.c = R.mipmap.ic_new;
                p.h = msg;
                builder.a("OK", null);
                builder.a().show();
            } catch (Exception ignored) {
            }
        }
    }
}
