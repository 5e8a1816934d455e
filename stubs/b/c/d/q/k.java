// Stand-in for the hosted document database's document-id annotation (shrunken name b.c.d.q.k): the field takes the document id.
package b.c.d.q;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface k {
}
