// Stand-in for the hosted document database's document key: the path collection/id in field c.
package b.c.d.q.m0;

import java.util.Arrays;

public class DocumentKey {

    public final j c;

    public DocumentKey(String collection, String id) {
        this.c = new j(Arrays.asList(collection, id));
    }

    /** "collection/id", the key in Database.docs. */
    public String path() {
        return c.toString();
    }
}
