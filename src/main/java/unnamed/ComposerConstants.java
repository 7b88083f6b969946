/*
 * Holds EMPTY, the shared marker that ComposerState.nextSlot returns for a slot not yet written.
 */
package unnamed;

public final class ComposerConstants {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
