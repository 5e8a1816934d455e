// Stand-in for the hosted document database's server-time annotation (shrunken name b.c.d.q.c0): an empty Date gets the write time.
package b.c.d.q;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c0 {
}
