/*
 * Success handler for the user document fetch. It builds a fallback User from session fields and a
 * creation timestamp. If the snapshot exists, it reads the 'version' field, puts a default version
 * into b()'s map when the read gives null, and converts the snapshot to a User. The converted user
 * is passed to recordUsage and ads are shown; when conversion gives null or no document exists,
 * the fallback is recorded instead.
 */
package app.cloud.notes;

import b.c.d.m.j0.c0;
import b.c.d.m.j0.d0;
import b.c.d.q.i0;
import b.c.e.a.h0;

import com.h2m.wordpad.cloud.CloudNotesMainAct;
import com.h2m.wordpad.cloud.User;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class UserLoadSuccessListener implements b.c.b.a.l.e_2 {

    public final CloudNotesMainAct activity;

    public UserLoadSuccessListener(CloudNotesMainAct a) {
        this.activity = a;
    }

    @Override
    public void a(Object dataObject) {
        b.c.d.q.i snapshot = (b.c.d.q.i) dataObject;

        // The current helper timestamp is the default when the auth user has no metadata.
        long ts = activity.appHelper.timestamp();
        c0 authUser = activity.session.authUser;
        d0 metadata = authUser.k;
        if (metadata != null) {
            long t = metadata.d;
            // The metadata time is formatted as 14 digits, year first down to seconds, and parsed
            // as a long, so later times give larger numbers; formatting uses the default time
            // zone.
            ts = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CANADA).format(t));
        }

        User u = new User(activity.session.userId, activity.session.userName, activity.session.userId, activity.session.userMail,
                ts, activity.appHelper.timestamp(), 1, activity.appHelper.getAppPackageName(), activity.session.verified);

        // A null snapshot and one whose a() is false both take the fallback path.
        boolean exists = snapshot != null && snapshot.a();
        if (exists) {

            // read the stored "version" field
            b.c.d.q.l versionPath = b.c.d.q.l.a("version");
            b.c.d.q.i.a_2 behavior = b.c.d.q.i.a_2.f;
            b.c.b.b.a0.d_2.b(versionPath, "Provided field path must not be null.");
            b.c.b.b.a0.d_2.b(behavior, "Provided serverTimestampBehavior value must not be null.");
            b.c.d.q.m0.j fieldPath = versionPath.a;
            boolean settingFlag = snapshot.a.g.d;
            b.c.d.q.m0.d_2 document = snapshot.c;
            h0 rawValue;
            Object val;
            if (document != null && (rawValue = document.d.a(fieldPath)) != null) {
                val = new i0(snapshot.a, settingFlag, behavior).a(rawValue);
            } else {
                val = null;
            }
            // The default version is put only when the field read gave null and b() returns a
            // non-null map.
            if (val == null && snapshot.b() != null) {
                snapshot.b().put("version", "1.40 ver:14");
            }

            activity.currentUser = snapshot.a(User.class);

            if (activity.currentUser != null) {
                activity.recordUsage(activity.currentUser);
                activity.showAds();

            } else {
                activity.recordUsage(u);
            }

        } else {
            activity.recordUsage(u);
        }
    }
}
