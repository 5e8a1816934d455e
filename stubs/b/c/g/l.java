// Stand-in for the lite runtime's extension registry (shrunken name b.c.g.l); the messages only pass it on.
package b.c.g;

public final class l {
}
