package b.c.h;

/**
 * The status message's or-builder type, shared by the message (a_2) and its builder (a_2.b_2).
 */
public interface b_2 {
}
