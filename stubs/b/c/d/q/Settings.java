// Stand-in for the hosted document database's settings (Database.g), kept in memory.
package b.c.d.q;

public class Settings {
    /** A settings flag the snapshot readers pass on; nothing depends on it here. */
    public boolean d;
}
