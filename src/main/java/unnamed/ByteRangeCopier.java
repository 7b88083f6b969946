/*
 * Returns the bytes of a range, given by offset and length, of the passed array.
 */
package unnamed;

public interface ByteRangeCopier {
    byte[] copyBytes(int offset, int length, byte[] bytes);
}
