/*
 * Single-value enum used as the end marker in linked keys.
 */
package unnamed;

public enum LinkMarker {
    NONE
}
