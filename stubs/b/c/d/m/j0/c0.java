// Stand-in for the sign-in service's user (shrunken name b.c.d.m.j0.c0), kept in memory.
package b.c.d.m.j0;

import b.c.b.a.l.g;
import b.c.b.a.l.j;
import b.c.d.m.h0;

import java.util.UUID;

public class c0 {

    public final d0 k = new d0(System.currentTimeMillis());
    public final String uid = UUID.randomUUID().toString().replace("-", "");
    public final String email;
    public String displayName;

    public c0(String email) {
        this.email = email;
    }

    /** The display name, null until set. */
    public String k() {
        return displayName;
    }

    /** Applies the profile change (its display name, when given). */
    public g<Void> a(h0 change) {
        if (change.name != null) displayName = change.name;
        return j.forResult(null);
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return false;
    }
}
