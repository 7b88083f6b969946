/*
 * Shared singleton PreparedContent subclass with no fields of its own.
 */
package unnamed;

public final class EmptyBody extends PreparedContent {
    public static final EmptyBody INSTANCE = new EmptyBody();
}
