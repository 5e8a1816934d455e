// Stand-in for the sign-in service's "address already taken" error (shrunken name b.c.d.m.o).
package b.c.d.m;

public class o extends Exception {
    public o(String message) {
        super(message);
    }
}
