// Stand-in for the sign-in service's sign-in result (shrunken name b.c.d.m.e_2): holds the signed-in user.
package b.c.d.m;

import b.c.d.m.j0.c0;

public class e_2 {

    public final c0 user;

    public e_2(c0 user) {
        this.user = user;
    }
}
