// Stand-in for the lite runtime's invalid-message error (shrunken name b.c.g.s), an IOException.
package b.c.g;

import java.io.IOException;

public class s extends IOException {
    public s(String message) {
        super(message);
    }
}
