/*
 * Holds an int g, a string h and a list i_2 of b.c.g.d_2 values, plus an int f used only when
 * merging, and moves them to and from the b.c.g streams. The shared instance j_2 is prepared in
 * the static block and is returned by several operations of the dispatch method, which merges,
 * parses, finishes, and creates instances and builders. The writer and the size method c() agree
 * on what they emit: g under number 1 unless zero, h under 2 unless empty, and each list entry
 * under 3.
 */
package b.c.h;

import b.c.g.b0;
import b.c.g.c0;
import b.c.g.l;
import b.c.g.n;
import b.c.g.r;
import b.c.g.s;

import java.io.IOException;

public final class a_2 extends n<a_2, a_2.b_2> implements b.c.h.b_2 {
    public static volatile b0<a_2> k;
    public static final a_2 j_2 = new a_2();
    public int f;
    public int g;
    public String h = "";
    public r.c_2<b.c.g.d_2> i_2 = (r.c_2<b.c.g.d_2>) (r.c_2) c0.e;

    public static final class b_2 extends n.b_2<a_2, a_2.b_2> implements b.c.h.b_2 {
        public b_2() {
            super(a_2.j_2);
        }
    }

    static {
        j_2.f();
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object a(n.j method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return j_2;
            case 1:
                n.k visitor = (n.k) arg0;
                a_2 other = (a_2) arg1;
                // Each merge call gets a presence flag for both sides, with zero and empty counted
                // as absent.
                this.g = visitor.a(this.g != 0, this.g, other.g != 0, other.g);
                this.h = visitor.a(!this.h.isEmpty(), this.h, !other.h.isEmpty(), other.h);
                this.i_2 = visitor.a(this.i_2, other.i_2);
                if (visitor == n.i.a) {
                    this.f |= other.f;
                }
                return this;
            case 2:
                b.c.g.i obj = (b.c.g.i) arg0;
                l registry = (l) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the loop; 8 reads g, 18 reads h, 26 appends one parsed entry
                        // to i_2, and any other tag goes to obj.e, whose false return also ends
                        // it.
                        int readTag = obj.l();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.g = obj.h();
                        } else if (readTag == 18) {
                            this.h = obj.k();
                        } else if (readTag == 26) {
                            // When the list's c flag is false, as after case 3, the list is first
                            // replaced by n.a(i_2) before the add.
                            if (!((b.c.g.c_2) this.i_2).c) {
                                this.i_2 = n.a(this.i_2);
                            }
                            this.i_2.add(obj.a(b.c.g.d_2.h_3.e(), registry));
                        } else if (!obj.e(readTag)) {
                            done = true;
                        }
                    } catch (s e) {
                        // Both failures leave as RuntimeException; an IOException is first wrapped
                        // in s with its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new s(e2.getMessage()));
                    }
                }
                break;
            // Clears the list's c flag, so a later parse replaces the list before adding to it.
            case 3:
                ((b.c.g.c_2) this.i_2).c = false;
                return null;
            case 4:
                return new a_2();
            case 5:
                return new b_2();
            case 6:
                break;
            case 7:
                // Created once under the class lock; the second null check stops two threads that
                // both passed the first from each making one, and volatile makes the stored value
                // visible to other threads.
                if (k == null) {
                    synchronized (a_2.class) {
                        if (k == null) {
                            k = new n.c_2<>(j_2);
                        }
                    }
                }
                return k;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 end up here and return j_2.
        return j_2;
    }

    @Override
    public void a(b.c.g.j output) throws IOException {
        int value = this.g;
        if (value != 0) {
            output.a(1, value);
        }
        if (!this.h.isEmpty()) {
            output.a(2, this.h);
        }
        for (int index = 0; index < this.i_2.size(); index++) {
            output.a(3, this.i_2.get(index));
        }
    }

    @Override
    public int c() {
        // A cached value other than -1 is returned without recounting.
        int cached = this.e;
        if (cached != -1) {
            return cached;
        }
        int value = this.g;
        int size = 0;
        if (value != 0) {
            size = b.c.g.j.d(1, value);
        }
        if (!this.h.isEmpty()) {
            size += b.c.g.j.b(2, this.h);
        }
        for (int index = 0; index < this.i_2.size(); index++) {
            size += b.c.g.j.b(3, this.i_2.get(index));
        }
        this.e = size;
        return size;
    }
}
