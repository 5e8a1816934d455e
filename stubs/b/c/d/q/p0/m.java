// Stand-in for the hosted document database's executors (shrunken name b.c.d.q.p0.m); m.a runs inline.
package b.c.d.q.p0;

import java.util.concurrent.Executor;

public class m {
    public static final Executor a = Runnable::run;
}
