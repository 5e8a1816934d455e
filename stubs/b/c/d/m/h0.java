// Stand-in for the sign-in service's profile change (shrunken name b.c.d.m.h0); only the display name is kept.
package b.c.d.m;

public class h0 {

    public final String name;

    /** The photo and the two "remove" flags are not used by this stand-in. */
    public h0(String name, String photo, boolean removeName, boolean removePhoto) {
        this.name = name;
    }
}
