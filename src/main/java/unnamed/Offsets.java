/*
 * Constant holder whose ZERO is the packed offset stored as the long 0.
 */
package unnamed;

public final class Offsets {
    public static final long ZERO = 0L;
}
