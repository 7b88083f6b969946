/*
 * Empty interface for the codec adapter objects that the factory creates.
 */
package unnamed;

public interface CodecAdapter {
}
