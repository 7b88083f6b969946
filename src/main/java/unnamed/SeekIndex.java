/*
 * Declares no methods, so it serves as a type tag.
 */
package unnamed;

public interface SeekIndex {
}
