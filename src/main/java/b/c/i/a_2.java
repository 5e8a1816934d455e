/*
 * Holds two doubles, f and g, and moves them to and from the b.c.g streams through the dispatch
 * method, the writer a(b.c.g.j) and the size method c(). The shared instance h is prepared in the
 * static block and is returned by several operations. Writing and sizing both skip a field equal
 * to 0.0, so they stay in step: f goes under number 1 and g under 2.
 */
package b.c.i;

import b.c.g.b0;
import b.c.g.l;
import b.c.g.n;
import b.c.g.s;

import java.io.IOException;

public final class a_2 extends n<a_2, a_2.b_2> implements b.c.i.b_2 {
    public static volatile b0<a_2> i;
    public static final a_2 h = new a_2();
    public double f;
    public double g;

    public static final class b_2 extends n.b_2<a_2, a_2.b_2> implements b.c.i.b_2 {
        public b_2() {
            super(a_2.h);
        }
    }

    static {
        h.f();
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object a(n.j method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return h;
            case 1:
                n.k visitor = (n.k) arg0;
                a_2 other = (a_2) arg1;
                // A field counts as present when it is not 0.0; -0.0 compares equal to 0.0, so it
                // too counts as absent.
                this.f = visitor.a(this.f != 0.0d, this.f, other.f != 0.0d, other.f);
                this.g = visitor.a(this.g != 0.0d, this.g, other.g != 0.0d, other.g);
                return this;
            case 2:
                b.c.g.i obj = (b.c.g.i) arg0;
                l registry = (l) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the loop, 9 reads f, 17 reads g, and any other tag goes to
                        // obj.e, whose false return also ends it.
                        int readTag = obj.l();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 9) {
                            this.f = obj.d();
                        } else if (readTag == 17) {
                            this.g = obj.d();
                        } else if (!obj.e(readTag)) {
                            done = true;
                        }
                    } catch (s e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new s(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new a_2();
            case 5:
                return new b_2();
            case 6:
                break;
            case 7:
                // Made once under the class lock; the inner check keeps threads that passed the
                // outer one from each creating one.
                if (i == null) {
                    synchronized (a_2.class) {
                        if (i == null) {
                            i = new n.c_2<>(h);
                        }
                    }
                }
                return i;
            default:
                throw new UnsupportedOperationException();
        }
        return h;
    }

    @Override
    public void a(b.c.g.j output) throws IOException {
        double first = this.f;
        // NaN is not equal to 0.0, so a NaN value is written, while -0.0 is skipped.
        if (first != 0.0d) {
            output.a(1, first);
        }
        double second = this.g;
        if (second != 0.0d) {
            output.a(2, second);
        }
    }

    @Override
    public int c() {
        int cached = this.e;
        // A cached value other than -1 is returned without recounting; otherwise the count follows
        // the same skips as the writer.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        double first = this.f;
        if (first != 0.0d) {
            size = b.c.g.j.b(1, first);
        }
        double second = this.g;
        if (second != 0.0d) {
            size += b.c.g.j.b(2, second);
        }
        this.e = size;
        return size;
    }
}
