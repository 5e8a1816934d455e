// Stand-in for the sign-in service's client, with accounts kept in memory (not rebuilt: no mail, no server).
package b.c.d.m;

import b.c.b.a.l.g;
import b.c.b.a.l.j;
import b.c.d.m.j0.c0;

import java.util.HashMap;
import java.util.Map;

public class AuthService {

    public static AuthService instance;

    public final Map<String, c0> users = new HashMap<>();
    public final Map<String, String> passwords = new HashMap<>();
    public c0 current;

    public static AuthService getInstance() {
        if (instance == null) instance = new AuthService();
        return instance;
    }

    /** Creates the account and signs it in. */
    public g<e_2> a(String email, String password) {
        if (users.containsKey(email)) return j.forException(new o("The email address is already in use by another account."));
        users.put(email, new c0(email));
        passwords.put(email, password);
        return b(email, password);
    }

    /** Signs in. */
    public g<e_2> b(String email, String password) {
        if (!password.equals(passwords.get(email)))
            return j.forException(new k("The password is invalid or the user does not have a password."));
        current = users.get(email);
        return j.forResult(new e_2(current));
    }

    /** Signs out. */
    public void c() {
        current = null;
    }

    /** "Sends" a password reset mail: succeeds for a known address. */
    public g<Void> a(String email) {
        if (!users.containsKey(email))
            return j.forException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
        return j.forResult(null);
    }

    public c0 getCurrentUser() {
        return current;
    }
}
