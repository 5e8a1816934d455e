package b.c.i;

/**
 * The point message's or-builder type, shared by the message (a_2) and its builder (a_2.b_2).
 */
public interface b_2 {
}
