// Stand-in for the hosted document database's client (kept in memory): documents keyed by "collection/id".
package b.c.d.q;

import java.util.LinkedHashMap;
import java.util.Map;

public class Database {

    public static Database instance;

    /** Every stored document's fields, keyed by its path "collection/id". */
    public final Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
    public final Settings g = new Settings();
    public final WriteClient h = new WriteClient(this);

    public static Database getInstance() {
        if (instance == null) instance = new Database();
        return instance;
    }

    public Collection collection(String name) {
        return new Collection(this, name);
    }
}
