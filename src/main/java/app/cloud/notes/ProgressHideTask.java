/*
 * Holds the activity; when d() is invoked it calls b() on activity.interstitialAd.a_5.
 */
package app.cloud.notes;

import com.h2m.wordpad.cloud.CloudNotesMainAct;

public class ProgressHideTask extends b.c.b.a.a.b_2 {

    public final CloudNotesMainAct activity;

    public ProgressHideTask(CloudNotesMainAct a) {
        activity = a;
    }

    @Override
    public void d() {
        activity.interstitialAd.a_5.b();
    }
}
