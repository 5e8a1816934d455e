// Stand-in for the sign-in service's "wrong credentials" error (shrunken name b.c.d.m.k).
package b.c.d.m;

public class k extends Exception {
    public k(String message) {
        super(message);
    }
}
