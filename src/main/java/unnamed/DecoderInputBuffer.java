/*
 * Holds one mutable int of flags and nothing else.
 */
package unnamed;

public final class DecoderInputBuffer {
    public int flags;
}
